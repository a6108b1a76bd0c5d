package cab.tallano.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class to hold [Voucher] state
 *
 * @property code code of the [Voucher]
 * @property title title of the [Voucher]
 * @property content content of the [Voucher]
 * @property extraTitle extra info of the [Voucher]
 * @property timeToUse time need to use the [Voucher]
 * @property voucherType type of the [Voucher]
 */
abstract class Voucher(val voucherType: Int) : Parcelable {
    /**
     * Gson writes these through the backing fields, so the private setters only stop other code;
     * each stays null when its key is absent.
     */
    @SerializedName("promotion_code")
    var code: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("extra_title")
    var extraTitle: String? = null
        private set

    @SerializedName("time_to_use")
    var timeToUse: String? = null
        private set

    /**
     * Ids and names come from separate keys, and nothing here keeps the two lists the same length.
     */
    @SerializedName("service_types_id")
    var supportedServiceTypesId: List<Int>? = null
        private set

    @SerializedName("service_types")
    var supportedServiceTypes: List<String>? = null
        private set
}
