/*
 * Callback that receives the charge package a user picks from the list.
 */
package charge.select.ui;

import cab.tallano.passenger.data.models.charge.ChargePackage;

public interface ChargePackageSelectListener {
    void onChargePackageSelected(ChargePackage chargePackage);
}
