package resources;

/** The app's animation resources under the name the activities import. */
public final class AnimationResources extends app.galdeto.passenger.R.anim {
    private AnimationResources() {
    }
}
