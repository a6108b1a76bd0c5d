/*
 * Runs the login funnel abandon check as WorkManager background work.
 */
package cab.tallano.core.authentication.funnel

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Delegates the login funnel abandon check to [LoginFunnelAbandonChecker].
 */
class LoginFunnelAbandonWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        LoginFunnelAbandonChecker.onAbandonCheck(applicationContext)
        // Success is returned whenever the check returns normally, so this worker never requests a
        // retry.
        return Result.success()
    }
}
