/*
 * Network response model that holds the list of mobile numbers returned by the service, exposed
 * through a plain getter and setter.
 */
package charge.model;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.List;

public class MobileNumbersModel extends SnappNetworkResponseModel {
    public List<String> mobileNumbers;

    public List<String> getMobileNumbers() {
        return mobileNumbers;
    }

    public void setMobileNumbers(List<String> mobileNumbers) {
        this.mobileNumbers = mobileNumbers;
    }
}
