package providers

import fintech.FintechComponent
import payment.PaymentComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface PaymentComponentProvider {
    val paymentComponent: PaymentComponent?
    fun fintechComponent(): FintechComponent?
}
