package com.talbetro.vdphotoselfiecapture.config

import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration.Companion.ALLOW_CHALLENGE_RETRY
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration.Companion.JWS_TOKEN
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration.Companion.LIVE_PHOTO
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration.Companion.NGAS_FIRSTMOVEMENT_TIMEOUT
import com.talbetro.vdphotoselfiecapture.config.VDPhotoSelfieConfiguration.Companion.NGAS_TIMEOUT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 51 (selfie capture): the settings the selfie capture starts with (VDPhotoRalbeZo), as its screen
 * (RalbeZoFragment) reads them: whether the capture is a plain selfie, a live photo or a live photo with the
 * server's head-movement challenge (the challenge token, under its current or its old key), the challenge retry that
 * the app cannot switch off, and the time each head move is given.
 */
@RunWith(RobolectricTestRunner::class)
class VDPhotoSelfieConfigurationTest {

    private fun configuration(settings: Map<String, String>) =
        VDPhotoSelfieConfiguration(RuntimeEnvironment.getApplication().resources).apply { load(settings) }

    @Test
    fun byDefaultTheCaptureIsAPlainSelfie() {
        val configuration = configuration(emptyMap())

        assertFalse(configuration.isSelfieAlive())
        assertFalse(configuration.isSelfieAlivePro())
    }

    @Test
    fun aLivePhotoWithNoTokenIsTheSimpleLivenessCheck() {
        val configuration = configuration(mapOf(LIVE_PHOTO to "YES"))

        assertTrue(configuration.isSelfieAlive())
        assertFalse(configuration.isSelfieAlivePro())
    }

    @Test
    fun aLivePhotoWithATokenUnderEitherKeyIsTheChallenge() {
        for (key in listOf(JWS_TOKEN, "jws_token")) {
            val configuration = configuration(mapOf(LIVE_PHOTO to "YES", key to "header.payload.signature"))

            assertFalse(configuration.isSelfieAlive())
            assertTrue(configuration.isSelfieAlivePro())
        }
    }

    @Test
    fun theChallengeRetryStaysOnWhileTheMoveTimesFollowTheSettings() {
        val configuration = configuration(mapOf(ALLOW_CHALLENGE_RETRY to "NO", NGAS_TIMEOUT to "4",
            "ngas_firstmovement_timeout" to "15"))

        assertTrue(configuration.getBoolean(ALLOW_CHALLENGE_RETRY))
        assertEquals(listOf(4, 15), listOf(configuration.getInteger(NGAS_TIMEOUT), configuration.getInteger(NGAS_FIRSTMOVEMENT_TIMEOUT)))
    }
}
