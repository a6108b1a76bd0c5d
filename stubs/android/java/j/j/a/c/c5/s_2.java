// Our stand-in for the media player library's log helper (shrunk name j.j.a.c.c5.s_2; the library is not served):
// the warning it writes goes to Android's log.
package j.j.a.c.c5;

public final class s_2 {
    private s_2() {}

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
