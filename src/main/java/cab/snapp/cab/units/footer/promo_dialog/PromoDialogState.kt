package cab.snapp.cab.units.footer.promo_dialog

/** What the voucher sheet shows: the field to enter a code, or a code already applied. */
sealed class PromoDialogState {
    object EnterCodeState : PromoDialogState()
    object VoucherAppliedState : PromoDialogState()
}
