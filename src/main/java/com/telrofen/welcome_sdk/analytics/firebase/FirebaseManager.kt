/*
 * Verifies that Firebase Analytics and Remote Config can be obtained, keeps an analytics handle
 * for logging events, and turns fetched remote-config values into A/B test objects. Call
 * checkDependencies as a probe, and call initAnalytics before any event is logged.
 * fetchRemoteConfig works asynchronously: the four experiments are registered in AbTestingManager
 * only once its fetch succeeds, so lookups made earlier, or after a failed fetch, find nothing.
 */
package com.telrofen.welcome_sdk.analytics.firebase

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.telrofen.welcome_sdk.analytics.firebase.ab_test.AbTestExperiment
import com.telrofen.welcome_sdk.analytics.firebase.ab_test.AbTestingManager
import com.telrofen.welcome_sdk.analytics.firebase.ab_test.BooleanAbTest
import com.telrofen.welcome_sdk.analytics.firebase.ab_test.DoubleAbTest
import com.telrofen.welcome_sdk.commons.exceptions.MissingFirebaseDependencyException

import timber.log.Timber

@StabilityInferred(parameters = 0)
internal object FirebaseManager {
    /**
     * This stays null until initAnalytics runs, and while it is null logEvent drops every event
     * without error, including the activation and goal events sent from AbTest.
     */
    private var analytics: FirebaseAnalytics? = null

    fun checkDependencies(context: Context) {
        // Catching Throwable rather than Exception means errors raised while the Firebase classes
        // load also become MissingFirebaseDependencyException, which is logged and rethrown as the
        // one failure type callers see.
        try {
            FirebaseAnalytics.getInstance(context)
            FirebaseRemoteConfig.getInstance()
        } catch (e: Throwable) {
            val cause = MissingFirebaseDependencyException()
            Timber.e(cause)
            throw cause
        }
    }

    fun initAnalytics(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun fetchRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // No setter is called on the builder, so the settings applied are Firebase's defaults.
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The listener runs on both success and failure. The Boolean result, which reports whether
        // new values were activated, is ignored, and only isSuccessful decides what happens.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                handleConfigFetched(firebaseRemoteConfig, task)
            }
    }

    private fun handleConfigFetched(firebaseRemoteConfig: FirebaseRemoteConfig, task: Task<Boolean>) {
        // Each block reads one key and registers a new test. Because AbTestingManager stores tests
        // with put, a later successful fetch replaces the earlier test for the same experiment.
        if (task.isSuccessful) {
            val logger = Timber.Forest

            val abTestIdScanHorizontalOrientationEnabled = AbTestExperiment.ID_SCAN_HORIZONTAL_ORIENTATION_ENABLED
            abTestIdScanHorizontalOrientationEnabled.key
                .let { key ->
                    val value = firebaseRemoteConfig.getBoolean(key)
                    logger.d("Firebase AB testing - Experiment %s - Received value:%s", key, value)
                    AbTestingManager.register(abTestIdScanHorizontalOrientationEnabled, BooleanAbTest(abTestIdScanHorizontalOrientationEnabled, value))
                }

            val abTestFaceRecognitionThreshold = AbTestExperiment.FACE_RECOGNITION_THRESHOLD
            abTestFaceRecognitionThreshold.key
                .let { key ->
                    val value = firebaseRemoteConfig.getDouble(key)
                    logger.d("Firebase AB testing - Experiment %s - Received value:%s", key, value)
                    AbTestingManager.register(abTestFaceRecognitionThreshold, DoubleAbTest(abTestFaceRecognitionThreshold, value))
                }

            val abTestIdScanIdOverlayEnabled = AbTestExperiment.ID_SCAN_ID_OVERLAY_ENABLED
            abTestIdScanIdOverlayEnabled.key
                .let { key ->
                    val value = firebaseRemoteConfig.getBoolean(key)
                    logger.d("Firebase AB testing - Experiment %s - Received value:%s", key, value)
                    AbTestingManager.register(abTestIdScanIdOverlayEnabled, BooleanAbTest(abTestIdScanIdOverlayEnabled, value))
                }

            val abTestVideoSelfieUI = AbTestExperiment.VIDEO_SELFIE_UI
            abTestVideoSelfieUI.key
                .let { key ->
                    val value = firebaseRemoteConfig.getBoolean(key)
                    logger.d("Firebase AB testing - Experiment %s - Received value:%s", key, value)
                    AbTestingManager.register(abTestVideoSelfieUI, BooleanAbTest(abTestVideoSelfieUI, value))
                }
        } else {
            // Nothing is registered on this path, so getTest keeps returning whatever an earlier
            // fetch registered, or null if none did.
            Timber.e("Firebase AB testing - Config params fetch failed!")
        }
    }

    fun logEvent(event: String) {
        analytics?.logEvent(event, null)
    }
}
