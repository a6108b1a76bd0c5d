package cab.tallano.core.data.model

data class TallanoUniqueIdModel(
    val adId: String,
    val secureId: String,
    val psudoId: String,
    val firebaseId: String
) {

    /**
     * Another instance of an object is equal with this instance if and only if:
     * 1. ad id is equal to other's ad id
     * 2. secure id is equal to other's secure id
     * 3. psudo id is equal to other's psudo id
     * 4. firebase id is equal to other's firebase id
     * */
    override fun equals(other: Any?): Boolean {
        // A data class is final by default, so this is-check admits only this exact type.
        if (other !is TallanoUniqueIdModel) {
            return false
        }
        return adId == other.adId && secureId == other.secureId && psudoId == other.psudoId && firebaseId == other.firebaseId
    }

    /**
     * Uses the same four fields as equals, so equal instances always hash equally, as map and set
     * keys require.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + secureId.hashCode()
        result = 31 * result + psudoId.hashCode()
        result = 31 * result + firebaseId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Google Ad ID: $adId, Device ID: $secureId, Psudo ID: $psudoId, Firebase ID: $firebaseId"
    }
}
