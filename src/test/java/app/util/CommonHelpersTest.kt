package app.util

import android.app.Application
import app.ui.animation.CryptoUtils
import cab.tallano.passenger.data.RideStateIdModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared helpers that the shrinker merged, and the two classes built on them (nothing in the program calls them yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonHelpersTest {

    @Test
    fun digestsKeysAndRideStateIdsComeOutAsTheirCallersRead() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", CryptoUtils.sha1("abc"))
        assertEquals(CryptoUtils.encryptUUid("abc"), CryptoUtils.sha1("abc"))
        assertEquals("", CryptoUtils.sha1(""))
        assertEquals("3_abc", RideStateIdModel(3, "abc").toString())
        assertEquals("4_null", RideStateIdModel(4).toString())
        assertEquals("{\"Navbar\":{\"TapOnVoucher\":\"TapOnTab1\"}}",
            CommonUtils.buildNestedKeyValue("TapOnVoucher", "TapOnTab1", "Navbar").toString())
        assertEquals(10, CommonUtils.divideMultiplyAdd(7, 2, 3, 1))
        assertEquals("c", CommonUtils.getFromEnd(listOf("a", "b", "c"), -1))
    }
}
