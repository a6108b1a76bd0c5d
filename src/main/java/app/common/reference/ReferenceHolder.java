/*
 * Mutable holder for one reference of type T, read and replaced through its getter and setter.
 */
package app.common.reference;

public final class ReferenceHolder<T> {
    public T reference;

    public final T getReference() {
        return this.reference;
    }

    public final void setReference(T t) {
        this.reference = t;
    }
}
