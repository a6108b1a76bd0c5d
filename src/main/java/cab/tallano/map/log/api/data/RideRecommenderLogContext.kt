package cab.tallano.map.log.api.data

import identity.Identifiable

/**
 * Identifies whether the ride recommendation was in a single or a multi context.
 *
 * @property id Numeric identifier of the context.
 */
enum class RideRecommenderLogContext(private val value: Int) : Identifiable {

    /** Single recommendation context. */
    SINGLE(1),

    /** Multi recommendation context. */
    MULTI(2);

    /**
     * Explicit value, not the ordinal: SINGLE gives 1 and MULTI gives 2 whatever the declaration
     * order.
     */
    override val id: Int
        get() = value
}
