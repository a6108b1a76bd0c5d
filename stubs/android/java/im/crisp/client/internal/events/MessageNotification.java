/* Our stand-in for the chat SDK's new-message notification (the SDK is not served by Maven Central):
 * the website it came from and the message's preview. */
package im.crisp.client.internal.events;

public final class MessageNotification {
    private final String websiteId;
    private final ShortMessage message;
    private boolean shown;

    public MessageNotification(String websiteId, ShortMessage message) {
        this.websiteId = websiteId;
        this.message = message;
    }

    public String getWebsiteId() { return websiteId; }
    public ShortMessage getMessage() { return message; }
    public boolean isShown() { return shown; }
    public void setShown(boolean shown) { this.shown = shown; }
}
