package app.mqtt.dialog.content.model;

/**
 * A loading indicator with a title.
 */
public class LoadingContent extends DialogContent {
    private final String title;

    public LoadingContent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
