package cabapp

import featureapp.CoreFeatureApp

/**
 * The cab (ride hailing) feature app.
 */
class CabApplication : CoreFeatureApp()
