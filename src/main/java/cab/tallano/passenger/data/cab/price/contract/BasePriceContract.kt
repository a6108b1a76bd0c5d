/*
 * Declares the pricing contract for rides: fetch service-type categories for a set of map points,
 * then fetch prices per category, optionally adjusted by voucher, options, payment method or retry
 * flag. Network-style fetches return RxJava Observables, while lookups, checks and resets are
 * synchronous. Lookups by id or category return nullable results, so callers must handle a missing
 * entry.
 */
package cab.tallano.passenger.data.cab.price.contract

import cab.snapp.passenger.data.cab.CabCoordinate
import cab.tallano.passenger.data.cab.price.model.CabCategoryPrices
import cab.tallano.passenger.data.cab.price.model.CabPriceItem
import cab.tallano.passenger.data.cab.price.model.CabServiceTypeItem
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory
import cab.snapp.passenger.data.models.Options

import com.google.android.gms.maps.model.LatLng

import java.util.HashMap

import io.reactivex.Observable

interface BasePriceContract {
    /**
     * Because points is a vararg, callers may pass any number of points, including none.
     */
    fun fetchServiceTypes(vararg points: LatLng): Observable<List<CabServiceTypesCategory>>

    /**
     * Default values declared here bind every implementation: a Kotlin override cannot redeclare
     * them, so callers that omit hasInHurryServiceType always get false.
     */
    fun fetchCategoryPrices(
        serviceTypesCategory: CabServiceTypesCategory,
        voucherCode: String?,
        fromRetry: Boolean,
        hasInHurryServiceType: Boolean = false
    ): Observable<CabCategoryPrices>

    /**
     * discountCode and reviseManualCallReason default to null, so a plain call sends neither.
     */
    fun fetchCategoryPricesWithOptions(
        fromRetry: Boolean,
        paymentMethod: String?,
        activeOptions: List<LatLng>,
        discountCode: String? = null,
        reviseManualCallReason: String? = null
    ): Observable<CabCategoryPrices>

    /**
     * Update category prices based on applied options.
     */
    fun applyCategoryPricesWithOptions()

    fun fetchCategoryPricesWithVoucher(voucherCode: String): Observable<CabCategoryPrices>

    /**
     * Returns null when no price item matches serviceTypeId, so callers must check before use.
     */
    fun getServiceTypePrice(serviceTypeId: Int): CabPriceItem?

    fun fetchServiceTypePriceWithInHurry(serviceTypeId: Int, coordinates: List<CabCoordinate>, voucherCode: String?): Observable<Long>

    fun categoryPricesAreAvailable(serviceId: Int): Boolean

    /**
     * The declared type is a mutable java.util.HashMap keyed by Int, so a caller holding the
     * result could change its entries.
     */
    fun getAllCategoryPrices(): HashMap<Int, CabCategoryPrices>

    fun hasCategoriesFetchedAlready(vararg points: LatLng): Boolean

    fun getUserCurrentSelectedCategory(): CabServiceTypesCategory?

    fun getServiceTypeCategories(): List<CabServiceTypesCategory>

    fun getServiceType(serviceTypeId: Int): CabServiceTypeItem?

    fun setUserCurrentSelectedCategory(category: CabServiceTypesCategory)

    fun hasCategoryPricesFetchedAlready(category: CabServiceTypesCategory): Boolean

    fun getCategoryPrices(category: CabServiceTypesCategory): CabCategoryPrices?

    fun resetOnlyPrices()

    fun resetOptions()

    fun resetVoucher()

    fun setOptions(options: Options?)

    fun resetCategoriesAndPrices()
}
