package app.passenger.favorite

/** The interactor of a favorites list shown in the main footer: the favorites it holds. */
interface FavoriteListInteractor {
    fun getFavoriteModelList(): List<*>?
}
