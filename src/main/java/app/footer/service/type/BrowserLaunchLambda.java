/*
 * Wraps a one-argument function that ignores the view it receives and opens the stored url in a
 * browser, through the helper's launch method and the stored context.
 */
package app.footer.service.type;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrowserLaunchLambda extends Lambda implements Function1 {
    public final CabServiceTypeHelper router;
    public final Context context;
    public final String url;

    public BrowserLaunchLambda(CabServiceTypeHelper router, Context context, String url) {
        super(1);
        this.router = router;
        this.context = context;
        this.url = url;
    }

    @Override
    public Object invoke(Object view) {
        // Generic entry point: it casts the argument to View, which throws ClassCastException for
        // any other type, and returns Unit as the result.
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        CabServiceTypeHelper._access$launchBrowserIntent(this.router, this.context, this.url);
    }
}
