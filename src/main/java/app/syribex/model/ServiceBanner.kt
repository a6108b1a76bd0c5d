package app.syribex.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceBanner(
    var imageUrl: String? = null,
    var description: String? = null,
    var actionTitle: String? = null,
    var isDark: Boolean = false
) : BaseServicePresentation() {
    /**
     * A null or empty description both mean no bottom bar.
     */
    fun hasBottomBar(): Boolean {
        return !description.isNullOrEmpty()
    }

    /**
     * A null or empty actionTitle means no call-to-action.
     */
    fun hasCta(): Boolean {
        return !actionTitle.isNullOrEmpty()
    }
}
