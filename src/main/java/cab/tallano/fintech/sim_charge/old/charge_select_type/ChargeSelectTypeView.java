/*
 * A bottom sheet view that lists charge types in a RecyclerView and lets the user close it.
 * ButterKnife binds the list and the close handler in onFinishInflate, so setAdapter needs
 * inflation to have finished first. The fragment passed to setController owns dismissal, and the
 * presenter passed to setPresenter is only used to decide whether the close tap is reported to
 * analytics.
 */
package cab.tallano.fintech.sim_charge.old.charge_select_type;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.modules.core.adapter.ChargeTypeAdapter;
import app.modules.core.utils.tracking.analytics.AnalyticsManager;
import app.modules.core.utils.tracking.analytics.event.NestedEventBuilder;
import charge.select.ui.ChargeSelectPresenter;
import charge.select.ui.ChargeSelectTypeFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;

public class ChargeSelectTypeView extends LinearLayout implements BaseView<ChargeSelectPresenter> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Null until setController runs; while it is null, dismiss and the close tap do nothing.
     */
    public ChargeSelectTypeFragment controller;
    public ChargeSelectPresenter presenter;
    public Unbinder unbinder;

    public ChargeSelectTypeView(Context context) {
        super(context);
    }


    /**
     * Closes the sheet through its controller; it does nothing if no controller has been set.
     */
    public void dismiss() {
        if (controller != null) {
            controller.dismiss();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding assigns recyclerView and wires onCloseClicked, so recyclerView stays null before
        // this point.
        unbinder = ButterKnife.bind(this, this);
    }

    @OnClick(R.id.img_select_charge_close)
    public void onCloseClicked() {
        // The event is reported only when both the presenter and its interactor exist, but the
        // dismiss below runs either way.
        if (this.presenter != null && presenter.getInteractor() != null) {
            // Reports the close tap on the product type sheet
            AnalyticsManager.getInstance().sendNestedEventViaAppmetrica("Charge", new NestedEventBuilder()
                    .addKeyValue("TapOnProductType", "TapOnClose")
                    .addOuterKeyToCurrentAsValue("EnterAmount").build());
        }
        if (controller != null) {
            controller.dismiss();
        }
    }

    public void setController(ChargeSelectTypeFragment controller) {
        this.controller = controller;
    }

    /**
     * The RecyclerView must already be bound by onFinishInflate, or recyclerView is still null
     * here.
     */
    public void setAdapter(ChargeTypeAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public ChargeSelectTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChargeSelectTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(ChargeSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
