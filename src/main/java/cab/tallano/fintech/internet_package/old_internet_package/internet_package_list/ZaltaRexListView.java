/*
 * A LinearLayout for the package list screen. It holds a sort list, a package list, SIM-type and
 * duration filters, and an error banner that slides in. Filter clicks open
 * GenericItemSelectDialogFragment bottom sheets through the presenter's fragment manager. When the
 * user picks an item, the filter title changes and the choice goes to the presenter's interactor.
 * The duration filter also sends an analytics event. ButterKnife binds the fields in
 * onFinishInflate, so every setter here needs inflation to be finished first.
 */
package cab.tallano.fintech.internet_package.old_internet_package.internet_package_list;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cab.tallano.arch.protocol.BaseView;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.tallano.passenger.data.models.internet.Duration;
import cab.tallano.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;

import cab.tallano.passenger.units.generic_item_select.TitleProvider;
import app.deeplink.ReportManagerHelper;
import core.common.util.manager.analytics.json.JsonBuilder;
import cab.tallano.passenger.units.generic_item_select.GenericItemSelectDialogFragment;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewResourcesKt;
import app.zaltarex.selection.ZaltaRexInteractor;
import app.zaltarex.selection.ZaltaRexPresenter;
import app.internet.packages.adapter.ZaltaRexAdapter;
import app.internet.packages.adapter.PackageSortAdapter;

import tracking.event.AnalyticsEvent;

import java.util.ArrayList;

public class ZaltaRexListView extends LinearLayout implements BaseView<ZaltaRexPresenter> {
    @BindView(R.id.back)
    public View backView;
    @BindView(R.id.recyclerView_sort)
    public RecyclerView sortRecyclerView;
    @BindView(R.id.recyclerView_package)
    public RecyclerView packagesRecyclerView;

    @BindView(R.id.ll_simType_filter)
    public View simTypeFilterView;
    @BindView(R.id.ll_duration_filter)
    public View durationFilterView;

    @BindView(R.id.tv_sim_type)
    public TextView tvSimTypeFilterTitle;
    @BindView(R.id.tv_duration)
    public TextView tvDurationFilterTitle;

    @BindView(R.id.view_tallano_charge_error_rl)
    public RelativeLayout errorRl;
    @BindView(R.id.view_tallano_charge_error_message_tv)
    public AppCompatTextView errorMessageTextTv;

    public ZaltaRexPresenter presenter;
    public Unbinder unbinder;
    /**
     * Replaced each time a sheet is shown. The selection listener dismisses whichever sheet this
     * field holds at that moment.
     */
    public GenericItemSelectDialogFragment durationBottomSheet;
    public GenericItemSelectDialogFragment simTypeBottomSheet;


    public ZaltaRexListView(Context context) {
        super(context);
    }

    public ZaltaRexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZaltaRexListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(ZaltaRexPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.back)
    public void backClick() {
        if (presenter != null) {
            presenter.onBackClicked();
        }

    }

    /**
     * Lets the interactor react to the tap first, then opens the sheet. The sheet is reached
     * through the presenter's view rather than this, and it lists the SIM types of the
     * interactor's current operator.
     */
    @OnClick(R.id.ll_simType_filter)
    public void clickSimTypeFilter() {
        if (presenter != null) {
            if (presenter.getInteractor() != null) {
                presenter.getInteractor().showSimTypeSelectionBottomsheet();
            }
            if (presenter.getView() != null && presenter.getInteractor() != null) {
                ((ZaltaRexListView) presenter.getView()).showSimTypeBottomSheet(presenter.getInteractor().getOperator().getSimTypes());
            }
        }
    }

    @OnClick(R.id.ll_duration_filter)
    public void clickDurationFilter() {
        if (presenter != null && presenter.getView() != null && presenter.getInteractor() != null) {
            // Builds the filter-tap analytics event and sends it under the ZaltaRex name before
            // the sheet opens.
            AnalyticsEvent filterTypeEvent = new JsonBuilder()
                    .addKeyValue("TapOnFilterPackages", "ShowFilterModal")
                    .addOuterKeyToCurrentAsValue("SelectPackage")
                    .build();
            ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("ZaltaRex", filterTypeEvent);
            // If the duration response has not arrived yet, this value is null and the sheet opens
            // with an empty list instead of failing.
            ZaltaRexDurationResponse durationResponse = presenter.getInteractor().durationResponse;
            ((ZaltaRexListView) presenter.getView()).showDurationFilterBottomSheet(durationResponse == null ? new ArrayList<>() : durationResponse.getDurations());
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this, this);
    }


