package passage

/**
 * A controller that hosts the passages (child controllers) of its unit, directly in its child
 * fragment manager or inside a NavHostFragment. declarePassage is where the host and its
 * interactor name them; a host with none keeps this default.
 */
interface FragmentPassageHost {
    fun declarePassage() {}
}
