package qe

/** The add-favorite screen's router is the first commit's AlriVioRouter (the address search, and back). */
typealias FavoriteAddAddressRouter = app.alrivio.AlriVioRouter
