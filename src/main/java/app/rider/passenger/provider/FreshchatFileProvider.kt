/*
 * Subclasses the androidx FileProvider with no changes, giving it a separate class for its own
 * manifest entry.
 */
package app.rider.passenger.provider

import androidx.core.content.FileProvider

class FreshchatFileProvider : FileProvider()
