/*
 * Mutable holder for a copied code string, tagged with which of four code kinds it is; both start
 * null.
 */
package cab.tallano.core.data.model

class VoucherPlatformCopiedCode {
    var currentCode: String? = null

    var codeType: VoucherPlatformCodeType? = null

    enum class VoucherPlatformCodeType {
        VOUCHER_CODE,
        REWARD_CODE,
        DISCOUNT_CODE,
        COMPOUND_CODE
    }
}
