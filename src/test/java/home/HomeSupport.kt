package home

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.superapp.data.vouchers.VoucherResponse
import app.voucher.center.ui.VouchersAdapter
import cab.tallano.superapp.units.voucher_center.VoucherCenterView
import cab.tallano.superapp.units.home_pager2.HomePager2View
import app.galdeto.passenger.R
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import stubs.backend.BackendStub
import testsupport.awaitMainLooper
import testsupport.signIn
import testsupport.skipHomeTour
import testsupport.startSuperApp

/** Signs [phone] in, runs the splash, and opens the super-app host it leads to (as its deep link does). */
fun openSuperApp(backend: BackendStub, phone: String): SuperAppActivity {
    signIn(backend, phone)
    skipHomeTour()
    return startSuperApp(visible = true)
}

/** The four services of the bottom bar and a fifth, which makes the home's list (where cards and the ride card go). */
fun putFiveHomeServices(backend: BackendStub) {
    for (name in listOf("Bill", "Charge", "Package", "Vouchers", "Club")) {
        backend.putHomeService(name, "https://cdn.example/$name.png", "https://services.example/$name")
    }
}

/** The view of the home destination (a pager) once it is of type [V]. */
inline fun <reified V> awaitHomeDestinationView(activity: SuperAppActivity): V {
    val host = activity.supportFragmentManager.findFragmentById(R.id.activity_super_app_home_container) as NavHostFragment
    awaitMainLooper { host.childFragmentManager.fragments.firstOrNull()?.view is V }
    return host.childFragmentManager.fragments.first().view as V
}

/** Taps the home pager's vouchers tab. */
fun tapVouchersTab(activity: SuperAppActivity) {
    val tabs = awaitHomeDestinationView<HomePager2View>(activity).homeTabLayout!!
    awaitMainLooper { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.tag == "TAB_VOUCHER_CENTER" } }
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "TAB_VOUCHER_CENTER" }.view.performClick()
}

/** The vouchers the voucher center lists, once it lists [count]. */
fun awaitVouchers(activity: SuperAppActivity, count: Int): List<VoucherResponse> {
    lateinit var adapter: VouchersAdapter
    awaitMainLooper {
        adapter = findVoucherCenter(activity)?.vouchersAdapter ?: return@awaitMainLooper false
        adapter.items.filterIsInstance<VoucherResponse>().size == count
    }
    return adapter.items.filterIsInstance<VoucherResponse>()
}

/** The voucher center shown in the host, if any. */
fun findVoucherCenter(activity: SuperAppActivity): VoucherCenterView? {
    val list = activity.findViewById<RecyclerView>(R.id.voucher_center_recycler_view_vouchers) ?: return null
    return list.parent?.parent as? VoucherCenterView
}

