package cab.snapp.cab.side.units.setting.account_security.data.model

/** The kind of a deletion reason that asks for more: a free text (Other), or signing out everywhere (Logout). */
enum class ReasonKey(val value: String) {
    Other("other"),
    Logout("logout");

    companion object {
        fun of(value: String?): ReasonKey? = values().firstOrNull { it.value == value }
    }
}
