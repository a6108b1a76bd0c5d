/*
 * Converts Google Maps camera-move reason codes into the reason codes the map module publishes,
 * keeping gesture and developer-animation values and folding everything else into one code.
 */
package mapmodule.google.config;

import app.map.camera.MoveReasonProvider;

public final class CameraMoveReasonMapper implements MoveReasonProvider {
    private static final int GOOGLE_REASON_GESTURE = 1;
    private static final int GOOGLE_REASON_DEVELOPER_ANIMATION = 3;

    // Maps Google's camera move reasons onto the module's reason codes
    @Override
    public int getActualReason(final int reason) {
        switch (reason) {
            case GOOGLE_REASON_GESTURE:
                return 1;
            case GOOGLE_REASON_DEVELOPER_ANIMATION:
                return 3;
            // Any other input, including Google's API-animation value 2 and unknown values,
            // becomes 2.
            default:
                return 2;
        }
    }
}
