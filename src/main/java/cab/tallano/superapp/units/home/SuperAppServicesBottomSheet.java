/*
 * Shows a list of services in a four-column grid inside a rounded bottom sheet dialog, with a
 * title and a close button. getInstance sets the layout and stores the title, services and
 * listener. onCreate later binds the views and builds the adapter from those stored fields, so
 * they must be set before the dialog is created. The listener is handed unchanged to the grid's
 * adapter.
 */
package cab.tallano.superapp.units.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.syribex.model.ServicePresentation;
import app.superapp.home.view.HomeAdapter;
import app.superapp.home.view.ServicesAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class SuperAppServicesBottomSheet extends BottomSheetDialog {

    @BindView(R.id.recycler_view_services)
    public RecyclerView recyclerViewServices;

    @BindView(R.id.all_services_title)
    public TextView allServicesTitle;

    /**
     * Holds the result of binding in onCreate. Its unbind clears both view fields and the close
     * listener.
     */
    public Unbinder unbinder;

    public List<ServicePresentation> services;
    public HomeAdapter.HomeAdapterListener serviceListener;
    public String sheetTitle;

    public SuperAppServicesBottomSheet(Context context) {
        super(context, R.style.RoundedBottomSheet);
    }

    public static SuperAppServicesBottomSheet getInstance(
            Context context,
            String sheetTitle,
            List<ServicePresentation> services,
            HomeAdapter.HomeAdapterListener serviceListener
    ) {
        SuperAppServicesBottomSheet sheet = new SuperAppServicesBottomSheet(context);
        // The content is set here, before onCreate, so the views exist when onCreate binds against
        // the window.
        sheet.setContentView(R.layout.super_app_view_home_services_dialog);
        sheet.sheetTitle = sheetTitle;
        sheet.services = services;
        sheet.serviceListener = serviceListener;
        return sheet;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the two view fields and attaches the close click, so the lines below can
        // use them.
        unbinder = ButterKnife.bind(this, this);
        // A null title leaves the text the layout provides.
        if (sheetTitle != null) {
            allServicesTitle.setText(sheetTitle);
        }
        recyclerViewServices.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // services is passed exactly as stored, so a null list reaches the adapter unchanged.
        recyclerViewServices.setAdapter(new ServicesAdapter(services, serviceListener));
    }

}
