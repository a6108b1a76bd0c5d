/*
 * Converts a map engine's camera move reason code into the caller's own reason code.
 */
package app.map.camera;

public interface MoveReasonProvider {
    int getActualReason(int mapEngineReason);
}
