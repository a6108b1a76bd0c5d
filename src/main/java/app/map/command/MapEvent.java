/*
 * The base event holds a map id, a numeric type code and a command sequence number. Subclasses fix
 * the type code through the constructor.
 */
package app.map.command;

public class MapEvent {

	public long commandSequenceNumber;
	public int id;
	public int type;

	public MapEvent(int id, int type) {
		this.id = id;
		this.type = type;
		// A value of -1 means the event is not yet tied to a command.
		commandSequenceNumber = -1L;
	}

	public final long getCommandSequenceNumber() {
		return commandSequenceNumber;
	}

	public final int getId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final void setCommandSequenceNumber(long commandSequenceNumber) {
		this.commandSequenceNumber = commandSequenceNumber;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setType(int type) {
		this.type = type;
	}

	/**
	 * This is a fluent setter: it changes this instance and returns it, so it can be chained right
	 * after construction.
	 */
	public final MapEvent withCommandSequenceNumber(long commandSequenceNumber) {
		this.commandSequenceNumber = commandSequenceNumber;
		return this;
	}
}
