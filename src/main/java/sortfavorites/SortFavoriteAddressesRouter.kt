package sortfavorites

import cab.tallano.arch.protocol.BaseRouter

/** The sort screen only goes back. */
class SortFavoriteAddressesRouter : BaseRouter()
