package superapplication

import featureapp.CoreFeatureApp

/**
 * The super-app (services home) feature app.
 */
class SuperApplication : CoreFeatureApp()
