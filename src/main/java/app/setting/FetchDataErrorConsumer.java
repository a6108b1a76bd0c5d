package app.setting;

import app.galdeto.passenger.R;

import app.core.widget.CustomToast;

import n.b.w0.g_2;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class FetchDataErrorConsumer implements g_2 {
    public final SettingInteractor interactor;

    public FetchDataErrorConsumer(SettingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // A null throwable does nothing. Presenter and activity are checked separately, so either
        // step can run alone.
        if (throwable != null) {
            if (interactor.getPresenter() != null) ((SettingPresenter) interactor.getPresenter()).finishedFetchData();
            if (interactor.getActivity() != null) {
                CustomToast.makeText(interactor.getActivity(), interactor.getActivity().getString(R.string.error))
                        .textColor(interactor.getActivity().getResources().getColor(R.color.cherry))
                        .show();
            }
        }
    }
}
