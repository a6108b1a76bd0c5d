/*
 * Holds one selectable region: a generated id, display name and value.
 */
package app.dynamicendpoint

data class DynamicEndpointRegion(val id: Int, val name: String?, val value: String?)
