package Y2

/** The load states of a paged list, under the name the support lists use. */
typealias d_2 = androidx.paging.CombinedLoadStates
