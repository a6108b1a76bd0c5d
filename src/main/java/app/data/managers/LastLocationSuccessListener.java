package app.data.managers;

import app.location.FusedLocationProviderClient;
import app.location.m_2;
import j.j.a.f.p.OnSuccessListener;

public final class LastLocationSuccessListener implements OnSuccessListener {
    public final LocationDataManager viewModel;

    /**
     * The settings response is not read; success only triggers the last-location lookup. If the
     * client is null, nothing is emitted for this request.
     */
    @Override
    public final void onSuccess(Object obj) {
        LocationDataManager manager = this.viewModel;
        m_2 locationSettingsResponse = (m_2) obj;
        FusedLocationProviderClient fusedLocationClient = manager.fusedLocationClient;
        if (fusedLocationClient != null) {
            fusedLocationClient.getLastLocation().addOnCompleteListener(new LocationCompleteListener(manager));
        }
    }

    public LastLocationSuccessListener(LocationDataManager manager) {
        this.viewModel = manager;
    }
}
