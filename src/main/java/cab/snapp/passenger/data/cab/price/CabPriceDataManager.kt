/*
 * Loads ride categories for a set of map points and fetches prices for each category through the
 * data layer. It also keeps a fetch state per category so that duplicate or stale price responses
 * are rejected or ignored. fetchServiceTypes must succeed first, because it stores the points that
 * every later category price request reuses. A separate temp path also exists:
 * fetchCategoryPricesWithOptions prices the selected category with tempSelectedOptions, and
 * applyCategoryPricesWithOptions then commits that result and those options as the user's own. The
 * reset methods clear prices, categories or options, and the mapping helpers turn price items into
 * PriceModel and ServiceTypeModel objects.
 */
package cab.snapp.passenger.data.cab.price

import app.utils.KeyValueStore
import app.deeplink.LocaleManager
import cab.snapp.passenger.data.cab.CabCoordinate
import cab.tallano.passenger.data.cab.price.contract.BasePriceContract
import cab.tallano.passenger.data.cab.price.model.CabCategoryPrices
import cab.tallano.passenger.data.cab.price.model.CabPriceFetchState
import cab.tallano.passenger.data.cab.price.model.CabPriceItem
import cab.tallano.passenger.data.cab.price.model.CabPriceItemText
import cab.snapp.passenger.data.cab.price.model.CabPriceRequestDTO
import cab.snapp.passenger.data.cab.price.model.CabPriceResponseDTO
import cab.snapp.passenger.data.cab.price.model.CabPriceUserSelectedOptions
import cab.tallano.passenger.data.cab.price.model.CabServicePriceEntity
import cab.tallano.passenger.data.cab.price.model.CabServiceTypeItem
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesCategory
import cab.tallano.passenger.data.cab.price.model.CabServiceTypesRequestDTO
import cab.tallano.passenger.data.cab.price.model.FetchCabPriceError
import cab.tallano.passenger.data.cab.price.model.FetchCabServiceTypesError
import cab.snapp.passenger.data.models.Options
import cab.tallano.core.data.model.RideWaiting
import cab.snapp.passenger.data.models.ServiceTypeModel
import cab.snapp.passenger.data.models.price.PriceModel
import cab.snapp.passenger.data.models.price.PriceTexts
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable

val DEFAULT_WAITING_KEY: String? = null
/**
 * A null voucher means no voucher: resetVoucher restores this value, and rideVoucherIsSet then
 * reports false.
 */
val DEFAULT_CAB_VOUCHER: String? = null

