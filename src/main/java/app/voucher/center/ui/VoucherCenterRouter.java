/*
 * Router for the voucher center unit; it adds no navigation of its own.
 */
package app.voucher.center.ui;

import cab.snapp.arch.protocol.BaseRouter;

public class VoucherCenterRouter extends BaseRouter<VoucherCenterInteractor> {
}
