/*
 * Thin pass-through to SuperAppRepository that also keeps a voucher category id; fetchVouchers()
 * sends whatever id is set when it is called.
 */
package app.superapp;

import javax.inject.Inject;

import io.reactivex.Observable;

import app.superapp.data.vouchers.VouchersResponse;
import app.superapp.data.vouchers.VouchersCountResponseModel;

public class VoucherDataSource {
    /**
     * Stays 0 until setCategoryId runs, so an early fetchVouchers() requests catid=0.
     */
    public long categoryId = 0;
    public final SuperAppRepository repository;

    @Inject
    public VoucherDataSource(SuperAppRepository repository) {
        this.repository = repository;
    }

    public Observable<VouchersCountResponseModel> fetchUnseenVouchersCount() {
        return this.repository.fetchUnseenVouchersCount();
    }

    public Observable<VouchersResponse> fetchVouchers() {
        return this.repository.fetchVouchers(this.categoryId);
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
