/*
 * Runs Android runtime permission requests through the Dexter library and turns the results into
 * PermissionOutcome values or a per-permission map. Most public requests first ask
 * permissionChecker for the current state. A GRANTED answer goes straight to the callback.
 * Otherwise a Dexter request is built against the held activity, and one of three private listener
 * classes converts Dexter's response. The notification and location paths also track analytics
 * events through companion helpers before passing the outcome back. The activity is held weakly,
 * so the multi-permission requests are skipped without calling back once it is gone.
 */
package com.cydaza.rider.permission

import analytics2.AnalyticsTracker
import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.permission.PermissionAnalyticsEvent.LocationNativePermissionResultEvent
import com.cydaza.rider.permission.PermissionAnalyticsEvent.NotificationsNativeAllowTapEvent
import com.cydaza.rider.permission.PermissionAnalyticsEvent.NotificationsNativeAllowViewEvent
import com.cydaza.rider.permission.PermissionAnalyticsEvent.PermissionScreen
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import logging3.loggerOf
import java.lang.ref.WeakReference

/**
 * permissionChecker's GRANTED or DENIED answer decides whether Dexter is involved at all.
 */
class DexterPermissionRequester(
    activity: AppCompatActivity,
    private val analyticsService: AnalyticsTracker,
    private val permissionChecker: PermissionRequester,
) : PermissionRequester2 {

    /**
     * Weak so this requester does not keep the activity alive. getActivity() returns null after
     * the activity is collected.
     */
    private val activityRef = WeakReference(activity)

    override fun requestSingle(permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit) {
        // Only fine location decides the shortcut. When it is not granted, both fine and coarse
        // are requested.
        val permissions = AppPermission.FineLocationPermission.permissions
        when (permissionChecker.checkAndRequest(permissions)) {
            // This already-granted path tracks no analytics event. The Dexter path tracks
            // LocationNativePermissionResultEvent.
            PermissionState2.GRANTED -> permissionResult(PermissionRequester2.PermissionOutcome.GRANTED)
            PermissionState2.DENIED -> {
                val locationPermissions = AppPermission.LocationPermissions.permissions
                requestPermissionsWithListener(locationPermissions, permissionResult)
            }
        }
    }

    override fun requestFrom(
        permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit,
        source: PermissionScreen,
    ) {
        val permissions = AppPermission.NotificationPermission.permissions
        val permissionState = permissionChecker.checkAndRequest(permissions)
        // The view event is tracked before any request, whenever the state is not GRANTED.
        trackIfNotGranted(permissionState, source)
        // Both branches of requestIfNotGranted go through this lambda, so the tap event is tracked
        // even when the state was already GRANTED. Example: an already granted state tracks one
        // tap event with the mapped GRANTED response and no view event.
        requestIfNotGranted(permissionState, permissions) { permissionOutcome ->
            notifySourcedResult(this, source, permissionResult, permissionOutcome)
        }
    }

    override fun requestAfterDenial(permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit) {
        // Camera and contacts each hold exactly one permission, as the single() call in
        // requestIfNotGranted requires.
        val permissions = AppPermission.CameraPermission.permissions
        val permissionState = permissionChecker.checkAndRequest(permissions)
        requestIfNotGranted(permissionState, permissions, permissionResult)
    }

    override fun requestPermanent(permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit) {
        val permissions = AppPermission.ContactsPermission.permissions
        val permissionState = permissionChecker.checkAndRequest(permissions)
        requestIfNotGranted(permissionState, permissions, permissionResult)
    }

    /**
     * Results reach the caller as a map from name to granted, not as one outcome. Dexter errors
     * here are only logged as warnings, and permissionResult is not called.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun requestAll(permissionResult: (Map<String, Boolean>) -> Unit) {
        val permissions = AppPermission.AudioAndPhonePermissions.permissions
        getActivity()?.let {
            Dexter.withContext(getActivity())
                .withPermissions(permissions)
                .withListener(createMultiCallbackListener { multiProm -> notifyMultiResult(permissionResult, multiProm) })
                .withErrorListener { e1 -> logMultiPermissionWarning(this, e1) }
                .check()
        }
    }

    /**
     * Used by the location path. The multi-state listener reduces the report to one outcome, which
     * notifyPermissionGranted tracks and forwards. The error listener only logs and does not call
     * permissionResult.
     */
    private fun requestPermissionsWithListener(
        permissions: List<String>,
        permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit,
    ) {
        getActivity()?.let {
            Dexter.withContext(getActivity())
                .withPermissions(permissions)
                .withListener(
                    createMultiStateListener { outcome ->
                        notifyPermissionGranted(
                            this,
                            permissionResult,
                            outcome,
                        )
                    },
                )
                .withErrorListener { e1 -> logMultiPermissionError(this, e1) }
                .check()
        }
    }

    /**
     * Used by requestIfNotGranted for the one-permission sets. The listener turns Dexter's single
     * response into an outcome, and errors are only logged.
     */
    private fun requestSinglePermission(permission: String, permissionListener: PermissionListener) {
        Dexter.withContext(getActivity())
            .withPermission(permission)
            .withListener(permissionListener)
            .withErrorListener { e1 -> logSinglePermissionError(this, e1) }
            .check()
    }

    private fun getActivity(): AppCompatActivity? {
        return activityRef.get()
    }

    private fun createMultiCallbackListener(requestResult: (Map<String, Boolean>) -> Unit): MultiplePermissionsListener {
        return MultiPermissionsCallbackListener(requestResult)
    }

    private fun createMultiStateListener(requestResult: (PermissionRequester2.PermissionOutcome) -> Unit): MultiplePermissionsListener {
        return MultiPermissionsStateListener(requestResult, this)
    }

    private fun createSingleStateListener(requestResult: (PermissionRequester2.PermissionOutcome) -> Unit): PermissionListener {
        return SinglePermissionStateListener(requestResult)
    }

    /**
     * Shared by requestFrom, requestAfterDenial and requestPermanent. GRANTED answers at once
     * without Dexter, and DENIED starts a single-permission Dexter request.
     */
    private fun requestIfNotGranted(
        permissionState: PermissionState2,
        permissions: List<String>,
        permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit,
    ) {
        when (permissionState) {
            PermissionState2.GRANTED -> permissionResult(PermissionRequester2.PermissionOutcome.GRANTED)

            PermissionState2.DENIED -> {
                // single() throws unless the list holds exactly one permission, so only one-entry
                // AppPermission sets may be passed here.
                val permission = permissions.single()
                requestSinglePermission(
                    permission,
                    createSingleStateListener(permissionResult),
                )
            }
        }
    }

    /**
     * Reports each granted and denied permission by name for requestAll.
     */
    private class MultiPermissionsCallbackListener(
        private val requestResult: (Map<String, Boolean>) -> Unit,
    ) : MultiplePermissionsListener {

        override fun onPermissionRationaleShouldBeShown(
            permissions: List<PermissionRequest?>?,
            token: PermissionToken?,
        ) {
            // Continuing the token goes straight on to the system dialog, so this listener shows
            // no rationale of its own.
            token?.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            val grantedPermissions =
                report.grantedPermissionResponses.map { it.permissionName to true }
            val deniedPermissions =
                report.deniedPermissionResponses.map { it.permissionName to false }
            // Denied pairs come last, so a name present in both lists would map to false. Names in
            // neither list are absent. Example: RECORD_AUDIO granted with READ_PHONE_NUMBERS and
            // CALL_PHONE denied gives {RECORD_AUDIO=true, READ_PHONE_NUMBERS=false,
            // CALL_PHONE=false}.
            requestResult((grantedPermissions + deniedPermissions).toMap())
        }
    }

    /**
     * Collapses a location report into one outcome. It holds the requester to reach its
     * coarse-location check.
     */
    private class MultiPermissionsStateListener(
        private val requestResult: (PermissionRequester2.PermissionOutcome) -> Unit,
        private val requester: DexterPermissionRequester,
    ) : MultiplePermissionsListener {

        override fun onPermissionRationaleShouldBeShown(
            permissions: List<PermissionRequest?>?,
            token: PermissionToken?,
        ) {
            token?.continuePermissionRequest()
        }

        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            // Order matters: a permanent denial wins over any grant. Examples: fine permanently
            // denied and coarse granted gives PERMANENT_DENIED. Fine denied but not permanently,
            // with coarse granted, gives GRANTED through the coarse check. Both denied gives
            // DENIED.
            when {
                report.isAnyPermissionPermanentlyDenied -> {
                    requestResult(PermissionRequester2.PermissionOutcome.PERMANENT_DENIED)
                }

                report.areAllPermissionsGranted() -> requestResult(PermissionRequester2.PermissionOutcome.GRANTED)

                checkCoarseLocationGranted(requester, report) -> requestResult(PermissionRequester2.PermissionOutcome.GRANTED)

                else -> requestResult(PermissionRequester2.PermissionOutcome.DENIED)
            }
        }
    }

    /**
     * Maps Dexter's single-permission response to an outcome and splits denials into permanent and
     * ordinary ones.
     */
    private class SinglePermissionStateListener(
        private val requestResult: (PermissionRequester2.PermissionOutcome) -> Unit,
    ) : PermissionListener {

        override fun onPermissionDenied(response: PermissionDeniedResponse) {
            if (response.isPermanentlyDenied) {
                requestResult(PermissionRequester2.PermissionOutcome.PERMANENT_DENIED)
            } else {
                requestResult(PermissionRequester2.PermissionOutcome.DENIED)
            }
        }

        override fun onPermissionGranted(response: PermissionGrantedResponse) {
            requestResult(PermissionRequester2.PermissionOutcome.GRANTED)
        }

        override fun onPermissionRationaleShouldBeShown(permissions: PermissionRequest, token: PermissionToken?) {
            token?.continuePermissionRequest()
        }
    }

    /**
     * True only when coarse location is among the granted responses. An empty granted list gives
     * false.
     */
    private fun hasCoarseLocationGranted(report: MultiplePermissionsReport): Boolean {
        val reportFlow = report.grantedPermissionResponses
        return if (reportFlow.isNotEmpty()) {
            reportFlow.any { it.permissionName == Manifest.permission.ACCESS_COARSE_LOCATION }
        } else false
    }

    /**
     * Errors from requestAll are logged at warning level, while the other paths log at error
     * level.
     */
    private fun logMultiPermissionWarning(requester: DexterPermissionRequester, e1: DexterError) {
        loggerOf(requester).warning("ERROR ${e1.name}")
    }

    private fun logMultiPermissionError(requester: DexterPermissionRequester, e1: DexterError) {
        loggerOf(requester).error("ERROR ${e1.name}")
    }

    private fun logSinglePermissionError(requester: DexterPermissionRequester, e1: DexterError) {
        loggerOf(requester).error("ERROR ${e1.name}")
    }

    /**
     * With only two states, any non-GRANTED state here means DENIED.
     */
    private fun trackIfNotGranted(permissionState: PermissionState2, source: PermissionScreen) {
        if (permissionState != PermissionState2.GRANTED) {
            analyticsService.track(NotificationsNativeAllowViewEvent(source))
        }
    }

    /**
     * The helpers take the requester explicitly so they can reach its private analyticsService.
     */
    companion object {

        private fun notifySourcedResult(
            requester: DexterPermissionRequester,
            source: PermissionScreen,
            permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit,
            result: PermissionRequester2.PermissionOutcome,
        ) {
            // The tap event is recorded before the caller receives the result.
            requester.analyticsService.track(
                NotificationsNativeAllowTapEvent(
                    result.toRequestState(),
                    source,
                ),
            )
            permissionResult(result)
        }

        private fun notifyPermissionGranted(
            requester: DexterPermissionRequester,
            permissionResult: (PermissionRequester2.PermissionOutcome) -> Unit,
            outcome: PermissionRequester2.PermissionOutcome,
        ) {
            // For example, PERMANENT_DENIED is tracked as ALREADY_DENIED.
            val permissionResponse = outcome.toRequestState()
            requester.analyticsService.track(LocationNativePermissionResultEvent(permissionResponse))
            permissionResult(outcome)
        }

        /**
         * Forwards the map unchanged, and no analytics is tracked for requestAll.
         */
        private fun notifyMultiResult(
            permissionResult: (Map<String, Boolean>) -> Unit,
            result: Map<String, Boolean>,
        ) {
            permissionResult(result)
        }

        /**
         * Lets the nested listener class reach the instance's coarse-location check.
         */
        private fun checkCoarseLocationGranted(
            requester: DexterPermissionRequester,
            report: MultiplePermissionsReport,
        ) = requester.hasCoarseLocationGranted(report)
    }
}
