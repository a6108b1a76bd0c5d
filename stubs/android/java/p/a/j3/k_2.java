// Our stand-in for the coroutines flow library's migration helper (shrunk name p.a.j3.k_2; the served library keeps
// it internal): noImpl marks an operator that must not be called, and throws.
package p.a.j3;

public final class k_2 {
    private k_2() {}

    public static Void noImpl() {
        throw new UnsupportedOperationException("Not implemented, should not be called");
    }
}
