/*
 * A mutable year, month and day, each set on its own without checks. A new instance holds zeros
 * until a picker sets them.
 */
package app.mqtt.dialog.date;

/**
 * The date a date picker shows, month counted from 1.
 */
public class SelectedDate {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
