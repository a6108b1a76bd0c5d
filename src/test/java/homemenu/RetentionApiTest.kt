package homemenu

import android.app.Application
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.retention.snappguide.impl.data.network.BalyNetworkGuideApiService
import cab.snapp.retention.snappguide.impl.data.network.BalyNetworkGuideApiServiceImp
import cab.tallano.core.data.model.requests.MessageIdsListDTO
import cab.tallano.retention.messagecenter.impl.data.BalyNetworkMessageCenterApiService
import cab.tallano.retention.messagecenter.impl.data.BalyNetworkMessageCenterApiServiceImp
import cab.tallano.retention.referral.impl.data.network.BalyNetworkReferralApiService
import cab.tallano.retention.referral.impl.data.network.BalyNetworkReferralApiServiceImp
import cab.tallano.retention.userbadging.data.BalyNetworkUserBadgingApiService
import cab.tallano.retention.userbadging.data.BalyNetworkUserBadgingApiServiceImp
import cab.tallano.superapp.seemore.impl.seemore.data.network.BalyNetworkSeeMoreApiService
import cab.tallano.superapp.seemore.impl.seemore.data.network.BalyNetworkSeeMoreApiServiceImp
import kotlinx.coroutines.runBlocking
import locationmodel.LocationRequest
import networkconfig.HeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.HomeMenuEndpoints
import testsupport.StandInBackend
import testsupport.signIn

/**
 * The data side of the retention modules (message center, badges, referral, guide, see-more), through
 * the app's API services against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetentionApiTest {
    @get:Rule val standIn = StandInBackend()
    private val menu get() = HomeMenuEndpoints.of(standIn.backend)

    private fun <T> NetworkResult<*, T>.value(): T = (this as NetworkResult.Success<T>).value

    @Test
    fun readingMessagesMarksThemAndEarnsTheReaderBadge() = runBlocking {
        signIn(standIn.backend, PHONE)
        val first = menu.putMessage(PHONE, "News", "Welcome", "Your first ride is on us")
        menu.putMessage(PHONE, "Offers", "Weekend", "20% off")
        val inbox = BalyNetworkMessageCenterApiServiceImp(BalyNetwork.create(BalyNetworkMessageCenterApiService::class.java))
        val badges = BalyNetworkUserBadgingApiServiceImp(BalyNetwork.create(BalyNetworkUserBadgingApiService::class.java))

        val list = inbox.getMessageList().value().messages
        assertEquals(listOf("News" to listOf("Welcome"), "Offers" to listOf("Weekend")), list.map { c -> c.categoryName to c.messages.map { it.title } })
        assertEquals(0, badges.getUserBadgesV4("v4/").value().earnedCount)

        assertTrue(inbox.readMessage(MessageIdsListDTO(listOf(first))) is NetworkResult.Success)
        val after = inbox.getMessageList().value().messages.flatMap { it.messages }
        assertEquals(listOf(true, false), after.map { it.isRead })
        // Unknown ids change nothing and are refused.
        assertTrue(inbox.readMessage(MessageIdsListDTO(listOf("999"))) is NetworkResult.Failure)
        assertTrue(inbox.readMessage(MessageIdsListDTO(emptyList())) is NetworkResult.Failure)

        assertEquals(1, badges.getUserBadgesV4("v4/").value().earnedCount)
        val v3 = badges.getUserBadgesV3("v3/").value().badges!!.associate { it.id to it.isEarned }
        assertEquals(mapOf("reader" to true, "inviter" to false), v3)
    }

    @Test
    fun theReferralCodeCountsTheFriendsWhoJoinedWithIt() = runBlocking {
        signIn(standIn.backend, PHONE)
        val referral = BalyNetworkReferralApiServiceImp(BalyNetwork.create(BalyNetworkReferralApiService::class.java))
        val content = referral.getReferralContent("side_menu").value()
        assertEquals(HomeMenuEndpoints.referralCode(PHONE), content.code)
        assertEquals(0, content.invitedCount)
        assertTrue(content.shareText!!.contains(content.code!!))

        menu.recordReferral(content.code, "09120000099")
        assertEquals(1, referral.getReferralContent(null).value().invitedCount)
        val page = referral.getReferralSuperAppContent().value()
        assertEquals(content.code, page.referralPage!!.code)
        assertEquals("1 friends joined with your code", page.referralPage!!.description)
    }

    @Test
    fun guideAndSeeMoreServeTheCataloguesAndNeedASignedInPassenger() = runBlocking {
        menu.putGuide("Request a ride", "https://cdn.example/ride.gif", "Pick the origin, then the destination")
        standIn.backend.putHomeService("Bill", "https://cdn.example/bill.png", "https://bill.example")
        val guide = BalyNetworkGuideApiServiceImp(BalyNetwork.create(BalyNetworkGuideApiService::class.java))
        val seeMore = BalyNetworkSeeMoreApiServiceImp(BalyNetwork.create(BalyNetworkSeeMoreApiService::class.java))
        assertTrue(guide.fetchGuides() is NetworkResult.Failure)

        signIn(standIn.backend, PHONE)
        assertEquals(listOf("Request a ride"), guide.fetchGuides().value().guides!!.map { it.title })
        val services = seeMore.fetchSeeMore(LocationRequest(33.31, 44.36)).sections!!.single().services!!
        assertEquals(listOf("Bill" to "https://bill.example"), services.map { it.title to it.deeplink })
        assertFalse(HeaderProvider.tokenAuthenticator == null)
    }

    private companion object {
        const val PHONE = "09120000007"
    }
}
