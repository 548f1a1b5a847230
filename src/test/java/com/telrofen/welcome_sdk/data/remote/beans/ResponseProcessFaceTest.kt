package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.FaceMatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 54 (identity check): the server's face answer as IncodeWelcome.faceMatch maps it for the check's face-match step
 * (the first ID against the selfie), whose matched and name-matched flags the step hands to the capture result.
 */
class ResponseProcessFaceTest {

    private fun faceMatchOfFirstId(confidence: Double, nameMatched: Boolean) =
        ResponseProcessFace(confidence, 0.0, 0.0, false, "", nameMatched)
            .toFaceMatchResult(listOf(IdCategory.FIRST), FaceMatch.MatchType.ID_SELFIE, null)

    @Test
    fun selfieMatchesTheFirstIdAboveSixtyPercentConfidence() {
        val matched = faceMatchOfFirstId(0.61, nameMatched = true)
        assertTrue(matched.isFaceMatched)
        assertTrue(matched.isNameMatched)
        assertEquals(0.61, matched.idConfidence, 0.0)
        assertEquals(listOf(IdCategory.FIRST), matched.idCategories)

        val notMatched = faceMatchOfFirstId(0.59, nameMatched = false)
        assertFalse(notMatched.isFaceMatched)
        assertFalse(notMatched.isNameMatched)
    }
}
