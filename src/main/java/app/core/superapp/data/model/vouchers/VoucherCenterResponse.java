package app.core.superapp.data.model.vouchers;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/**
 * The answer of the voucher list (vouchercenter/v1/user/list). Nothing in the build reads its
 * contents yet.
 */
public class VoucherCenterResponse extends SnappNetworkResponseModel {
}
