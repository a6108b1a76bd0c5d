package resources;

/** The app's navigation graphs under the name the activities import. */
public final class NavigationGraphs extends app.galdeto.passenger.R.navigation {
    private NavigationGraphs() {
    }
}
