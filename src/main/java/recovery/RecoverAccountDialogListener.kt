package recovery

/** The buttons of the recovery screen's dialogs. */
interface RecoverAccountDialogListener {
    fun onCancelButtonClicked()

    fun onConfirmButtonClicked()
}
