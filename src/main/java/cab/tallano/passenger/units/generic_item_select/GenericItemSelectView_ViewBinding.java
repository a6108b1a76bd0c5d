/*
 * Wires a GenericItemSelectView to its inflated children. The constructor looks up the list view,
 * the title view and the close icon, and fails if any of them is missing. It routes debounced
 * close-icon clicks to closeClicked. unbind reverses this only once: it clears the fields and the
 * click listener, and throws if called again.
 */
package cab.tallano.passenger.units.generic_item_select;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenericItemSelectView_ViewBinding implements Unbinder {
  private GenericItemSelectView target;

  private View view7f0a0473;

  public GenericItemSelectView_ViewBinding(GenericItemSelectView target) {
    // Searches for the child views under the target view itself.
    this(target, target);
  }

  public GenericItemSelectView_ViewBinding(final GenericItemSelectView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClicked'");
    // Keeps the close icon so that unbind can detach its click listener later.
    view7f0a0473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GenericItemSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    view7f0a0473.setOnClickListener(null);
    view7f0a0473 = null;
  }
}
