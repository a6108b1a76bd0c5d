/*
 * Looks up the bottom sheet's list, title and close icon under a source view. It stores the first
 * two in the sheet's fields and routes close-icon clicks to onClose, and unbind reverses this
 * once. All three lookups are required, so a layout lacking any of these ids makes construction
 * throw.
 */
package cab.tallano.superapp.units.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SuperAppServicesBottomSheet_ViewBinding implements Unbinder {
  private SuperAppServicesBottomSheet target;

  private View view7f0a03d8;

  public SuperAppServicesBottomSheet_ViewBinding(SuperAppServicesBottomSheet target) {
    // Searches the dialog window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuperAppServicesBottomSheet_ViewBinding(final SuperAppServicesBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewServices = Utils.findRequiredViewAsType(source, R.id.recycler_view_services, "field 'recyclerViewServices'", RecyclerView.class);
    target.allServicesTitle = Utils.findRequiredViewAsType(source, R.id.all_services_title, "field 'allServicesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    view7f0a03d8 = view;
    // The listener is debounced, so rapid taps call onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SuperAppServicesBottomSheet target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewServices = null;
    target.allServicesTitle = null;

    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
