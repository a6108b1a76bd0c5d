package mapapp

import featureapp.CoreFeatureApp

/**
 * The map feature app.
 */
class MapApplication : CoreFeatureApp()
