/*
 * Runs a microphone permission screen. Taps reach the presenter through the click listener, and
 * the presenter calls the interactor. The interactor leaves at once when the permission is already
 * held, or asks the system and checks again on resume. Leaving with the permission goes through
 * the router's done, which marks the previous back stack entry before navigating up.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.call.impl.units.permission.CallPermissionView

/**
 * Asks for the microphone, which in-app calls need. Once it is granted the screen closes and tells
 * the screen before it under [KEY_MIC_PERMISSION_GRANTED]; cancel or close leaves without it.
 */
class CallPermissionInteractor : BaseInteractor<CallPermissionRouter, CallPermissionPresenter>() {
    /**
     * Set only once a request was made, so a resume before any request never closes the screen.
     */
    private var asked = false

    private val granted: Boolean
        get() = activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED } == true

    fun enable() {
        val activity = activity ?: return
        // Already granted, so it leaves with the flag set; the elvis gives Unit when there is no
        // router.
        if (granted) return router?.done() ?: Unit
        asked = true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MICROPHONE)
    }

    /** Back from the system's permission question. */
    override fun onUnitResume() {
        super.onUnitResume()
        if (asked && granted) router?.done()
    }

    fun cancel() = router?.navigateUp()

    companion object {
        const val REQUEST_MICROPHONE = 7301
        const val KEY_MIC_PERMISSION_GRANTED = "KEY_MIC_PERMISSION_GRANTED"
    }
}

class CallPermissionPresenter : BasePresenter<CallPermissionView, CallPermissionInteractor>() {
    fun onEnableClicked() {
        interactor?.enable()
    }

    fun onCancelClicked() {
        interactor?.cancel()
    }
}

class CallPermissionRouter : BaseRouter<CallPermissionInteractor>() {
    fun done() {
        val navigation = navigationController ?: return
        // Written before navigateUp, while the screen below is still the previous entry.
        navigation.previousBackStackEntry?.savedStateHandle?.set(CallPermissionInteractor.KEY_MIC_PERMISSION_GRANTED, true)
        navigation.navigateUp()
    }
}

/** The permission screen's clicks: 0 close, 1 cancel, 2 enable. */
class CallPermissionClickListener(private val view: CallPermissionView, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id other than 2, so close (0) as well as cancel (1), leaves without the permission.
        if (id == 2) view.presenter?.onEnableClicked() else view.presenter?.onCancelClicked()
    }
}
