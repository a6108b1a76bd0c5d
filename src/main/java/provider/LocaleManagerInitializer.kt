package provider

import locale.LocaleManager

/** The lazy initializer of a view's LocaleManager (the number names the shrunk lambda it stood for). */
class LocaleManagerInitializer(private val id: Int) : () -> LocaleManager {
    override fun invoke(): LocaleManager = LocaleManager()
}
