package circle

/** The source a circle layer draws from, by its id. */
data class CircleSource(val id: String)

/** How far (metres) a circle's centre is shifted from the point it is drawn around. */
data class CircleOffset(val north: Double = 0.0, val east: Double = 0.0)
