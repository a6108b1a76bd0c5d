package passage

/** A controller that declares its passage, under the name the profile editor names it. */
interface PassageHost : FragmentPassageHost
