/* Our stand-in for the chat SDK's message author (the SDK is not served by Maven Central); its wire
 * form is SenderAdapter's. */
package im.crisp.client.internal.data;

import java.io.Serializable;
import java.net.URL;

public final class Sender implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String userId;
    private final String nickname;
    private final URL avatar;

    public Sender(String userId, String nickname, URL avatar) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public URL getAvatar() { return avatar; }
}
