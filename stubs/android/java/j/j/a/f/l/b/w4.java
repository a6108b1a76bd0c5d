// Our stand-in for the analytics measurement service's internals (shrunk name j.j.a.f.l.b.w4; its obfuscated
// internals are served under no such name): zzay() is its logger, whose error (zzd), info (zzj) and warning
// (zzk) channels write to Android's log.
package j.j.a.f.l.b;

import android.util.Log;

public class w4 {
    private static final String TAG = "Measurement";
    private final Logger logger = new Logger();

    public Logger zzay() {
        return logger;
    }

    public static final class Logger {
        public Channel zzd() { return new Channel(Log.ERROR); }
        public Channel zzj() { return new Channel(Log.INFO); }
        public Channel zzk() { return new Channel(Log.WARN); }
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) { this.priority = priority; }

        public void zza(String message) {
            Log.println(priority, TAG, message);
        }
    }
}
