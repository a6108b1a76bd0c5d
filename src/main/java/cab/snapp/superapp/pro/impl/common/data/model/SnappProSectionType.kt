package cab.snapp.superapp.pro.impl.common.data.model

/** The "type" keys of a Pro page's sections. */
enum class SnappProSectionType(val key: String) {
    PACKAGE("package"),
    BANNER("banner"),
    DIVIDER("divider"),
    CARD("card"),
    FAQ("faq"),
    CONTENT("content"),
    HISTORY("history"),
    STATUS_CARD("status_card"),
    BUTTON("button"),
    UNKNOWN("unknown"),
}
