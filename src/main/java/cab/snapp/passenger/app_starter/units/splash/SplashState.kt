package cab.snapp.passenger.app_starter.units.splash

import timer.RetryTimer

/**
 * What the splash shows below its logo while it starts the app.
 */
sealed class SplashState {
    /** Nothing to show: the start is on its way. */
    object IdleState : SplashState()

    sealed class ErrorState : SplashState() {
        sealed class GenericErrorState : ErrorState() {
            /** The device has no connection; retry is offered. */
            object NetworkErrorState : GenericErrorState()

            /** The start failed in a way a retry can't mend. */
            object NoRetryErrorState : GenericErrorState()
        }

        sealed class RetryableErrorState : ErrorState() {
            /** A retry is running. */
            object LoadingState : RetryableErrorState()

            /** The start failed; the message (if any) says why, and retry is offered. */
            data class MessageResErrorState(val descriptionTxtRes: Int?) : RetryableErrorState()

            /** The server asked to wait before retrying; retry opens when the timer ends. */
            data class TimerErrorState(val detail: RetryTimer) : RetryableErrorState()
        }
    }
}
