/*
 * Sits between the list view and the interactor. User actions from the view go to the interactor,
 * and loading states, filter lists, packages and errors go to the view. Each method first checks
 * that its view or interactor is attached and otherwise does nothing. The loading error dialog it
 * builds sends retry to the interactor's reload and close to back navigation.
 */
package internet.packages.list;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.fintech.internet_package.internet_package.packages_list.InternetPackagesListView;
import cab.snapp.passenger.data.models.internet.ZaltaRex;

import app.ui.handlers.ErrorDialog;

import java.util.List;

public class InternetPackagesListPresenter extends BasePresenter<InternetPackagesListView, InternetPackagesListInteractor> {

    public void showMainLoading() {
        if (getView() != null) {
            getView().showMainLoading();
        }
    }

    public void hideMainLoading() {
        if (getView() != null) {
            getView().hideMainLoading();
        }
    }

    /**
     * Used for the first load, when the filters are not loaded yet, so both the header filters and
     * the list show loaders.
     */
    public void showContentLoading() {
        if (getView() != null) {
            getView().showHeaderFiltersLoading();
            getView().showListLoading();
        }
    }

    public void hideFiltersLoading() {
        if (getView() != null) {
            getView().hideHeaderFiltersLoading();
        }
    }

    /**
     * The empty-list hint is hidden so it does not show next to the list loader.
     */
    public void showItemsLoading() {
        if (getView() != null) {
            getView().toggleEmptyPackageListHint(false);
            getView().showListLoading();
        }
    }

    /**
     * Closing the load error dialog leaves the screen, the same as pressing the toolbar back icon.
     */
    public void onLoadingErrorClosed() {
        if (getInteractor() != null) {
            getInteractor().onToolbarBackIconClicked();
        }
    }

    public void onToolbarBackIconClicked() {
        if (getInteractor() != null) {
            getInteractor().onToolbarBackIconClicked();
        }
    }

    public void onSortPackagesButtonClicked() {
        if (getView() != null) {
            getView().showSortPackageBottomSheet();
        }
    }

    public void onPackagesDurationButtonClicked() {
        if (getView() != null) {
            getView().showPackagesDurationBottomSheet();
        }
    }

    public void onPackagesTypeButtonClicked() {
        if (getView() != null) {
            getView().showPackagesTypeBottomSheet();
        }
    }

    public void onSortItemSelected(String sortableItemName, int selectedItemPosition) {
        if (getInteractor() != null) {
            getInteractor().onSortItemSelected(sortableItemName, selectedItemPosition);
        }
    }

    public void onPackageDurationFilterSelected(String durationText, int selectedItemPosition) {
        if (getInteractor() != null) {
            getInteractor().onPackageDurationFilterSelected(durationText, selectedItemPosition);
        }
    }

    public void onPackageTypeFilterSelected(String packageTypeText, int selectedItemPosition) {
        if (getInteractor() != null) {
            getInteractor().onPackageTypeFilterSelected(packageTypeText, selectedItemPosition);
        }
    }

    public void onZaltaRexSelected(ZaltaRex selectedPackage) {
        if (getInteractor() != null) {
            getInteractor().onZaltaRexSelected(selectedPackage);
        }
    }

    /**
     * Each list comes with its selected entry; a null selection means nothing picked or the
     * unfiltered first entry, as PackagesResponseConsumer works it out.
     */
    public void onFiltersLoaded(List<String> sortNames, String packagesSort,
                                List<String> durations, String packagesDuration,
                                List<String> packageTypesString, String type) {

        if (getView() != null) {
            getView().setPackageSorts(sortNames, packagesSort);
            getView().setPackagesDurations(durations, packagesDuration);
            getView().setPackagesTypes(packageTypesString, type);
        }

    }

    /**
     * sort is the display name of the sort the response reports as current.
     */
    public void onInternetPackagesLoaded(String sort, List<ZaltaRex> zaltaRexList) {
        if (getView() != null) {
            getView().setCurrentPackageSortText(sort);
            getView().setPackages(zaltaRexList);
        }
    }

    public void showSubmitError(String submitErrorMessage) {
        if (getView() != null) {
            // Only null falls back to the generic string; an empty message is shown as is.
            if (submitErrorMessage == null) {
                getView().showErrorMessage(R.string.fintech_any_error_occurrence);
            } else {
                getView().showErrorMessage(submitErrorMessage);
            }
        }
    }


    public void showPackageLoadingError(String errorMessage) {
        if (getView() == null) {
            return;
        }
        // Null or empty both fall back to the default text; for example, "" shows the default
        // loading error message.
        String descriptionText = errorMessage == null || errorMessage.isEmpty() ?
                getView().getResources().getString(R.string.fintech_internet_package_loading_error_default_message) :
                errorMessage;

        // Retry dismisses the dialog and reloads; close navigates up.
        new ErrorDialog.Builder(getView().getContext())
                .setTitle(getView().getResources().getString(R.string.fintech_internet_package_loading_error_title))
                .setMessage(descriptionText)
                .setConfirmButtonText(getView().getResources().getString(R.string.fintech_internet_package_loading_error_retry_button_text))
                .setTitleIcon(R.drawable.fintech_ic_warning)
                .setTitleTextColor(R.color.red)
                .setOnConfirmButtonClickListener(new LoadingErrorRetryListener(this))
                .setOnCloseButtonClickListener(new LoadingErrorCloseListener(this))
                .setCancelable(true)
                .build()
                .show();
    }

}
