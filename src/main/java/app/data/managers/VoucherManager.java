/*
 * Voucher pages are fetched straight from the data layer. The voucher count is cached in a
 * BehaviorSubject that replays its latest value to new subscribers and can be zeroed locally by
 * the clear methods.
 */
package app.data.managers;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.snapp.passenger.data_access_layer.network.responses.GeneralVoucherResponse;
import cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class VoucherManager {
	/**
	 * Starts empty, so until a count is emitted getValue returns null and both clear methods do
	 * nothing.
	 */
	public BehaviorSubject<VoucherCountResponse> voucherCountSubject;

	public TallanoDataLayer dataLayer;

	public VoucherManager(final TallanoDataLayer dataLayer) {
		voucherCountSubject = BehaviorSubject.create();
		this.dataLayer = dataLayer;
	}

	/**
	 * Call data_access_layer to get vouchers.
	 *
	 * @param page page of vouchers to load
	 */
	public Observable<GeneralVoucherResponse> getVoucher(final int page) {
		return dataLayer.getVouchers(page);
	}

	/**
	 * clear voucher count
	 */
	public void clearVoucherCount() {
		if (voucherCountSubject.getValue() != null) {
			final cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse voucherCountResponse =
					voucherCountSubject.getValue();
			// The cached response object is changed in place and the same instance is re-emitted,
			// so current subscribers see the zero.
			voucherCountResponse.setCount(0);
			voucherCountSubject.onNext(voucherCountResponse);
		}
	}

	/**
	 * clear count of rewards
	 */
	public void clearRewardCount() {
		if (voucherCountSubject.getValue() != null) {
			final cab.snapp.passenger.data_access_layer.network.responses.VoucherCountResponse voucherCountResponse =
					voucherCountSubject.getValue();
			// Reward, discount and compound counts are zeroed together while the main count keeps
			// its value.
			voucherCountResponse.setRewardCount(0);
			voucherCountResponse.setDiscountCount(0);
			voucherCountResponse.setCompoundCount(0);
			voucherCountSubject.onNext(voucherCountResponse);
		}
	}

	/**
	 * Get the voucher count from the data layer
	 */
	public Observable<VoucherCountResponse> getVoucherCount() {
		// doOnNext runs a VoucherCountConsumer bound to this manager for each emitted count before
		// passing it downstream.
		return dataLayer.getVoucherCount().doOnNext(new VoucherCountConsumer(this));
	}

	/**
	 * Get voucher subject
	 */
	public Observable<VoucherCountResponse> getVoucherSubject() {
		// hide exposes a plain observable, so callers cannot cast it back to the subject and push
		// values.
		return voucherCountSubject.hide();
	}
}