    public void setPackagesAdapter(ZaltaRexAdapter adapter) {
        packagesRecyclerView.setAdapter(adapter);
    }

    public void setSimTypeFilterTitle(String title) {
        tvSimTypeFilterTitle.setText(title);
    }

    public void setDurationFilterTitle(String title) {
        tvDurationFilterTitle.setText(title);
    }

    public void setSortAdapter(PackageSortAdapter adapter) {
        sortRecyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty message falls back to the generic service-unavailable string.
     */
    public void showError(String message) {
        if (message != null && !TextFormatKt.isNullOrEmpty(message)) {
            errorMessageTextTv.setText(message);
        } else {
            errorMessageTextTv.setText(R.string.fintech_service_not_available);
        }
        // The toolbar height sets how far the banner slides. With a height of 56 px, it moves from
        // -56 to 0.
        int toolbarHeight = ViewResourcesKt.getDimensionPixelSize(getContext(), R.dimen.height_toolbar);
        // Enter and delay
        ObjectAnimator oa = ObjectAnimator.ofFloat(errorRl, "translationY", -toolbarHeight, 0f);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set only when the slide-in starts. The close animation moves the
                // banner off-screen but leaves it VISIBLE.
                errorRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.setDuration(300);
        oa.setStartDelay(800);
        oa.start();

        //close and delay
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(errorRl, "translationY", 0f, -toolbarHeight);
        oa1.setDuration(200);
        oa1.setStartDelay(5000);
        oa1.start();
    }


    /**
     * Creates a new sheet on every call. On selection it updates the duration title, passes the
     * duration value and the pair's Long to the interactor, and dismisses the sheet.
     */
    public void showDurationFilterBottomSheet(ArrayList<Duration> durations) {
        durationBottomSheet = GenericItemSelectDialogFragment.newInstance(getContext().getString(R.string.fintech_package_duration), durations, new GenericItemSelectDialogFragment.Listener() {
            @Override
            public void onItemSelect(Pair<? extends TitleProvider, Long> pair) {
                ZaltaRexListView.this.setDurationFilterTitle(((Duration) pair.first).getDisplayDuration());
                if (presenter != null) {
                    Duration duration = (Duration) pair.first;
                    if (presenter.getInteractor() != null) {
                        presenter.getInteractor().setDuration(duration.getDuration(), pair.second);
                    }
                }
                durationBottomSheet.dismiss();
            }


            @Override
            public void onClose() {

            }
        });
        // Needs a non-null presenter whose fragment manager the controller set in onViewAttached.
        // Both sheets use the same tag.
        durationBottomSheet.show(presenter.getFragmentManager(), "select_bottom_sheet");
    }

    /**
     * Works like the duration sheet, but passes the whole SIMType to setSimType and reports a
     * close metric when the sheet is closed without a choice.
     */
    public void showSimTypeBottomSheet(ArrayList<SIMType> simTypes) {
        simTypeBottomSheet = GenericItemSelectDialogFragment.newInstance(getContext().getString(R.string.fintech_sim_type), simTypes, new GenericItemSelectDialogFragment.Listener() {
            @Override
            public void onClose() {
                if (presenter.getInteractor() != null) {
                    presenter.getInteractor().reportTapOnCloseMetrica();
                }
            }

            @Override
            public void onItemSelect(Pair<? extends TitleProvider, Long> pair) {
                ZaltaRexListView.this.setSimTypeFilterTitle(((SIMType) pair.first).getDisplayName());
                if (presenter != null) {
                    SIMType simType = (SIMType) pair.first;
                    if (presenter.getInteractor() != null) {
                        presenter.getInteractor().setSimType(simType, pair.second);
                    }
                }
                simTypeBottomSheet.dismiss();

            }
        });
        // Unlike the listener callbacks, this line reads presenter without a null check.
        simTypeBottomSheet.show(presenter.getFragmentManager(), "select_bottom_sheet");
    }
}
