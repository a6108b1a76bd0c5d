package cab.tallano.mapmodule.mapbox;

import app.map.camera.MoveReasonProvider;

public final class MoveReasonMapper implements MoveReasonProvider {
    // Maps Mapbox camera move reasons onto the module's reason codes.
    @Override
    public int getActualReason(int mapEngineReason) {
        // Reason 1 stays 1, reason 2 becomes 3, and every other value, including 0 or negatives,
        // becomes 2.
        if (mapEngineReason != 1) {
            return mapEngineReason != 2 ? 2 : 3;
        }
        return 1;
    }
}
