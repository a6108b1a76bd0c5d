package h.a.u.callback;

/**
 * Supplies a title, read each time getTitle is called.
 */
public interface TitleProvider {
    String getTitle();
}
