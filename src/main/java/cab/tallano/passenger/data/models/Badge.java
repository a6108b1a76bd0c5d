package cab.tallano.passenger.data.models;

/**
 * Implementations only need to provide the text shown for the badge.
 */
public interface Badge {

    /**
     * Get badge text.
     * @return badge text.
     */
    String getText();
}
