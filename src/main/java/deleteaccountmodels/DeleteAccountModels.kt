package deleteaccountmodels

/** A reason to delete the account, as the server words it. */
data class DeleteAccountReasonItem(val title: String)

/** What the passenger confirms before the account goes: the number it goes with. */
data class ConfirmDeleteAccountData(val cellphone: String)
