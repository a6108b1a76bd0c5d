package support

import android.content.Context
import submitticket.SupportSubmitTicketInteractor
import subcategorydetail.SubcategoryDetailInteractor
import supportsearch.SupportSearchInteractor
import ticketdetail.SupportTicketDetailInteractor
import supportapi.SupportComponentProvider

/**
 * Feature component that the Application hands out (it is the app component). Screens cast it
 * to this type and inject through it.
 */
interface SupportComponent {
    fun inject(interactor: SupportSubmitTicketInteractor)
    fun inject(interactor: SupportTicketDetailInteractor)
    fun inject(interactor: SubcategoryDetailInteractor)
    fun inject(interactor: SupportSearchInteractor)
    fun inject(interactor: supportmain.SupportMainInteractor)
    fun inject(interactor: supporthelp.SupportHelpInteractor)
    fun inject(interactor: TicketsPageInteractor<*>)
    fun inject(interactor: supportridelist.SupportRideListInteractor)
    fun inject(interactor: transactionlist.SupportTransactionListInteractor)
}

/** The support feature's component, from the Application that hands it out. */
fun Context.getSupportComponent(): SupportComponent? = (applicationContext as? SupportComponentProvider)?.supportComponent()
