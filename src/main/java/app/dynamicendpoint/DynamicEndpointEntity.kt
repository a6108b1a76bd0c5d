package app.dynamicendpoint

/**
  * @param odeNumber number entered by the user
  * @param odeRegion value of the selected region
  */
data class DynamicEndpointEntity(val odeNumber: String, val odeRegion: String)
