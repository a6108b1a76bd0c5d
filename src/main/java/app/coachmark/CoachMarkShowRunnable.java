/*
 * Posted by the manager after a mark's delay. It shows whatever mark is in progress when it runs,
 * with a listener that advances the queue.
 */
package app.coachmark;

public final class CoachMarkShowRunnable implements Runnable {
    public final CoachMarkManagerImpl manager;

    public CoachMarkShowRunnable(CoachMarkManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        CoachMark inProgressCoachMark = manager.repository.getInProgressCoachMark();
        // Null when the slot was cleared before the delay ran out; then nothing is shown.
        if (inProgressCoachMark != null) {
            inProgressCoachMark.show(new QueueAdvancingListener(inProgressCoachMark, manager));
        }
    }
}
