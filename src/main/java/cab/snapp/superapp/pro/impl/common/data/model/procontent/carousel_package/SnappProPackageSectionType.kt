package cab.snapp.superapp.pro.impl.common.data.model.procontent.carousel_package

/** The "type" keys of a Pro package section: how its packages are shown. Any other key: one package. */
enum class SnappProPackageSectionType(val key: String) {
    TIERED_PACKAGE("tiered_package"),
    CARD_PACKAGE("card_package"),
}
