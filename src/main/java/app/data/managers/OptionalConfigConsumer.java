/*
 * Success callback for an optional config response that shares the result through the config
 * manager. The config is cached in the manager's field, emitted on optionalConfigSubject for live
 * observers, and written to the key-value store under a fixed key.
 */
package app.data.managers;

import cab.snapp.passenger.data.models.OptionalConfig;
import cab.snapp.passenger.data_access_layer.network.responses.OptionalConfigResponse;

import app.utils.KeyValueStore;

import io.reactivex.functions.Consumer;

public final class OptionalConfigConsumer implements Consumer<OptionalConfigResponse> {
	public final TallanoConfigDataManager configManager;

	public OptionalConfigConsumer(final TallanoConfigDataManager configManager) {
		this.configManager = configManager;
	}

	@Override
	public void accept(final OptionalConfigResponse response) {
		if (response != null) {
			configManager.optionalConfig = response.getOptionalConfig();
			configManager.optionalConfigSubject.onNext(response.getOptionalConfig());

			final OptionalConfig value = response.getOptionalConfig();

			/* save needed data on local storage */
			final KeyValueStore keyValueStore = configManager.keyValueStore;
			if (keyValueStore != null) {
				keyValueStore.put("Config_Data_Manager_Key_Optional_Config", value);
			}
		} else {
			// A null response clears the stored entry by writing null. It leaves the in-memory
			// field and the subject untouched.
			final KeyValueStore keyValueStore = configManager.keyValueStore;
			if (keyValueStore != null) {
				keyValueStore.put("Config_Data_Manager_Key_Optional_Config", null);
			}
		}
	}
}
