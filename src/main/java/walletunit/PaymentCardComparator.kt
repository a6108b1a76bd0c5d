package walletunit

import paymentmodel.PaymentCard

/** The default card first; the others keep their order. */
internal class PaymentCardComparator : Comparator<PaymentCard> {
    override fun compare(a: PaymentCard, b: PaymentCard): Int = b.isDefault.compareTo(a.isDefault)
}
