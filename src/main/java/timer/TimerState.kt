package timer

/**
 * A tick of the splash's retry countdown.
 */
sealed class TimerState {
    data class RunningTimerState(val timerText: String) : TimerState()

    object FinishedTimerState : TimerState()
}
