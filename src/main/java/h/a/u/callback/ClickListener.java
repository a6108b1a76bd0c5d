package h.a.u.callback;

/**
 * Reports an item click with its position, an id and its data.
 */
public interface ClickListener {
    /**
     * On each item clicked
     */
    void onClick(int position, int id, Object data);
}
