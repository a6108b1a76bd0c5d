package configs

/** Texts a code screen can be given in place of its own. */
object OtpUiConfigs {
    data class Config(val title: Int? = null, val subtitle: Int? = null)
}
