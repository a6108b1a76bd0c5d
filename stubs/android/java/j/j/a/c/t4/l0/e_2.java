// Our stand-in for the media player library's MP4 atom helper (shrunk name j.j.a.c.t4.l0.e_2; not served): a full
// atom's header int holds the version in its top byte.
package j.j.a.c.t4.l0;

public final class e_2 {
    private e_2() {}

    public static int parseFullAtomVersion(int fullAtomInt) {
        return 0xFF & (fullAtomInt >> 24);
    }
}
