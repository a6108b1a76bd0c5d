/*
 * Abstract root whose only accessible constructor takes a Kotlin default-argument marker and
 * ignores it.
 */
package app.syribex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PresentationBase {

    private PresentationBase() {
    }

    public PresentationBase(DefaultConstructorMarker marker) {
        this();
    }
}
