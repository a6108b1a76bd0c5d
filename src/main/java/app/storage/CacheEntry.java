/*
 * Holds one cached JSON payload under a string key, with an integer type and a last-modified time.
 * It extends DBFlow's BaseModel, which supplies the row save, update, delete and load calls.
 * Public fields and their accessors read and write the same values, and nothing is checked for
 * null.
 */
package app.storage;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CacheEntry extends BaseModel {

	public String key;

	public String jsonString;

	public long lastModificationTimestamp;

	public int type;

	public String getJsonString() {
		return jsonString;
	}

	public String getKey() {
		return key;
	}

	public long getLastModificationTimestamp() {
		return lastModificationTimestamp;
	}

	public int getType() {
		return type;
	}

	public void setJsonString(String jsonString) {
		this.jsonString = jsonString;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLastModificationTimestamp(long lastModificationTimestamp) {
		this.lastModificationTimestamp = lastModificationTimestamp;
	}

	public void setType(int type) {
		this.type = type;
	}
}
