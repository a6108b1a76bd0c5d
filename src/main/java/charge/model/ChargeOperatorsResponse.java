package charge.model;

import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.passenger.data.models.charge.DorraToOperator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The operators a number can be charged through, with the user's last package payment (if any).
 */
public class ChargeOperatorsResponse extends SnappNetworkResponseModel {

    @SerializedName("operators")
    private List<DorraToOperator> operators;

    @SerializedName("packagePayment")
    private PackagePayment packagePayment;

    public List<DorraToOperator> getOperators() {
        return operators;
    }

    public PackagePayment getPackagePayment() {
        return packagePayment;
    }
}
