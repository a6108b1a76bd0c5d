/*
 * Builds story analytics events as ordered string segments and sends them through the injected
 * tracker as super-app events. Each report method supplies the segments that follow a leading
 * "Story" segment, so the methods differ only in what they pass. A null kind or story id is sent
 * as "None". No state is kept between calls, so the methods can be called in any order.
 */
package cab.tallano.superapp.story.impl.core

import appconfig.SuperAppConfig
import events.convertToMap
import events.sendEventApp
import tracking.ChangeDestinationDialog
import javax.inject.Inject

class StoryAnalytics @Inject constructor(private val analytics: ChangeDestinationDialog) {

    // Sends the given event path, prefixed with "Story", as a super-app event.
    fun sendStoryEvent(vararg props: String) {
        // "Story" is always the first segment; for example, reportNextStory("42") gives the
        // sequence Story, Next, 42 before it is converted to a map.
        val list = arrayListOf("Story") + props.toList()
        analytics.sendEventApp(SuperAppConfig.SUPER_APP, convertToMap(*list.toTypedArray()))
    }

    fun reportCloseStoryWithBackPressed() {
        sendStoryEvent("Close", CloseType.BACK_PRESSED.rawValue)
    }

    fun reportCloseStoryWithHeaderCta() {
        sendStoryEvent("Close", CloseType.CLOSE_CTA.rawValue)
    }

    fun reportCloseStoryWithSwipeDown() {
        sendStoryEvent("Close", CloseType.SWIPE_DOWN.rawValue)
    }

    fun reportCompleteStory() {
        sendStoryEvent("Complete")
    }

    fun reportFailedLink(storyKind: String?, id: String) {
        // Kinds are lowercased here, so "IMAGE" is sent as "image". reportStoryImageFetchError,
        // reportTapOnUpdateAppCta and reportViewStory send the kind unchanged.
        sendStoryEvent("Link", "Failed", "${storyKind?.lowercase() ?: "None"}", "$id")
    }

    fun reportFailedShare(storyKind: String?, id: String) {
        sendStoryEvent("Share", "Failed", "${storyKind?.lowercase() ?: "None"}", "$id")
    }
    fun reportLink(storyKind: String?, id: String) {
        sendStoryEvent("Link", storyKind?.lowercase() ?: "None", "$id")
    }

    fun reportNextStory(id: String) {
        sendStoryEvent(Interaction.NEXT.rawValue, "$id")
    }

    fun reportOpenStoryOrganic() {
        sendStoryEvent("Open", "Organic")
    }

    fun reportOpenStoryWithDeepLink(deepLink: String) {
        sendStoryEvent("Open", "DeepLink", deepLink)
    }

    fun reportOpenStoryWithShare(storyId: String?) {
        sendStoryEvent("Open", "Share", "${storyId ?: "None"}")
    }

    fun reportPauseStory(id: String) {
        sendStoryEvent(Interaction.PAUSE.rawValue, "$id")
    }

    fun reportPreviousStory(id: String) {
        sendStoryEvent(Interaction.PREVIOUS.rawValue, "$id")
    }

    fun reportResumeStory(id: String) {
        sendStoryEvent(Interaction.RESUME.rawValue, "$id")
    }

    fun reportShare(storyKind: String?, id: String) {
        sendStoryEvent("Share", "${storyKind?.lowercase() ?: "None"}", "$id")
    }

    fun reportStoryImageFetchError(id: String, firstView: Boolean, kind: String?) {
        // firstView selects "First" or "Again", so the third segment tells a first sighting apart
        // from a repeat one.
        sendStoryEvent("ImageFetchError", "$id", if (firstView) "First" else "Again", "${kind ?: "None"}")
    }

    fun reportTapOnUpdateAppCta(id: String, storyKind: String?) {
        sendStoryEvent("TapOnUpdateApp", "$id", "${storyKind ?: "None"}")
    }

    fun reportTapOnVoucherCodeCopy(storyId: String) {
        sendStoryEvent("TapOnVoucherCodeCopy", "$storyId")
    }

    fun reportViewStory(id: String, firstView: Boolean, kind: String?) {
        sendStoryEvent("View", "$id", if (firstView) "First" else "Again", "${kind ?: "None"}")
    }

    /**
     * The rawValue is the segment that is sent, not the enum name.
     */
    enum class Interaction(val rawValue: String) {
        PAUSE("Pause"),
        NEXT("Next"),
        PREVIOUS("Previous"),
        RESUME("Resume"),
    }

    enum class CloseType(val rawValue: String) {
        SWIPE_DOWN("SwipeDown"),
        CLOSE_CTA("CloseCta"),
        BACK_PRESSED("BackPressed"),
    }

    companion object

}
