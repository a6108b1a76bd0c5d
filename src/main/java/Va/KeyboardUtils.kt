package Va

/** Shows and hides the soft keyboard, under the name the deletion reason step imports. */
typealias KeyboardUtils = viewutils.KeyboardUtils
