// Our stand-in for a shrunk check of the analytics SDK's internals (name app.flags.g6; served under no such name):
// zzh checks that a list of the named kind holds at least the count asked for.
package app.flags;

import java.util.List;

public final class g6 {
    private g6() {}

    public static void zzh(String kind, int count, List<?> list) {
        if (list.size() < count) {
            throw new IndexOutOfBoundsException(kind + " needs " + count + " items, has " + list.size());
        }
    }
}
