/*
 * Android view for the internet packages list. After inflation it binds its children and creates
 * three bottom-sheet dialogs: sort, duration filter and type filter. It also attaches an adapter
 * whose item clicks and data changes go to listener objects built around this view. The presenter
 * drives the view through setters that fill the buttons, sheets and list, and through show and
 * hide methods for the shimmer, loading, empty-list and error states. Everything built in
 * onFinishInflate must exist before any of those methods is called.
 */
package cab.snapp.fintech.internet_package.internet_package.packages_list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import internet.packages.list.DurationFilterSelectedListener;
import internet.packages.list.InternetPackagesListPresenter;
import internet.packages.list.PackageClickListener;
import internet.packages.list.PackageTypeFilterSelectedListener;
import internet.packages.list.PackagesScrollListener;
import internet.packages.list.SortItemSelectedListener;
import app.passenger.fintech.internet.packages.list.adapter.ZaltaRexAdapter;
import app.passenger.fintech.internet.packages.utils.ActionBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.snapp.arch.protocol.BaseView;
import cab.tallano.fintech.internet_package.internet_package.select.views.SelectableBottomSheetView;
import cab.snapp.passenger.data.models.internet.ZaltaRex;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Main view of internet packages
 */
public class InternetPackagesListView extends ConstraintLayout implements BaseView<InternetPackagesListPresenter> {

    /**
     * Shimmer animated while the header filter buttons load; shimmerLayout is its container.
     */
    @BindView(R.id.shimmer_view) public ShimmerFrameLayout shimmerView;
    @BindView(R.id.shimmer_layout) public View shimmerLayout;
    @BindView(R.id.package_sort_btn) public Button packagesSortButton;
    @BindView(R.id.package_duration_filter_btn) public Button packagesDurationFilterButton;
    @BindView(R.id.package_type_filter_btn) public Button packageTypeFilterButton;
    @BindView(R.id.internet_packages_rv) public RecyclerView zaltaRexRecyclerView;
    @BindView(R.id.loading_view) public View loadingView;
    @BindView(R.id.tv_error_message) public TextView errorMessageTextView;
    /**
     * A ConstraintLayout Group, so one visibility change shows or hides every view it references.
     */
    @BindView(R.id.empty_package_list_hint_group) public Group emptyPackageListHint;
    @BindView(R.id.layout_error) public View errorLayout;
    /**
     * Set by setPresenter. The binding's click listeners read it on each click and skip the click
     * when it is null.
     */
    public InternetPackagesListPresenter presenter;
    public Unbinder unbinder;
    /**
     * Each sheet view is the content of the dialog declared right after it. Both are created in
     * onFinishInflate and are null until then.
     */
    public SelectableBottomSheetView sortBottomSheetView;
    public BottomSheetDialog sortBottomSheetDialog;
    public SelectableBottomSheetView durationBottomSheetView;
    public BottomSheetDialog durationBottomSheetDialog;
    public SelectableBottomSheetView typeBottomSheetView;
    public BottomSheetDialog typeBottomSheetDialog;
    /**
     * Created in onFinishInflate; setPackages and showListLoading throw a NullPointerException if
     * called before it.
     */
    public ZaltaRexAdapter packagesAdapter;

    public InternetPackagesListView(Context context) {
        super(context);
    }

    public InternetPackagesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InternetPackagesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(InternetPackagesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run first, because it fills fields such as zaltaRexRecyclerView that the rest of
        // this method uses.
        unbinder = ButterKnife.bind(this, this);
        // All three sheets follow one pattern: create a dialog, create a selectable view with a
        // title and a selection listener, then set that view as the dialog's content. The
        // listeners receive this view, not the presenter.
        sortBottomSheetDialog = new BottomSheetDialog(getContext());
        sortBottomSheetView = new SelectableBottomSheetView(getContext());
        sortBottomSheetView.setTitle(getContext().getString(R.string.fintech_internet_package_list_sort_package));
        sortBottomSheetView.setOnItemSelectedListener(new SortItemSelectedListener(this));
        sortBottomSheetDialog.setContentView(sortBottomSheetView);
        durationBottomSheetDialog = new BottomSheetDialog(getContext());
        durationBottomSheetView = new SelectableBottomSheetView(getContext());
        durationBottomSheetView.setTitle(getContext().getString(R.string.fintech_internet_package_list_filter_package_duration));
        durationBottomSheetView.setOnItemSelectedListener(new DurationFilterSelectedListener(this));
        durationBottomSheetDialog.setContentView(durationBottomSheetView);
        typeBottomSheetDialog = new BottomSheetDialog(getContext());
        typeBottomSheetView = new SelectableBottomSheetView(getContext());
        typeBottomSheetView.setTitle(getContext().getString(R.string.fintech_internet_package_list_filter_package_type));
        typeBottomSheetView.setOnItemSelectedListener(new PackageTypeFilterSelectedListener(this));
        typeBottomSheetDialog.setContentView(typeBottomSheetView);
        // The item click listener and the data observer both wrap this view. The observer is
        // registered only here, so later data changes in the adapter reach it.
        packagesAdapter = new ZaltaRexAdapter();
        packagesAdapter.setOnItemSelectClick(new PackageClickListener(this));
        zaltaRexRecyclerView.setAdapter(packagesAdapter);
        packagesAdapter.registerAdapterDataObserver(new PackagesScrollListener(this));
    }

    public void setCurrentPackageSortText(String sortName) {
        packagesSortButton.setText(sortName);
    }

    /**
     * A null sortName keeps the button's current label. The duration and type setters behave
     * differently and fall back to a default label.
     */
    public void setPackageSorts(List<String> sorts, String sortName) {
        if (sortName != null) {
            packagesSortButton.setText(sortName);
        }
        sortBottomSheetView.setItems(sorts);
    }

