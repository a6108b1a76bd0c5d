/*
 * Gson-mapped voucher-center settings made of a bottom-bar block and a badge, each null when
 * absent from the JSON.
 */
package cab.tallano.superapp.data.network.home;

import com.google.gson.annotations.SerializedName;

public class VoucherCenterResponse {

    @SerializedName("bottom_bar")
    private BottomBarResponse bottomBarResponse;

    @SerializedName("badge")
    private BadgeResponse badge;

    public BadgeResponse getBadgeResponse() {
        return badge;
    }

    public BottomBarResponse getBottomBarResponse() {
        return bottomBarResponse;
    }
}
