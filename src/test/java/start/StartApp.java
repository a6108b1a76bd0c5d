/*
 * The BeforeClass method starts the backend and broker once for the class and sets the base URL
 * property before any activity exists; the AfterClass method stops both. start() creates the
 * manifest providers, resolves and builds the launcher activity, then idles the main looper for
 * start.wait milliseconds. route() then reports where the app ended up, and the decor view is
 * drawn into a bitmap that is saved as a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendStub;
import stubs.backend.Mosquitto;

/**
 * The program's start under Robolectric: starts the backend stand-in and a mosquitto broker on free loopback ports, points the app's
 * base URL setting at it, launches the manifest's MAIN/LAUNCHER activity, lets it run, logs the screen it reached
 * and writes a PNG of it (target/start.png, or -Dstart.out=...). Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Static because the static BeforeClass and AfterClass methods set and stop them.
     */
    private static BackendStub backend;
    private static Mosquitto broker;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStub.start(0);
        broker = Mosquitto.start();
        // The broker's URL is handed to the backend before any test runs.
        backend.setBroker(broker.url());
        System.setProperty("passenger.base.url", backend.baseUrl());
        System.out.println("START backend stand-in at " + backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
        broker.close();
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Providers are created before the launcher activity, as on a device, where they exist
        // before any activity starts.
        testsupport.ProvidersKt.startManifestProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        // found.get(0) throws when no activity answers MAIN/LAUNCHER; when several do, the first
        // one listed is launched.
        String name = found.get(0).activityInfo.name;
        System.out.println("START launching " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setClassName makes the intent name the resolved component explicitly.
        intent.setClassName(context, name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // start.wait defaults to 8000 ms; idling every 50 ms gives about 160 passes, so results
        // that other threads post back get run on the main thread.
        long end = System.currentTimeMillis() + Long.getLong("start.wait", 8000L);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("START route " + route(activity));
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is 360 by 640 dp at xhdpi's density factor of 2, matching the Config
        // qualifiers.
        int w = 720, h = 1280;
        // The decor view is measured and laid out explicitly at that size, because draw paints
        // within the bounds that layout gives it.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.out", "target/start.png"));
        // getAbsoluteFile gives a relative path such as target/start.png a parent directory, which
        // is created if missing.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START screenshot " + out.getAbsolutePath() + " " + w + "x" + h);
    }

    /** The activity that the screen started, else the navigation destination that its NavHostFragment shows. */
    private static String route(Activity activity) {
        // peekNextStartedActivity leaves the intent in the queue, and an intent without a
        // component names no activity, so the check falls through.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            return "activity " + started.getComponent().getClassName();
        }
        if (activity instanceof FragmentActivity) {
            // The first NavHostFragment with a current destination decides, and its id is reported
            // by its resource entry name, without package or type.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof NavHostFragment) {
                    NavDestination d = ((NavHostFragment) f).getNavController().getCurrentDestination();
                    if (d != null) {
                        return activity.getResources().getResourceEntryName(d.getId());
                    }
                }
            }
        }
        // When neither case applies, the launched activity's own class is reported.
        return activity.getClass().getName();
    }
}
