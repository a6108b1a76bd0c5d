/*
 * Groups left, top, right and bottom float paddings into one data-class value.
 */
package app.map.ride

data class MapPaddings(val left: Float, val top: Float, val right: Float, val bottom: Float)
