package app.mqtt.dialog.content.model;

/**
 * A plain message. Direction 1001 is left to right, 1002 right to left, 0 as laid out.
 */
public class MessageContent extends DialogContent {
    private final String message;
    private final int direction;

    public MessageContent(String message, int direction) {
        this.message = message;
        this.direction = direction;
    }

    public String getMessage() {
        return message;
    }

    public int getDirection() {
        return direction;
    }
}