class CabPriceDataManager(
    val tallanoDataLayer: TallanoDataLayer,
    val sharedPreferencesManager: KeyValueStore,
    val localeManager: LocaleManager
) : BasePriceContract {
    /**
     * Holds the price entity that was current before the last resetCategoriesAndPrices, and
     * getCachedServiceTypePrice reads it. Because init calls that reset, it starts as the initial
     * empty entity.
     */
    var cachedPrices: CabServicePriceEntity? = null
    /**
     * Set from every successful price response, temp or not. So it holds whichever response was
     * mapped last, and applyCategoryPricesWithOptions commits that value.
     */
    private var tempOptionPriceEntity: CabCategoryPrices? = null
    /**
     * Holds the points of the last successful service type fetch, and every category price request
     * sends them. While this list is empty, fetchCategoryPrices refuses with CategoryInvalidData.
     */
    private var coordinates: MutableList<CabCoordinate> = mutableListOf()
    private var categories: List<CabServiceTypesCategory> = listOf()
    private var servicePriceEntity: CabServicePriceEntity = CabServicePriceEntity()
    var userSelectedOptions: CabPriceUserSelectedOptions = CabPriceUserSelectedOptions()
    private var tempSelectedOptions: CabPriceUserSelectedOptions = CabPriceUserSelectedOptions()
    /**
     * Keyed by categoryId. Each state's requestTag counts the price requests made for that
     * category, and the count is used to tell the latest response from stale ones.
     */
    var priceFetchStates: HashMap<Int, CabPriceFetchState> = hashMapOf()
    var voucher: String? = DEFAULT_CAB_VOUCHER
    /**
     * Voucher of the pending options fetch. It only becomes voucher when
     * applyCategoryPricesWithOptions runs.
     */
    var tempVoucher: String? = DEFAULT_CAB_VOUCHER
    /**
     * Overwritten by every category price request, then reused by the options fetch and the hurry
     * fetch, which take no flag of their own.
     */
    var isPackageDelivery: Boolean = false
    init {
        resetCategoriesAndPrices()
        resetOptions()
    }

    private fun createPriceObservable(requestDTO: CabPriceRequestDTO): Observable<CabPriceResponseDTO> {
        // timeOut (seconds) and priceTrial (tries)
        return tallanoDataLayer.fetchCabServiceTypeCategoryPrice(requestDTO, 80, 1)
    }

    /**
     * single() throws unless the response holds exactly one price. The hurry fetch asks for a
     * single service type.
     */
    private fun getTotalPrice(responseDTO: CabPriceResponseDTO): Long {
        return responseDTO.prices.single().totalPrice
    }

    /**
     * Builds a price request in which the main coordinates come first, followed by the extra
     * destinations. The tag is requestNumber + 1, so requestNumber 2 gives tag "3", which matches
     * the Fetching(3) state that requestCategoryPrices records.
     */
    private fun generateRequest(
        serviceTypeIds: List<Int>,
        coordinates: List<CabCoordinate>,
        extraDestination: List<CabCoordinate>,
        voucher: String?,
        selectedRoundTrip: Boolean,
        selectedWaitingKey: String?,
        isPackageDelivery: Boolean,
        requestNumber: Int,
        hurry: String?
    ): CabPriceRequestDTO {
        return CabPriceRequestDTO(
            serviceTypes = serviceTypeIds,
            points = listOf(coordinates, extraDestination).flatten(),
            voucherCode = voucher,
            isRoundTrip = selectedRoundTrip,
            waitingTimeKey = selectedWaitingKey,
            isPackageDelivery = isPackageDelivery,
            destinationPlaceId = null,
            tag = "${requestNumber + 1}",
            hurryFlag = hurry,
            isInHurry = if (hurry != null) "-1" else "0"
        )
    }

    /**
     * Sends one price request for every service type in the category and maps the response to
     * CabCategoryPrices. Non-temp results are stored under the category id; temp results are only
     * handed back to the caller.
     */
    private fun requestCategoryPrices(category: CabServiceTypesCategory, voucher: String?, selectedRoundTrip: Boolean,
                                      selectedWaitingKey: String?,
                                      isPackageDelivery: Boolean, extraDestination: List<CabCoordinate>,
                                      hurry: String?, isTemp: Boolean = false): Observable<CabCategoryPrices> {
        this.isPackageDelivery = isPackageDelivery
        // The next tag follows on from the last one recorded. For example, Fetched(2) makes this
        // request carry tag "3" and sets the state to Fetching(3).
        val requestNumber: Int = priceFetchStates[category.categoryId]?.requestTag ?: 0
        val serviceTypeIds = category.services.map { it.serviceTypeId }
        val requestDTO = generateRequest(serviceTypeIds, coordinates, extraDestination, voucher, selectedRoundTrip, selectedWaitingKey, isPackageDelivery, requestNumber, hurry)
        updatePriceFetchState(category.categoryId, CabPriceFetchState.Fetching(requestNumber + 1))
        return createPriceObservable(requestDTO)
            .map {
                // The tag is read again when the response arrives. If a newer request for this
                // category has started since, it holds the newer number and this response's tag
                // will not match.
                val priceRequestNumber = priceFetchStates[category.categoryId]?.requestTag ?: 0
                // The state becomes Fetched even when the response is stale.
                updatePriceFetchState(category.categoryId, CabPriceFetchState.Fetched(priceRequestNumber))
                tempOptionPriceEntity = mapPriceDtoToCabCategoryPrice(category, it)
                return@map if (isTemp.not()) {
                    // only a response tagged with the latest request number replaces the stored prices
                    if ("$priceRequestNumber" == it.tag) {
                        servicePriceEntity.categoryPrices[category.categoryId] = requireNotNull(tempOptionPriceEntity)
                    }
                    // A stale response returns the prices stored earlier instead, or an empty
                    // CabCategoryPrices if nothing has been stored yet.
                    servicePriceEntity.categoryPrices[category.categoryId]
                        ?: CabCategoryPrices(category, emptyList())
                } else {
                    // Temp results are not stored here; applyCategoryPricesWithOptions puts them
                    // into servicePriceEntity later.
                    requireNotNull(tempOptionPriceEntity)
                }
            }
            .doOnError {
                // The current tag is kept on failure. The next request therefore still counts
                // upward, and NotFetched lets fetchCategoryPrices accept a retry.
                val priceRequestNumber = priceFetchStates[category.categoryId]?.requestTag ?: 0
                updatePriceFetchState(category.categoryId, CabPriceFetchState.NotFetched(priceRequestNumber))
            }
            .hide()
    }

    /**
     * Fetches the categories for the points and maps them to CabServiceTypesCategory. A null name
     * or analytics id becomes "", and a null service list becomes empty.
     */
    private fun requestServiceTypes(coordinates: MutableList<CabCoordinate>) = tallanoDataLayer
        .fetchCabServiceTypeCategories(createFetchServicesRequestEntity(coordinates))
        .map { serviceTypeCategoryResponse ->
            categories = serviceTypeCategoryResponse.categories.map {
                val category = CabServiceTypesCategory(
                    categoryId = it.categoryId,
                    categoryName = it.categoryName ?: "",
                    categoryAnalyticsId = it.categoryAnalyticsId ?: "",
                    services = it.services?.map { serviceType ->
                        CabServiceTypeItem(
                            serviceTypeId = serviceType.type,
                            name = serviceType.name,
                            analyticsId = serviceType.analyticsId,
                            description = serviceType.description,
                            isRideOptionsEnabled = serviceType.isRideOptionsEnabled,
                            canUseVoucher = serviceType.canUseVoucher,
                            photoUrl = serviceType.photoUrl,
                            isNew = serviceType.isNew,
                            comingSoon = serviceType.comingSoon
                        )
                    } ?: listOf()
                )
                // Each service gets a link back to its own category.
                category.services.forEach {
                    it.category = category
                }
                category
            }
            // The points are stored only after a successful response, so a failed fetch leaves the
            // previous points in place.
            this.coordinates.clear()
            this.coordinates.addAll(coordinates)
            // Every new category starts as NotFetched so that fetchCategoryPrices will accept its
            // first request.
            categories.forEach { category ->
                updatePriceFetchState(category.categoryId, CabPriceFetchState.NotFetched())
            }
            categories
        }

    /**
     * Sends the points with fixed os and appVersion values and the locale reported by
     * localeManager.
     */
    private fun createFetchServicesRequestEntity(
        coordinates: MutableList<CabCoordinate>
    ) = CabServiceTypesRequestDTO(
        points = coordinates.map { it.toCabCoordinateDto() },
        os = 1,
        appVersion = 80,
        locale = localeManager.getRealCurrentActiveLocaleString()
    )

    private fun updatePriceFetchState(categoryId: Int, state: CabPriceFetchState) {
        priceFetchStates[categoryId] = state
    }

    /**
     * Moves the current prices into cachedPrices and clears states and categories. coordinates are
     * left unchanged, but with no categories the next fetchServiceTypes call requests the
     * categories again.
     */
    override fun resetCategoriesAndPrices() {
        cachedPrices = servicePriceEntity
        servicePriceEntity = CabServicePriceEntity()
        priceFetchStates.clear()
        categories = emptyList()
    }

    /**
     * Turns the LatLng points into CabCoordinate and chooses between an error, a first fetch, or a
     * reset followed by a new fetch.
     */
    override fun fetchServiceTypes(vararg points: LatLng): Observable<List<CabServiceTypesCategory>> {
        val mergedCoordinate = points.map { CabCoordinate(it.latitude, it.longitude) }.toMutableList()
        return when {
            points.isEmpty() -> Observable.error(FetchCabServiceTypesError.EmptyCoordinates())
            // With no categories loaded, the fetch runs whatever the points are.
            categories.isEmpty() -> requestServiceTypes(mergedCoordinate)
            // Lists are compared element by element in order. The same points in a different order
            // count as new points.
            mergedCoordinate == this.coordinates -> Observable.error(FetchCabServiceTypesError.AlreadyFetched())
            else -> {
                resetCategoriesAndPrices()
                requestServiceTypes(mergedCoordinate)
            }
        }
    }

    /**
     * Reuses the user's committed options with a new voucher. It goes through the temp path, so
     * the result takes effect only after applyCategoryPricesWithOptions.
     */
    override fun fetchCategoryPricesWithVoucher(voucher: String): Observable<CabCategoryPrices> {
        val roundTrip = userSelectedOptions.selectedRoundTrip
        val waiting = userSelectedOptions.selectedWaitingKey
        val extraDestination = userSelectedOptions.extraDestination.map { LatLng(it.lat, it.lng) }
        return fetchCategoryPricesWithOptions(roundTrip, waiting, extraDestination, voucher, userSelectedOptions.hurryFlag)
    }

    /**
     * Non-temp requests are accepted only while the category is NotFetched. Temp requests skip
     * that check and read tempSelectedOptions instead.
     */
    override fun fetchCategoryPrices(category: CabServiceTypesCategory, voucher: String?, isPackageDelivery: Boolean, isTemp: Boolean): Observable<CabCategoryPrices> {
        return when {
            coordinates.isEmpty() -> Observable.error(FetchCabPriceError.CategoryInvalidData("Category data is invalid for request"))
            // A missing state is also not NotFetched. A category outside the last category fetch
            // is therefore refused as a DuplicateRequest.
            isTemp.not() && priceFetchStates[category.categoryId] !is CabPriceFetchState.NotFetched -> Observable.error(FetchCabPriceError.DuplicateRequest("Duplicate price request"))
            else -> {
                val options = if (isTemp) tempSelectedOptions else userSelectedOptions
                requestCategoryPrices(category, voucher, options.selectedRoundTrip, options.selectedWaitingKey, isPackageDelivery, options.extraDestination, options.hurryFlag, isTemp = isTemp)
            }
        }
    }

    /**
     * True only when stored prices for the category exist and are not empty.
     */
    override fun hasCategoryPricesFetchedAlready(category: CabServiceTypesCategory): Boolean =
        servicePriceEntity.categoryPrices[category.categoryId]?.prices.isNullOrEmpty().not()

    override fun getCategoryPrices(category: CabServiceTypesCategory): CabCategoryPrices? =
        servicePriceEntity.categoryPrices[category.categoryId]

    /**
     * Searches the prices saved by the last resetCategoriesAndPrices across all categories and
     * returns null if none match.
     */
    fun getCachedServiceTypePrice(id: Int) = cachedPrices?.categoryPrices?.values?.flatMap {
        it.prices
    }?.find { it.serviceTypeId == id }

    override fun getAllCategoryPrices() = servicePriceEntity.categoryPrices

    /**
     * Returns the first price with a matching serviceTypeId across all stored categories, or null.
     */
    override fun getServiceTypePrice(id: Int) = servicePriceEntity.categoryPrices.values
        .flatMap { it.prices }
        .find {
            it.serviceTypeId == id
        }

    /**
     * totalPrice goes from Long to Int with toInt, which keeps only the low 32 bits.
     */
    fun mapCabPriceItemsToOldPriceModels(prices: List<CabPriceItem>) = prices.map {
        PriceModel().apply {
            totalPrice = it.totalPrice.toInt()
            isSurged = it.isSurged
            isPostPrice = it.isPostPrice
            isFreeRide = it.isFreeRide
            isDiscountedPrice = it.isDiscountedPrice
            totalPrice = it.totalPrice.toInt()
            voucherType = it.voucherType
            // The service is looked up among the loaded categories and gets isEnabled from the
            // price. If no service matches, a default ServiceTypeModel is used.
            service = categories.flatMap { it.services }
                .find { serviceType ->
                    serviceType.serviceTypeId == it.serviceTypeId
                }?.let { serviceTypeModel ->
                    mapCabServiceTypeToOldModel(serviceTypeModel)
                }?.apply { isEnabled = it.isEnabled }
                ?: ServiceTypeModel()
            priceTexts = PriceTexts().apply {
                discountedText = it.discountText.text
                discountedFooterText = it.discountText.description
                freeRideText = it.freeRideText.text
                freeRideFooterText = it.freeRideText.description
                promotionMessage = it.promotionText.text
                promotionMessageFooter = it.promotionText.description
                surgeText = it.surgeText.text
                surgeFooterText = it.surgeText.description
            }
        }
    }

    override fun getServiceType(id: Int) = categories.flatMap {
        it.services
    }.find { it.serviceTypeId == id }

    fun mapCabServiceTypeToOldModel(cabServiceTypeItem: CabServiceTypeItem) = ServiceTypeModel().apply {
        serviceType = cabServiceTypeItem.serviceTypeId
        stImageURl = cabServiceTypeItem.photoUrl
        stDesc = cabServiceTypeItem.description
        isRideOptionsEnabled = cabServiceTypeItem.isRideOptionsEnabled
        canUseVoucher = cabServiceTypeItem.canUseVoucher
        stName = cabServiceTypeItem.name
        isNew = cabServiceTypeItem.isNew
    }

    /**
     * A missing priceTexts block gives empty strings for every text and for surgeLink.
     */
    fun mapPriceDtoToCabCategoryPrice(category: CabServiceTypesCategory, response: CabPriceResponseDTO) = CabCategoryPrices(
        category = category,
        prices = response.prices.map {
            CabPriceItem(
                categoryId = category.categoryId,
                serviceTypeId = it.type,
                rawFare = it.rawFare,
                totalPrice = it.totalPrice,
                isSurged = it.isSurged,
                isPostPrice = it.isPostPrice,
                postPriceText = CabPriceItemText(it.priceTexts?.postPrice
                    ?: "", it.priceTexts?.postPriceFooter ?: ""),
                isFreeRide = it.isFreeRide,
                isDiscountedPrice = it.isDiscountedPrice,
                surgeText = CabPriceItemText(it.priceTexts?.surgeText
                    ?: "", it.priceTexts?.surgeFooterText ?: ""),
                surgeLink = it.priceTexts?.surgeLink ?: "",
                freeRideText = CabPriceItemText(it.priceTexts?.freeRideText
                    ?: "", it.priceTexts?.freeRideFooterText ?: ""),
                discountText = CabPriceItemText(it.priceTexts?.discountedText
                    ?: "", it.priceTexts?.discountedFooterText ?: ""),
                promotionText = CabPriceItemText(it.priceTexts?.promotionMessage
                    ?: "", it.priceTexts?.promotionMessageFooter ?: ""),
                discountAndSurge = CabPriceItemText(
                    it.priceTexts?.discountAndSurgeText
                        ?: "", it.priceTexts?.discountAndSurgeFooterText ?: ""),
                voucherType = it.voucherType,
                isEnabled = it.isEnabled,
                isHurryEnabled = it.isHurryEnabled
            )
        },
        shouldUserConfirmRide = response.confirmBeforeRide,
        messageForConfirmRide = response.confirmBeforeRideMessage,
        availableWaitingItems = response.waitingItems.map {
            RideWaiting().apply {
                key = it.key
                // The waiting price is turned into a Double for RideWaiting.
                price = it.price.toDouble()
                text = it.text
            }
        },
        intercityTcv = response.intercityTcv ?: -1
    )

    /**
     * Same check as hasCategoryPricesFetchedAlready, but looked up by category id.
     */
    override fun categoryPricesAreAvailable(categoryId: Int) = servicePriceEntity
        .categoryPrices[categoryId]?.prices.isNullOrEmpty().not()

    /**
     * Both option sets get the category; fetchCategoryPricesWithOptions fails unless
     * tempSelectedOptions has one.
     */
    override fun setUserCurrentSelectedCategory(category: CabServiceTypesCategory) {
        userSelectedOptions.selectedCategory = category
        tempSelectedOptions.selectedCategory = category
    }

    override fun getUserCurrentSelectedCategory(): CabServiceTypesCategory? = userSelectedOptions.selectedCategory

    override fun getServiceTypeCategories(): List<CabServiceTypesCategory> = categories

    /**
     * Copies the given ride options into the user selected options.
     */
    override fun setOptions(options: Options?) {
        // Null options change nothing. An extra destination is replaced only when one is given,
        // while the waiting key and the hurry flag are overwritten even with null.
        options?.let {
            // Round trip counts as selected only for a roundTripPrice above zero.
            userSelectedOptions.selectedRoundTrip = it.roundTripPrice > 0
            it.extraDestination?.let { extraDestination ->
                userSelectedOptions.extraDestination = listOf(CabCoordinate(extraDestination.lat, extraDestination.lng))
            }
            userSelectedOptions.selectedWaitingKey = it.tallanoWaiting?.key
            userSelectedOptions.hurryFlag = it.hurryFlag
        }
    }


    /**
     * Takes the waiting items of the first category in the map's iteration order, or an empty list
     * when no prices are stored.
     */
    fun getWaitingItems() = if (servicePriceEntity.categoryPrices.values.isNotEmpty())
        servicePriceEntity.categoryPrices.values.first().availableWaitingItems else listOf()

    /**
     * True only for the same points in the same order, and only while categories are loaded.
     */
    override fun hasCategoriesFetchedAlready(vararg points: LatLng) = points
        .map { CabCoordinate(it.latitude, it.longitude) }
        .let { it == this.coordinates && categories.isNotEmpty() }

    override fun fetchCategoryPricesWithOptions(selectedRoundTrip: Boolean, selectedWaitingKey: String?,
                                                extraPoints: List<LatLng>,
                                                voucher: String?, hurry: String?): Observable<CabCategoryPrices> {
        // A null voucher falls back to the committed voucher.
        tempVoucher = voucher ?: this.voucher
        tempSelectedOptions.extraDestination = extraPoints.map { CabCoordinate(it.latitude, it.longitude) }
        tempSelectedOptions.selectedRoundTrip = selectedRoundTrip
        tempSelectedOptions.selectedWaitingKey = selectedWaitingKey
        tempSelectedOptions.hurryFlag = hurry
        // Only the category set through setUserCurrentSelectedCategory is priced. Without one, the
        // result is an error typed as DuplicateRequest.
        tempSelectedOptions.selectedCategory?.let {
            return fetchCategoryPrices(it, tempVoucher, isPackageDelivery, true)
        }
        return Observable.error(FetchCabPriceError.DuplicateRequest("Category Not Selected for fetching price with options"))
    }

    /**
     * Commits the last mapped response under the selected category, then copies the temp options
     * and temp voucher into the committed ones.
     */
    override fun applyCategoryPricesWithOptions() {
        val servicePriceEntity = servicePriceEntity
        tempOptionPriceEntity?.let { optionPriceEntity ->
            getUserCurrentSelectedCategory()?.let { selectedCategory ->
                servicePriceEntity.categoryPrices[selectedCategory.categoryId] = optionPriceEntity
            }
        }
        userSelectedOptions.extraDestination = tempSelectedOptions.extraDestination
        userSelectedOptions.selectedRoundTrip = tempSelectedOptions.selectedRoundTrip
        userSelectedOptions.selectedWaitingKey = tempSelectedOptions.selectedWaitingKey
        userSelectedOptions.hurryFlag = tempSelectedOptions.hurryFlag
        voucher = tempVoucher
    }

    /**
     * Prices one service type at the given coordinates with the committed options and emits its
     * total price. The tag is always "1" and priceFetchStates is not touched.
     */
    override fun fetchServiceTypePriceWithInHurry(serviceType: Int, coordinates: List<CabCoordinate>, hurry: String?) = createPriceObservable(generateRequest(listOf(serviceType), coordinates,
        userSelectedOptions.extraDestination, voucher, userSelectedOptions.selectedRoundTrip,
        userSelectedOptions.selectedWaitingKey, isPackageDelivery, 0, hurry)).map { getTotalPrice(it) }.hide()


    /**
     * Counts the active options. For example, round trip on with one extra destination and no
     * waiting key in category 3 gives 2.
     */
    fun getRideOptionsCount(categoryId: Int): Int {
        var count = 0
        if (userSelectedOptions.selectedRoundTrip) count++
        // extra destination and waiting are not counted for type 5
        if (categoryId != 5) {
            if (userSelectedOptions.extraDestination.isNotEmpty()) count++
            if (userSelectedOptions.selectedWaitingKey != null) count++
        }
        // Hurry counts only with flag "2" and a stored price whose serviceTypeId equals categoryId
        // and whose isHurryEnabled is true.
        if (userSelectedOptions.hurryFlag == "2") {
            val serviceType = getServiceTypePrice(categoryId)
            if (serviceType != null && serviceType.isHurryEnabled == true) count++
        }
        return count
    }

    /**
     * Reads the flag from the first stored category and returns false when none is stored.
     */
    fun isConfirmationNeeded() = servicePriceEntity.categoryPrices.values.firstOrNull()
        ?.shouldUserConfirmRide ?: false

    /**
     * Reads the message from the first stored category and returns "" when none is stored.
     */
    fun getConfirmationMessage() = if (servicePriceEntity.categoryPrices.values.isNotEmpty())
        servicePriceEntity.categoryPrices.values.first().messageForConfirmRide else ""

    /**
     * Only the committed options are reset; tempSelectedOptions keeps its values.
     */
    override fun resetOptions() {
        userSelectedOptions.reset()
    }

    override fun resetVoucher() {
        voucher = DEFAULT_CAB_VOUCHER
    }

    /**
     * Keeps categories and coordinates. Every category gets a fresh NotFetched() state, so
     * fetchCategoryPrices accepts new requests.
     */
    override fun resetOnlyPrices() {
        servicePriceEntity.resetPriceFields()
        categories.forEach {
            priceFetchStates[it.categoryId] = CabPriceFetchState.NotFetched()
        }
    }

    /**
     * True only for a voucher that is neither null nor empty.
     */
    fun rideVoucherIsSet() = voucher.isNullOrEmpty().not()
}
