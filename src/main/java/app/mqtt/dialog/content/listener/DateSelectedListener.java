/*
 * Receives each date a date picker reports.
 */
package app.mqtt.dialog.content.listener;

import app.mqtt.dialog.date.SelectedDate;

public interface DateSelectedListener {
    void onDateSelected(SelectedDate date);
}
