/* Our stand-in for the chat SDK's text content (the SDK is not served by Maven Central); on the wire it
 * is a bare string. */
package im.crisp.client.internal.content;

public final class TextContent implements MessageContent {
    private static final long serialVersionUID = 1L;
    private final String text;

    public TextContent(String text) { this.text = text; }

    public String getText() { return text; }
}
