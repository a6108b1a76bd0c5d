package client.passenger.units.callbacks;

/** A tap inside a list row: the tapped view's id, the row's position and what the row holds (may be null). */
public interface ItemClickListener {
    void onClick(int viewId, int position, Object item);
}
