/*
 * Holds the listener a date picker dialog reports to; it is fixed at construction.
 */
package app.mqtt.dialog.content.model;

import app.mqtt.dialog.content.listener.DateSelectedListener;

/**
 * A date picker; the listener hears every date picked.
 */
public class DatePickerContent extends DialogContent {
    private final DateSelectedListener dateSelectedListener;

    public DatePickerContent(DateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    public DateSelectedListener getDateSelectedListener() {
        return dateSelectedListener;
    }
}
