package recurring

/**
 * Feature component that the Application hands out (it is the app component). Screens cast it
 * to this type and inject through it.
 */
interface RecurringComponent {
    fun inject(alriVioView: cab.snapp.map.recurring.impl.unit.telrinix.AlriVioView)
}
