package m7

/** The side screens' dialogs, under the name the deletion reason step imports. */
typealias BirthdayAndGenderDialogFactory = dialogs.BirthdayAndGenderDialogFactory
