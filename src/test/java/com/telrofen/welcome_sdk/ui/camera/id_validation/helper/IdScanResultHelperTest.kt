package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.results.IdResults
import com.telrofen.welcome_sdk.results.isScanStatusOk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 54 (identity check): the scan result that the SDK's repository makes of each side in the server's ID summary
 * (IncodeWelcomeRepository.processIdSummary), which the ID steps of the check hand on: a side the server did not
 * recognise as a document, one it recognised but could not read, and one that passes; a front-only document is a
 * passport.
 */
class IdScanResultHelperTest {

    private fun side(classified: Boolean, readable: Boolean) = AddResult(classified, readable, 0, 0)

    @Test
    fun aRecognisedReadableSideIsOk() {
        val result = side(classified = true, readable = true).createIdScanResultFromIdSummary(isPassport = false)

        assertEquals(IdResults.RESULT_OK, result.scanStatus)
        assertTrue(result.isScanStatusOk())
        assertEquals(IdType.ID, result.actualIdType)
    }

    @Test
    fun aRecognisedSideThatCannotBeReadFailsOnReadability() {
        val result = side(classified = true, readable = false).createIdScanResultFromIdSummary(isPassport = false)

        assertEquals(IdResults.RESULT_ERROR_READABILITY, result.scanStatus)
        assertFalse(result.isScanStatusOk())
    }

    @Test
    fun aSideNotRecognisedFailsOnClassificationWhateverItsReadability() {
        val result = side(classified = false, readable = true).createIdScanResultFromIdSummary(isPassport = true)

        assertEquals(IdResults.RESULT_ERROR_CLASSIFICATION, result.scanStatus)
        assertEquals(IdType.PASSPORT, result.actualIdType)
    }
}
