package testsupport

import android.os.Looper
import app.core.account.UserAccountManager
import app.eventlog.NetworkTokenHelper
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Signs the passenger in as the app does after its OTP flow: tokens from the stand-in on the app's account; returns the token helper on it. */
fun signIn(backend: BackendStub, phone: String): NetworkTokenHelper {
    val app = RuntimeEnvironment.getApplication()
    val tokens = backend.issueTokens(phone)
    val account = UserAccountManager.Builder().with(app).build()
    assertTrue(account.createAccount(app, null, tokens.accessToken, tokens.refreshToken, "3600"))
    return NetworkTokenHelper(app, account, Gson())
}

/** Runs the main looper until [done] holds (network answers arrive on other threads), failing after [timeoutMs]. */
fun awaitMainLooper(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out", done())
}
