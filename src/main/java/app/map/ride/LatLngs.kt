/*
 * Bundles a list of latitudes and a list of longitudes into one data-class value.
 */
package app.map.ride

data class LatLngs(val lats: List<Double>, val lngs: List<Double>)
