package cab.snapp.customdialog.views.types

/** The body of a CustomDialog that shows one message. */
class MessageDialogView private constructor(val message: String?) {
    class Builder {
        private var message: String? = null
        fun setMessage(message: String?) = apply { this.message = message }
        fun build() = MessageDialogView(message)
    }
}
