package app.mqtt.dialog.content.model;

/**
 * What a dialog content view shows; each content view takes its own subclass.
 */
public abstract class DialogContent {

    /**
     * Builds the plain message content.
     */
    public static class Builder {
        private String message;
        private int direction;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 1001 left to right, 1002 right to left. */
        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public MessageContent build() {
            return new MessageContent(message, direction);
        }
    }
}
