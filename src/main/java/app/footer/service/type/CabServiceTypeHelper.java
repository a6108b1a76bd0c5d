package app.footer.service.type;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The service-type footer's message sheet helper: a bottom sheet over the footer (the tooltip's
 * details sheet is one) whose link opens a page in the browser and whose button dismisses it.
 */
public class CabServiceTypeHelper extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public CabServiceTypeHelper() {
    }

    /** Built by the component with the app's context; the sheet itself takes its host's. */
    public CabServiceTypeHelper(Context context) {
    }

    /** Opens the url in a browser when one resolves it; otherwise the tap does nothing. */
    public static void _access$launchBrowserIntent(CabServiceTypeHelper helper, Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
