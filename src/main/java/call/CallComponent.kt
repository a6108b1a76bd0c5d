package call

import android.content.Context
import callrate.CallRateInteractor
import providers.CallComponentProvider

/**
 * Feature component that the Application hands out (it is the app component). Screens cast it
 * to this type and inject through it.
 */
interface CallComponent {
    fun inject(interactor: CallRateInteractor)
    fun inject(interactor: callpicker.CallPickerInteractor)
    fun inject(interactor: retryerror.RetryErrorInteractor)
    fun inject(interactor: incall.InCallInteractor)
    fun inject(interactor: incoming.IncomingCallInteractor)
}

/** The call feature's component, from the Application that hands it out. */
fun Context.getCallComponent(): CallComponent? = (applicationContext as? CallComponentProvider)?.callComponent()
