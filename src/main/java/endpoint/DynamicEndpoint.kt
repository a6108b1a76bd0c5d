package endpoint

/** The QA endpoint choice (number and region); the app's own model under the name the splash uses. */
typealias DynamicEndpoint = app.dynamicendpoint.DynamicEndpointEntity
