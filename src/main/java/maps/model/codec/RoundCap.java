/*
 * LineCap subclass passing 2 and two nulls to the base constructor.
 */
package maps.model.codec;

public final class RoundCap extends LineCap {

    public RoundCap() {
        super(2, null, null);
    }

    @Override
    public String toString() {
        return "[RoundCap]";
    }
}
