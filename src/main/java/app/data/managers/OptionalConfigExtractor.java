/*
 * Mapping function that pulls the OptionalConfig out of its response wrapper, returning null for a
 * null response rather than throwing.
 */
package app.data.managers;

import cab.snapp.passenger.data.models.OptionalConfig;
import cab.snapp.passenger.data_access_layer.network.responses.OptionalConfigResponse;

import io.reactivex.functions.Function;

public final class OptionalConfigExtractor implements Function<OptionalConfigResponse, OptionalConfig> {
	public static final OptionalConfigExtractor instance = new OptionalConfigExtractor();

	@Override
	public OptionalConfig apply(final OptionalConfigResponse response) {
		return response != null ? response.getOptionalConfig() : null;
	}
}
