package cab.snapp.cab.side.units.setting.account_security.delete_account.reason

/** The side screens' dialogs, under the name the deletion reason step imports. */
typealias BirthdayAndGenderDialogFactory = dialogs.BirthdayAndGenderDialogFactory
