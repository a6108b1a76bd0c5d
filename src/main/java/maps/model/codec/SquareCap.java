/*
 * LineCap subclass passing 1 and two nulls to the base constructor.
 */
package maps.model.codec;

public final class SquareCap extends LineCap {

    public SquareCap() {
        super(1, null, null);
    }

    @Override
    public String toString() {
        return "[SquareCap]";
    }

}
