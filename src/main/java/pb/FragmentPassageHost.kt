package pb

/**
 * A screen that declares its passage (that the passenger came through it) when asked; the host
 * itself declares nothing, its unit's interactor does.
 */
interface FragmentPassageHost {
    fun declarePassage() {}
}
