package helpers

/** Seconds as minutes and seconds, e.g. 75 as 1:15. */
fun formatRetryCountdown(remainingSeconds: Int): String = "%d:%02d".format(remainingSeconds / 60, remainingSeconds % 60)
