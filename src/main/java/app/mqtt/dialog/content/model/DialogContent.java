package app.mqtt.dialog.content.model;

/**
 * What a dialog content view shows; each content view takes its own subclass.
 */
public abstract class DialogContent {
}
