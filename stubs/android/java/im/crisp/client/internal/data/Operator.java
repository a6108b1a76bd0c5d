/* Our stand-in for the chat SDK's operator (the SDK is not served by Maven Central): the author of
 * operator messages, kept by MessageCache; without a user id it stands for the website itself. */
package im.crisp.client.internal.data;

import java.io.Serializable;
import java.util.Objects;

public final class Operator implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String id;
    public final String nickname;

    public Operator(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public static Operator fromSender(Sender sender) {
        return sender == null ? null : new Operator(sender.getUserId(), sender.getNickname());
    }

    public boolean isWebsite() { return id == null; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Operator && Objects.equals(id, ((Operator) o).id) && Objects.equals(nickname, ((Operator) o).nickname);
    }

    @Override
    public int hashCode() { return Objects.hash(id, nickname); }
}
