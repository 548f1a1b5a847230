package com.talbetro.vddocumentcapture.config

import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.ADVANCED_DETECTION_ENABLED
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.CLOSE_BUTTON
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.CUT_IMAGE
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.ENABLE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.MEGAPIXELS
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.OBVERSE_FLASH
import com.talbetro.vddocumentcapture.config.VDDocumentConfiguration.Companion.ONLY_OBVERSE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 51 (driving-licence capture): the settings the document capture starts with, the app's developer settings
 * loaded over the capture's defaults as VDSydeVio.startWithDocumentIDs does, and the only-obverse setting that decides
 * whether the capture asks for the reverse.
 */
@RunWith(RobolectricTestRunner::class)
class VDDocumentConfigurationTest {

    private fun configuration(settings: Map<String, String>) =
        VDDocumentConfiguration(RuntimeEnvironment.getApplication().resources).apply { load(settings) }

    @Test
    fun developerSettingsOverrideDefaultsExceptProtectedAndInvalidOnes() {
        val configuration = configuration(mapOf(CLOSE_BUTTON to "YES", OBVERSE_FLASH to "maybe", MEGAPIXELS to "2",
            CUT_IMAGE to "YES", "nosuchsetting" to "YES"))

        assertTrue(configuration.getBoolean(CLOSE_BUTTON))
        // A value its validator refuses leaves the default in place.
        assertFalse(configuration.getBoolean(OBVERSE_FLASH))
        // Protected settings keep the capture's own values and are not offered as keys.
        assertEquals(8, configuration.getInteger(MEGAPIXELS))
        assertFalse(configuration.getBoolean(CUT_IMAGE))
        assertFalse(configuration.getKeys().contains(MEGAPIXELS))
    }

    @Test
    fun aDeprecatedKeySetsItsCurrentSetting() {
        val configuration = configuration(mapOf(ENABLE_RECTANGLE_DETECTION_AFTER_SMART_DETECTION to "YES"))

        assertTrue(configuration.getBoolean(ADVANCED_DETECTION_ENABLED))
    }

    @Test
    fun onlyObverseIsEitherAFlagOrAListOfDocuments() {
        val flag = configuration(mapOf(ONLY_OBVERSE to "YES"))
        assertTrue(flag.isOnlyObverseBooleanAndTrue())
        assertNull(flag.onlyObverseDocuments)

        val list = configuration(mapOf(ONLY_OBVERSE to "ES_IDCard_2006;;ES_DrivingLicense_2013;"))
        assertFalse(list.isOnlyObverseBooleanAndTrue())
        assertEquals(listOf("ES_IDCard_2006", "ES_DrivingLicense_2013"), list.onlyObverseDocuments)
        assertTrue(list.isOnlyObverse)

        // The default: a flag that is off, so every document needs its reverse.
        val default = configuration(emptyMap())
        assertFalse(default.isOnlyObverse)
        assertNull(default.onlyObverseDocuments)
    }
}
