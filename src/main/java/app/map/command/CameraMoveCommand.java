/*
 * A map event of type 2002 that carries an integer code for why the camera moved.
 */
package app.map.command;

public final class CameraMoveCommand extends MapEvent {

	public int reason;

	public CameraMoveCommand(int id, int reason) {
		super(id, 2002);
		this.reason = reason;
	}

	public final int getReason() {
		return reason;
	}

	/**
	 * Only the reason code 1 counts as a move made by the user.
	 */
	public final boolean isMovingByUser() {
		return reason == 1;
	}

	public final void setReason(int reason) {
		this.reason = reason;
	}
}
