package app.passenger.search.apikey;

/**
 * Provides an API key
 */
public interface ApiKeyProvider {

    /**
     * Returns the key. Implementations decide its source and whether it may be null.
     */
    String getKey();

}
