/*
 * Network response for the voucher list, mapping the items and categories arrays into lists of
 * VoucherResponse and VoucherCategory.
 */
package app.superapp.data.vouchers;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VouchersResponse extends SnappNetworkResponseModel {

    /**
     * The JSON key is items, not vouchers; either list is returned as stored and is null if its
     * key is absent.
     */
    @SerializedName("items")
    private List<VoucherResponse> vouchers;
    @SerializedName("categories")
    private List<VoucherCategory> categories;

    public List<VoucherCategory> getCategories() {
        return categories;
    }

    public List<VoucherResponse> getVouchersList() {
        return vouchers;
    }
}
