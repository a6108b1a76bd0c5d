/*
 * Handles an error from loading settings data. For a non-null error, it tells the presenter that
 * fetching has finished and then shows a generic error toast. Each step is skipped when its
 * presenter or activity is missing.
 */
package app.setting;

import app.galdeto.passenger.R;

import app.core.widget.CustomToast;

import io.reactivex.functions.Consumer;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class FetchDataErrorConsumer implements Consumer {
    public final SettingInteractor interactor;

    public FetchDataErrorConsumer(SettingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            // The cast is needed because finishedFetchData is called on the SettingPresenter type.
            if (interactor.getPresenter() != null) ((SettingPresenter) interactor.getPresenter()).finishedFetchData();
            if (interactor.getActivity() != null) {
                CustomToast.makeText(interactor.getActivity(), interactor.getActivity().getString(R.string.error))
                        .textColor(interactor.getActivity().getResources().getColor(R.color.cherry))
                        .show();
            }
        }
    }
}
