/*
 * RxJava step that ignores its Boolean input and returns the interactor's fetchAndRefreshConfig
 * result, which chains a config refresh after the step before it.
 */
package phoneverification;

import io.reactivex.functions.Function;

public final class FetchConfigFunction implements Function<Boolean, Object> {
        public final PhoneVerificationInteractor interactor;

        @Override
        public final Object apply(Boolean verified) {
            return interactor.configDataManager.fetchAndRefreshConfig();
        }

        public FetchConfigFunction(final PhoneVerificationInteractor interactor) {
            this.interactor = interactor;
        }
    }
