/*
 * Sits between a shown mark and its client listener. Each event is forwarded to the client
 * listener when one is present, and the ending events also clear the manager's state so the queue
 * moves on. Cancel and confirm record the id as shown, forward their own event and then a
 * dismissed event, and run the same teardown as dismiss. onCoachMarkShown records the id too, so
 * add never queues a mark again once it has been displayed, even if it was only dismissed.
 */
package app.coachmark;

import app.coachmark.CoachMark.CoachMarkListener;

public final class QueueAdvancingListener implements CoachMarkListener {
    public final CoachMark coachMark;
    public final CoachMarkManagerImpl manager;

    public QueueAdvancingListener(CoachMark coachMark, CoachMarkManagerImpl coachMarkManagerImpl) {
        this.coachMark = coachMark;
        this.manager = coachMarkManagerImpl;
    }

    @Override // app.coachmark.CoachMark.CoachMarkListener
    public void onCoachMarkCanceled() {
        manager.repository.setAsShown(coachMark.getId());
        CoachMarkListener coachMarkListener = coachMark.getCoachMarkListener();
        if (coachMarkListener != null) {
            coachMarkListener.onCoachMarkCanceled();
        }
        CoachMarkListener coachMarkListener2 = coachMark.getCoachMarkListener();
        if (coachMarkListener2 != null) {
            coachMarkListener2.onCoachMarkDismissed();
        }
        // Teardown acts on the repository's in-progress mark, which is normally this coachMark.
        // Removing it by id drops it from the queue, so scheduling cannot pick it again.
        CoachMark inProgressCoachMark = manager.repository.getInProgressCoachMark();
        if (inProgressCoachMark != null) {
            inProgressCoachMark.dismiss();
            manager.repository.removeCoachMarkFromQueue(inProgressCoachMark);
        }
        manager.repository.clearInProgressCoachMark();
        // Cancels any show still pending before the next one is scheduled.
        manager.handler.removeCallbacks(manager.showNextRunnable);
        manager.scheduleNextCoachMark();
    }

    @Override // app.coachmark.CoachMark.CoachMarkListener
    public void onCoachMarkConfirmed() {
        manager.repository.setAsShown(coachMark.getId());
        CoachMarkListener coachMarkListener = coachMark.getCoachMarkListener();
        if (coachMarkListener != null) {
            coachMarkListener.onCoachMarkConfirmed();
        }
        CoachMarkListener coachMarkListener2 = coachMark.getCoachMarkListener();
        if (coachMarkListener2 != null) {
            coachMarkListener2.onCoachMarkDismissed();
        }
        CoachMark inProgressCoachMark = manager.repository.getInProgressCoachMark();
        if (inProgressCoachMark != null) {
            inProgressCoachMark.dismiss();
            manager.repository.removeCoachMarkFromQueue(inProgressCoachMark);
        }
        manager.repository.clearInProgressCoachMark();
        manager.handler.removeCallbacks(manager.showNextRunnable);
        manager.scheduleNextCoachMark();
    }

    /**
     * Does not record the id itself. The shown flag comes from onCoachMarkShown, so a mark
     * dismissed before it was shown can be queued again.
     */
    @Override // app.coachmark.CoachMark.CoachMarkListener
    public void onCoachMarkDismissed() {
        CoachMarkListener coachMarkListener = coachMark.getCoachMarkListener();
        if (coachMarkListener != null) {
            coachMarkListener.onCoachMarkDismissed();
        }
        CoachMark inProgressCoachMark = manager.repository.getInProgressCoachMark();
        if (inProgressCoachMark != null) {
            inProgressCoachMark.dismiss();
            manager.repository.removeCoachMarkFromQueue(inProgressCoachMark);
        }
        manager.repository.clearInProgressCoachMark();
        manager.handler.removeCallbacks(manager.showNextRunnable);
        manager.scheduleNextCoachMark();
    }

    @Override // app.coachmark.CoachMark.CoachMarkListener
    public void onCoachMarkShown() {
        // Only the shown event is forwarded here; the mark stays in progress until a cancel,
        // confirm or dismiss event.
        this.manager.repository.setAsShown(coachMark.getId());
        CoachMarkListener coachMarkListener = coachMark.getCoachMarkListener();
        if (coachMarkListener != null) {
            coachMarkListener.onCoachMarkShown();
        }
    }
}
