/*
 * Network response model that holds the charge packages offered to the user, and picks the package
 * to preselect.
 */
package charge.model;

import cab.tallano.passenger.data.models.charge.ChargePackage;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.ArrayList;

public class ChargePackagesModel extends SnappNetworkResponseModel {
    public ArrayList<ChargePackage> packages;

    /**
     * Returns null when the list is null or empty. Otherwise it returns the first package whose
     * isDefault() is true, or the first package if none is flagged. For example, with packages [A,
     * B*, C*] where * marks a default, it returns B.
     */
    public ChargePackage getDefaultPackage() {
        if (getPackages() == null || getPackages().size() < 1) {
            return null;
        }
        for (ChargePackage aPackage : getPackages()) {
            if (aPackage.isDefault()) {
                return aPackage;
            }
        }
        return getPackages().get(0);
    }

    public ArrayList<ChargePackage> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<ChargePackage> packages) {
        this.packages = packages;
    }
}
