/*
 * Turns a count into badge text: a negative number gives null, zero gives an empty string, and a
 * positive number gives its digits, so 5 becomes "5".
 */
package cab.tallano.passenger.data.models;

public class NumericBadge implements Badge {

    private final int number;

    public NumericBadge(int number) {
        this.number = number;
    }

    @Override
    public String getText() {
        if (number < 0) return null;
        else if (number == 0) return "";
        else return String.valueOf(number);
    }
}
