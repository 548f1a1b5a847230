/*
 * Builds EvdaVelViewModel from the shared service locator and throws for any other requested
 * class.
 */
package app.evdavel.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.services.SharedServiceLocator

class EvdaVelViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EvdaVelViewModel::class.java)) {
            // Arguments are positional, so their order matters: mapService becomes the answerer,
            // rideService the starter, paymentService the rejecter, profileService the ender,
            // connectionService the hangup source, callService the invite-cancel source and
            // dataSource the scheduler provider.
            return EvdaVelViewModel(
                SharedServiceLocator.sharedInstance.mapService,
                SharedServiceLocator.sharedInstance.rideService,
                SharedServiceLocator.sharedInstance.paymentService,
                SharedServiceLocator.sharedInstance.profileService,
                SharedServiceLocator.sharedInstance.connectionService,
                SharedServiceLocator.sharedInstance.callService,
                SharedServiceLocator.sharedInstance.dataSource,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
