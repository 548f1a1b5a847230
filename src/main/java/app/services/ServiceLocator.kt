/*
 * Declares the set of call-related services the voice layer reads: call actions, event sources,
 * scheduling, push handling, call control and audio routing. Implementations decide whether each
 * read yields a new object or a cached one.
 */
package app.services

import app.call.CallController
import app.call.CallController2
import app.concurrency.SchedulerProvider
import app.messaging2.CallPushHandler
import app.telecom.MediaRouter
import solvidor.call.CallAnswerer
import solvidor.call.CallEnder
import solvidor.call.CallHangupSource
import solvidor.call.CallInviteCancelSource
import solvidor.call.CallRejecter
import solvidor.call.CallStarter

interface ServiceLocator {
    val rideService: CallStarter
    val profileService: CallEnder
    val paymentService: CallRejecter
    val mapService: CallAnswerer
    /**
     * The only member not tied to calls directly; it supplies the executors used for background
     * and main-thread work.
     */
    val dataSource: SchedulerProvider
    val analyticsTracker: CallPushHandler
    val callService: CallInviteCancelSource
    val storageService: CallController
    val mediaRouterService: MediaRouter
    val callManagerService: CallController2
    val connectionService: CallHangupSource
}
