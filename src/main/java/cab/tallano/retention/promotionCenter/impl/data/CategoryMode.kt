package cab.tallano.retention.promotionCenter.impl.data

/** Which screen a voucher category row belongs to. */
enum class CategoryMode {
    PROMOTION_CENTER,
    PROMOTIONS_LIST,
}
