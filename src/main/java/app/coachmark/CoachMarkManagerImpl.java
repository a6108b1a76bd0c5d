/*
 * Runs coach marks one at a time from the repository's queue on a Handler. add queues a balloon
 * for an id not yet shown. scheduleNextCoachMark claims the first ready entry as in progress, then
 * posts showNextRunnable after that mark's delay; the runnable shows the mark with a
 * QueueAdvancingListener, which removes it and schedules the next one when it ends. Pause and
 * dismiss by category end the in-progress mark if its category matches, and resume marks the
 * category ready and schedules again. One shared runnable instance lets removeCallbacks cancel a
 * show whose delay has not yet run out.
 */
package app.coachmark;

import android.os.Handler;

import javax.inject.Inject;

import app.coachmark.CoachMark.CoachMarkListener;
import kotlin.jvm.internal.Intrinsics;

public final class CoachMarkManagerImpl implements CoachMarkManager {
    public final Handler handler;
    public final CoachMarkRepository repository;
    public final Runnable showNextRunnable;

    @Inject
    public CoachMarkManagerImpl(CoachMarkRepository coachMarkRepository, Handler handler) {
        Intrinsics.checkNotNullParameter(coachMarkRepository, "coachMarkRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = coachMarkRepository;
        this.handler = handler;
        this.showNextRunnable = new CoachMarkShowRunnable(this);
    }

    /**
     * Ends the current mark without removing it from the queue, so a paused mark is shown again
     * after resume. Removing the pending runnable stops a delayed show of the cleared slot, and
     * then the next ready entry is scheduled.
     */
    public final void dismissInProgressCoachMark() {
        CoachMark inProgressCoachMark = this.repository.getInProgressCoachMark();
        if (inProgressCoachMark != null) {
            inProgressCoachMark.dismiss();
        }
        this.repository.clearInProgressCoachMark();
        this.handler.removeCallbacks(this.showNextRunnable);
        scheduleNextCoachMark();
    }

    @Override // app.coachmark.CoachMarkManager
    public boolean add(CoachMarkOptions coachMarkOptions) {
        Intrinsics.checkNotNullParameter(coachMarkOptions, "coachMarkOptions");
        return add(coachMarkOptions, null);
    }

    public final void scheduleNextCoachMark() {
        // Does nothing while a mark is in progress or nothing is queued. The chosen entry is
        // claimed before the delay runs, so a second call during the wait cannot post another
        // show.
        if (this.repository.getInProgressCoachMark() == null && !this.repository.isCoachMarkQueueEmpty()) {
            CoachMark firstReadyCoachMarkFromQueue = this.repository.getFirstReadyCoachMarkFromQueue();
            // Null when every queued entry belongs to a paused category; nothing is posted until a
            // resume.
            if (firstReadyCoachMarkFromQueue != null) {
                this.repository.setInProgressCoachMark(firstReadyCoachMarkFromQueue);
                this.handler.postDelayed(this.showNextRunnable, firstReadyCoachMarkFromQueue.getDelay());
            }
        }
    }

    @Override // app.coachmark.CoachMarkManager
    public void dismissCoachMarks(CoachMarkCategory coachMarkCategory) {
        Intrinsics.checkNotNullParameter(coachMarkCategory, "coachMarkCategory");
        // Queue entries are removed first, so the rescheduling inside dismissInProgressCoachMark
        // cannot pick another mark of this category.
        this.repository.removeCoachMarkFromQueueByCategory(coachMarkCategory);
        CoachMark inProgressCoachMark = this.repository.getInProgressCoachMark();
        // With nothing in progress the left side is null and never equals a category.
        if ((inProgressCoachMark == null ? null : inProgressCoachMark.getCategory()) == coachMarkCategory) {
            dismissInProgressCoachMark();
        }
    }

    @Override // app.coachmark.CoachMarkManager
    public boolean hasShownEver(String coachMarkId) {
        Intrinsics.checkNotNullParameter(coachMarkId, "coachMarkId");
        return this.repository.isShown(coachMarkId);
    }

    @Override // app.coachmark.CoachMarkManager
    public void pauseCoachMarks(CoachMarkCategory coachMarkCategory) {
        Intrinsics.checkNotNullParameter(coachMarkCategory, "coachMarkCategory");
        // Paused entries stay queued and the repository skips them until resumeCoachMarks.
        this.repository.setCoachMarkCategoryState(coachMarkCategory, CoachMarkState.PAUSED);
        CoachMark inProgressCoachMark = this.repository.getInProgressCoachMark();
        if ((inProgressCoachMark == null ? null : inProgressCoachMark.getCategory()) == coachMarkCategory) {
            dismissInProgressCoachMark();
        }
    }

    @Override // app.coachmark.CoachMarkManager
    public void resumeCoachMarks(CoachMarkCategory coachMarkCategory) {
        Intrinsics.checkNotNullParameter(coachMarkCategory, "coachMarkCategory");
        this.repository.setCoachMarkCategoryState(coachMarkCategory, CoachMarkState.READY);
        scheduleNextCoachMark();
    }

    @Override // app.coachmark.CoachMarkManager
    public boolean add(CoachMarkOptions coachMarkOptions, CoachMarkListener coachMarkListener) {
        Intrinsics.checkNotNullParameter(coachMarkOptions, "coachMarkOptions");
        // A queued entry with the same id blocks the add only while its view is alive; otherwise a
        // second entry with that id can be queued.
        CoachMark isCoachMarkExistInQueue = this.repository.isCoachMarkExistInQueue(coachMarkOptions.getId());
        if (isCoachMarkExistInQueue != null && isCoachMarkExistInQueue.hasValidView()) {
            return false;
        }
        // An id already shown is not queued, but the method still returns true; false means only
        // that a live duplicate was found.
        if (!hasShownEver(coachMarkOptions.getId())) {
            this.repository.addCoachMarkToQueue(new CoachMarkBalloon(coachMarkOptions, coachMarkListener));
        }
        scheduleNextCoachMark();
        return true;
    }
}
