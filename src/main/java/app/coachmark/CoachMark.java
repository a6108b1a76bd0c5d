/*
 * Base type for one coach mark. It keeps the options and the optional client listener it was built
 * with, and leaves showing, dismissing, disposing, the delay and the id to subclasses. The manager
 * uses hasValidView to decide whether a queued entry still blocks a duplicate add, and getCategory
 * to match pause and dismiss requests. The nested listener reports cancel, confirm, dismiss and
 * shown events, and the adapter gives them empty bodies so callers override only what they need.
 */
package app.coachmark;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoachMark {
    public final CoachMarkOptions options;
    /**
     * May be null; the queue listener checks for null before forwarding each event to it.
     */
    public final CoachMarkListener listener;

    public CoachMark(CoachMarkOptions coachMarkOptions, CoachMarkListener coachMarkListener) {
        Intrinsics.checkNotNullParameter(coachMarkOptions, "coachMarkOptions");
        this.options = coachMarkOptions;
        this.listener = coachMarkListener;
    }

    public abstract void dismiss();

    public abstract void dispose();

    public final CoachMarkCategory getCategory() {
        return this.options.getCategory();
    }

    public final CoachMarkListener getCoachMarkListener() {
        return this.listener;
    }

    public abstract long getDelay();

    public abstract String getId();

    /**
     * True only when the options hold a weak reference whose view has not been collected; a
     * missing reference counts as no view.
     */
    public final boolean hasValidView() {
        WeakReference<View> viewWeakReference = this.options.getViewWeakReference();
        return (viewWeakReference == null ? null : viewWeakReference.get()) != null;
    }

    public abstract void show(CoachMarkListener coachMarkListener);

    public static abstract class CoachMarkListenerAdapter implements CoachMarkListener {
        @Override // app.coachmark.CoachMark.CoachMarkListener
        public void onCoachMarkCanceled() {
        }

        @Override // app.coachmark.CoachMark.CoachMarkListener
        public void onCoachMarkConfirmed() {
        }

        @Override // app.coachmark.CoachMark.CoachMarkListener
        public void onCoachMarkDismissed() {
        }

        @Override // app.coachmark.CoachMark.CoachMarkListener
        public void onCoachMarkShown() {
        }
    }

    public interface CoachMarkListener {
        void onCoachMarkCanceled();

        void onCoachMarkConfirmed();

        void onCoachMarkDismissed();

        void onCoachMarkShown();
    }
}
