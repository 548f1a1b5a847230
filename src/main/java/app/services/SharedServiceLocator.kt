/*
 * Process-wide ServiceLocator that forwards every member to the injector held by the EvdaVelClient
 * instance. The delegate is fixed at construction, and each property read goes straight through to
 * it, so caching and fresh-object behaviour are whatever the delegate does.
 */
package app.services

import app.voice3.EvdaVelClient

class SharedServiceLocator private constructor() : ServiceLocator {

    /**
     * Read once, when this object is constructed, so EvdaVelClient.instance must already be
     * usable by then.
     */
    private val locator: ServiceLocator = EvdaVelClient.requireInstance().defaultInjector

    /**
     * Nothing is cached here; each read calls the delegate again.
     */
    override val rideService           get() = locator.rideService
    override val profileService        get() = locator.profileService
    override val paymentService        get() = locator.paymentService
    override val mapService            get() = locator.mapService
    override val analyticsTracker      get() = locator.analyticsTracker
    override val dataSource            get() = locator.dataSource
    override val callService           get() = locator.callService
    override val storageService        get() = locator.storageService
    override val mediaRouterService    get() = locator.mediaRouterService
    override val callManagerService    get() = locator.callManagerService
    override val connectionService     get() = locator.connectionService

    companion object {
        /**
         * Created when the companion is first initialised, which is when
         * EvdaVelClient.requireInstance runs; touching this earlier than the client setup makes
         * that call run too soon.
         */
        val sharedInstance = SharedServiceLocator()
    }
}
