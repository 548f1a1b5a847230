/*
 * Implements DriverProfileFetch by handing each load straight to
 * DriverProfileRepository.getProfile.
 */
package app.driverprofile

class DriverProfileFetcher(private val resource: DriverProfileRepository): DriverProfileFetch {
    override fun loadDriverProfile(journeyId: String) = resource.getProfile(journeyId)
}
