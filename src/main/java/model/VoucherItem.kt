package model

/** A voucher as the promotion center's voucher lists show it; [remainedSeconds] until it expires, if it does. */
data class VoucherItem(
    val id: Int,
    val title: String,
    val body: String,
    val code: String?,
    val remainedSeconds: Long?,
)
