/*
 * Immutable Badge whose text, set once in the constructor, getText returns unchanged.
 */
package cab.tallano.passenger.data.models;

public class TextBadge implements Badge {

    private final String text;

    public TextBadge(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