    public void setPackages(List<ZaltaRex> packages) {
        // The hint is updated before the list is submitted. packages must not be null, since
        // isEmpty is called on it; an empty list shows the hint and clears the adapter.
        toggleEmptyPackageListHint(packages.isEmpty());
        packagesAdapter.submitList(packages);
    }

    public void setPackagesDurations(List<String> durations, String selectedDuration) {
        // With no selected duration, the button shows the generic duration-filter label instead of
        // the previous choice. The type setter below does the same with its own label.
        if (selectedDuration != null) {
            packagesDurationFilterButton.setText(selectedDuration);
        } else {
            packagesDurationFilterButton.setText(
                    getContext().getString(R.string.fintech_internet_package_list_filter_package_duration));
        }
        durationBottomSheetView.setItems(durations);
    }

    public void setPackagesTypes(List<String> types, String selectedType) {
        if (selectedType != null) {
            packageTypeFilterButton.setText(selectedType);
        } else {
            packageTypeFilterButton.setText(getContext().getString(R.string.fintech_internet_package_list_filter_package_type));
        }
        typeBottomSheetView.setItems(types);
    }

    public void showErrorMessage(int messageResId) {
        // Resolves the string resource, then delegates to the String overload, which runs the
        // slide animation.
        showErrorMessage(getContext().getResources().getString(messageResId));
    }

    public void showHeaderFiltersLoading() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerView.startShimmer();
    }

    public void hideHeaderFiltersLoading() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerView.stopShimmer();
    }

    public void showListLoading() {
        // Only sets the adapter's loading flag; ZaltaRexAdapter decides how that is drawn.
        packagesAdapter.setLoading(true);
    }

    public void showMainLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideMainLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showPackagesDurationBottomSheet() {
        // The no-argument overloads pass null, so each sheet opens with the items and selection it
        // already has.
        showPackagesDurationBottomSheet(null);
    }

    public void showPackagesTypeBottomSheet() {
        showPackagesTypeBottomSheet(null);
    }

    public void showSortPackageBottomSheet() {
        showSortPackageBottomSheet(null);
    }

    public void showPackagesDurationBottomSheet(List<String> durations) {
        // -1 means no selection change; the two-argument overload checks for it.
        showPackagesDurationBottomSheet(durations, -1);
    }

    public void showPackagesTypeBottomSheet(List<String> types) {
        showPackagesTypeBottomSheet(types, -1);
    }

    public void showSortPackageBottomSheet(List<String> sorts) {
        showSortPackageBottomSheet(sorts, -1);
    }

    public void showErrorMessage(String message) {
        // Measured once and captured by both animation listeners, so the slide-in start and the
        // slide-out end use the same offset.
        int actionBarHeight = ActionBarUtils.getActionBarHeight(getContext());
        errorMessageTextView.setText(message);
        // The banner starts one action-bar height above its resting place and slides down into
        // view. For example, with a 56 px action bar it starts at translationY -56 and animates to
        // 0.
        errorLayout.setTranslationY(-actionBarHeight);
        errorLayout.setVisibility(View.VISIBLE);
        // View.animate returns the same animator for this view, so the 2000 ms delay from a
        // previous slide-out would carry over without setStartDelay(0).
        errorLayout.animate()
                .translationY(0)
                .setStartDelay(0)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Unbinding while the animation runs nulls errorLayout, so the slide-out
                        // is skipped in that case.
                        if (errorLayout == null) {
                            return;
                        }
                        // After a 2000 ms pause the banner slides back up by the same height; the
                        // new listener replaces the one now running.
                        errorLayout.animate()
                                .translationY(-actionBarHeight)
                                .setStartDelay(2000)
                                .setInterpolator(new LinearOutSlowInInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Both fields are checked separately because unbinding
                                        // nulls them; the text is cleared so no old message is
                                        // left in the banner.
                                        if (errorLayout != null) {
                                            errorLayout.setVisibility(GONE);
                                        }
                                        if (errorMessageTextView != null) {
                                            errorMessageTextView.setText("");
                                        }
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * The items and selection change only when a list is given; with null the sheet reopens
     * unchanged. For example, (list, 2) replaces the items and marks the third one, while (list,
     * -1) replaces the items with no selection set. The type and sort overloads below follow the
     * same logic.
     */
    public void showPackagesDurationBottomSheet(List<String> durations, int selectedPosition) {
        if (durations != null) {
            durationBottomSheetView.setItems(durations);
            if (selectedPosition != -1) {
                durationBottomSheetView.setSelectedItemPosition(selectedPosition);
            }
        }
        durationBottomSheetDialog.show();
    }

    public void showPackagesTypeBottomSheet(List<String> types, int selectedPosition) {
        if (types != null) {
            typeBottomSheetView.setItems(types);
            if (selectedPosition != -1) {
                typeBottomSheetView.setSelectedItemPosition(selectedPosition);
            }
        }
        typeBottomSheetDialog.show();
    }

    public void showSortPackageBottomSheet(List<String> sorts, int selectedPosition) {
        if (sorts != null) {
            sortBottomSheetView.setItems(sorts);
            if (selectedPosition != -1) {
                sortBottomSheetView.setSelectedItemPosition(selectedPosition);
            }
        }
        // The dialog is shown in every case, whether or not the items changed.
        sortBottomSheetDialog.show();

    }

    public void toggleEmptyPackageListHint(boolean isEmpty) {
        // true shows every view in the hint group; false sets them GONE so they take no layout
        // space.
        if (isEmpty) {
            emptyPackageListHint.setVisibility(VISIBLE);
        } else {
            emptyPackageListHint.setVisibility(GONE);
        }
    }
}
