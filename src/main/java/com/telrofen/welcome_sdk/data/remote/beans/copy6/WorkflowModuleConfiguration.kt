/*
 * Carries one workflow module's settings as private constructor properties, with a hashCode that
 * folds them in a fixed order and three accessors that each return a single field. hashCode and
 * the accessors also move two companion counters. isShowCloseButton and isShowExitConfirmation use
 * a counter's parity to decide whether to throw NullPointerException, so their outcome depends on
 * every earlier hashCode or accessor call on any instance. equals is the data class's generated
 * one over all constructor properties, and flag37's term is the only place a counter reaches a
 * hash value.
 */
package com.telrofen.welcome_sdk.data.remote.beans.copy6

import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Hash and accessor calls update the shared counters below, but those counters are not fields, so
 * they never take part in equals or hashCode's own inputs.
 */
@StabilityInferred(parameters = 0)
data class WorkflowModuleConfiguration(
    private val flag1: Boolean,
    private val text1: String,
    private val text2: String,
    private val text3: String,
    private val consentType: MachineLearningConsent.ConsentType,
    private val flag2: Boolean,
    private val flag3: Boolean,
    private val flag4: Boolean,
    private val flag5: Boolean,
    private val flag6: Boolean,
    private val number1: Int,
    private val number2: Int,
    private val number3: Int,
    private val idRank: IdRank?,
    private val showExitConfirmation: Boolean,
    private val flag7: Boolean,
    private val showCloseButton: Boolean,
    private val flag8: Boolean,
    private val flag9: Boolean,
    private val flag10: Boolean,
    private val flag11: Boolean,
    private val number4: Int,
    private val number5: Int,
    private val flag12: Boolean,
    private val flag13: Boolean,
    private val flag14: Boolean,
    private val flag15: Boolean,
    private val matchType: FaceMatch.MatchType,
    private val flag16: Boolean,
    private val flag17: Boolean,
    private val flag18: Boolean,
    private val flag19: Boolean,
    private val flag20: Boolean,
    private val flag21: Boolean,
    private val flag22: Boolean,
    private val number6: Int,
    private val flag23: Boolean,
    private val flag24: Boolean,
    private val flag25: Boolean,
    private val flag26: Boolean,
    private val flag27: Boolean,
    private val flag28: Boolean,
    private val flag29: Boolean,
    private val flag30: Boolean,
    private val inputSource1: EKYC.DataInputSource,
    private val flag31: Boolean,
    private val inputSource2: EKYC.DataInputSource,
    private val flag32: Boolean,
    private val inputSource3: EKYC.DataInputSource,
    private val flag33: Boolean,
    private val inputSource4: EKYC.DataInputSource,
    private val flag34: Boolean,
    private val inputSource5: EKYC.DataInputSource,
    private val flag35: Boolean,
    private val inputSource6: EKYC.DataInputSource,
    private val flag36: Boolean,
    private val inputSource7: EKYC.DataInputSource,
    private val flag37: Boolean,
    private val flag38: Boolean,
    private val flag39: Boolean,
    private val flag40: Boolean,
    private val flag41: Boolean,
    private val flag42: Boolean,
    private val screens: List<DynamicForms.Screen>
) {
    // These counters live in the companion, so every instance and every thread reads and writes
    // the same two values.
    companion object {
        // Counters advanced by the accessors and hashCode
        private var documentScanCounter = 0
        /**
         * Each update takes the sum modulo 128, so after any update a counter lies in 0..127. Only
         * idScanCounter starts at 1.
         */
        private var idScanCounter = 1
    }

    // Each call may rewrite the shared counters, so merely putting an instance in a HashMap or
    // HashSet changes what the accessors below do next.
    override fun hashCode(): Int {
        // Fields are folded in constructor order with multiplier 31, and Int overflow wraps
        // silently. Reordering or inserting a field changes every hash value.
        var result = if (flag1) 1 else 0
        // String.hashCode depends only on the characters, so equal texts give equal terms whatever
        // the instance.
        result = result * 31 + text1.hashCode()
        result = result * 31 + text2.hashCode()
        result = result * 31 + text3.hashCode()
        result = result * 31 + consentType.hashCode()
        result = result * 31 + (if (flag2) 1 else 0)
        result = result * 31 + (if (flag3) 1 else 0)
        result = result * 31 + (if (flag4) 1 else 0)
        if (flag5) {
            // Starting from idScanCounter = 1, this sets documentScanCounter to (1 + 93) % 128 =
            // 94.
            documentScanCounter = (idScanCounter + 93) % 128
        }
        result = result * 31 + (if (flag5) 1 else 0)
        result = result * 31 + (if (flag6) 1 else 0)
        // Int.hashCode() is the value itself, so number1 = 3 adds exactly 3 after the multiply.
        result = result * 31 + number1.hashCode()
        result = result * 31 + number2.hashCode()
        result = result * 31 + number3.hashCode()
        val idRankHash: Int
        // A null idRank contributes 0, and only the null case advances idScanCounter.
        if (idRank == null) {
            // Continuing the flag5 example, documentScanCounter 94 sets idScanCounter to (94 +
            // 109) % 128 = 75.
            idScanCounter = (documentScanCounter + 109) % 128
            idRankHash = 0
        } else {
            // idRank is a private val, so the null check above smart-casts it and this call never
            // sees null.
            idRankHash = idRank.hashCode()
        }
        result = result * 31 + idRankHash
        // This overwrites whatever the null-idRank branch just stored; with documentScanCounter
        // 94, idScanCounter becomes 99.
        if (showExitConfirmation) {
            idScanCounter = (documentScanCounter + 5) % 128
        }
        result = result * 31 + (if (showExitConfirmation) 1 else 0)
        result = result * 31 + (if (flag7) 1 else 0)
        result = result * 31 + (if (showCloseButton) 1 else 0)
        result = result * 31 + (if (flag8) 1 else 0)
        result = result * 31 + (if (flag9) 1 else 0)
        result = result * 31 + (if (flag10) 1 else 0)
        result = result * 31 + (if (flag11) 1 else 0)
        result = result * 31 + number4.hashCode()
        result = result * 31 + number5.hashCode()
        // Like the branches above, this only rewrites a counter, and the term added below is still
        // plain 1 or 0.
        if (flag12) {
            idScanCounter = (documentScanCounter + 67) % 128
        }
        result = result * 31 + (if (flag12) 1 else 0)
        result = result * 31 + (if (flag13) 1 else 0)
        result = result * 31 + (if (flag14) 1 else 0)
        result = result * 31 + (if (flag15) 1 else 0)
        result = result * 31 + matchType.hashCode()
        result = result * 31 + (if (flag16) 1 else 0)
        result = result * 31 + (if (flag17) 1 else 0)
        result = result * 31 + (if (flag18) 1 else 0)
        // Here documentScanCounter is rebuilt from idScanCounter: 99 gives (99 + 9) % 128 = 108,
        // and an even idScanCounter always leaves it odd.
        if (flag19) {
            documentScanCounter = (idScanCounter + 9) % 128
        }
        result = result * 31 + (if (flag19) 1 else 0)
        result = result * 31 + (if (flag20) 1 else 0)
        result = result * 31 + (if (flag21) 1 else 0)
        result = result * 31 + (if (flag22) 1 else 0)
        result = result * 31 + number6.hashCode()
        result = result * 31 + (if (flag23) 1 else 0)
        result = result * 31 + (if (flag24) 1 else 0)
        if (flag25) {
            documentScanCounter = (idScanCounter + 55) % 128
        }
        result = result * 31 + (if (flag25) 1 else 0)
        result = result * 31 + (if (flag26) 1 else 0)
        result = result * 31 + (if (flag27) 1 else 0)
        result = result * 31 + (if (flag28) 1 else 0)
        result = result * 31 + (if (flag29) 1 else 0)
        result = result * 31 + (if (flag30) 1 else 0)
        result = result * 31 + inputSource1.hashCode()
        result = result * 31 + (if (flag31) 1 else 0)
        result = result * 31 + inputSource2.hashCode()
        result = result * 31 + (if (flag32) 1 else 0)
        result = result * 31 + inputSource3.hashCode()
        if (flag33) {
            idScanCounter = (documentScanCounter + 65) % 128
        }
        result = result * 31 + (if (flag33) 1 else 0)
        result = result * 31 + inputSource4.hashCode()
        // This chains with the flag33 branch: documentScanCounter 26 makes idScanCounter (26 + 65)
        // % 128 = 91, and this then gives (91 + 29) % 128 = 120.
        if (flag34) {
            documentScanCounter = (idScanCounter + 29) % 128
        }
        result = result * 31 + (if (flag34) 1 else 0)
        result = result * 31 + inputSource5.hashCode()
        result = result * 31 + (if (flag35) 1 else 0)
        result = result * 31 + inputSource6.hashCode()
        result = result * 31 + (if (flag36) 1 else 0)
        result = result * 31 + inputSource7.hashCode()
        // Unlike every other flag, this term is 1 only when flag37 is true and documentScanCounter
        // is even, which makes next odd. documentScanCounter 120 gives 159, idScanCounter 31 and a
        // term of 1. A value of 75 gives 114, idScanCounter 114 and a term of 0.
        var flag37Hash = 0
        if (flag37) {
            val next = documentScanCounter + 39
            idScanCounter = next % 128
            if (next % 2 != 0) {
                flag37Hash = 1
            }
        }
        result = result * 31 + flag37Hash
        result = result * 31 + (if (flag38) 1 else 0)
        result = result * 31 + (if (flag39) 1 else 0)
        result = result * 31 + (if (flag40) 1 else 0)
        // With documentScanCounter 120 this gives (120 + 73) % 128 = 65, overwriting what the
        // flag37 branch stored.
        if (flag41) {
            idScanCounter = (documentScanCounter + 73) % 128
        }
        result = result * 31 + (if (flag41) 1 else 0)
        result = result * 31 + (if (flag42) 1 else 0)
        // The List hash is order-sensitive, so the same screens in a different order give a
        // different result.
        return result * 31 + screens.hashCode()
    }

    // Throws whenever documentScanCounter is odd, because next is then even. A value of 0 gives 63
    // and returns showCloseButton; 75 gives 138, stores 10 and throws.
    fun isShowCloseButton(): Boolean {
        val next = documentScanCounter + 63
        // The write comes before the parity check, so a call that throws still advances
        // idScanCounter.
        idScanCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return showCloseButton
    }

    // The field is read before the counter update, and the update never touches number4. With
    // idScanCounter = 1, documentScanCounter becomes (1 + 75) % 128 = 76.
    fun getNumber4(): Int {
        // There is no throw path, so this returns number4 whatever the counters hold.
        val counter = idScanCounter
        val value = number4
        documentScanCounter = (counter + 75) % 128
        return value
    }

    fun isShowExitConfirmation(): Boolean {
        // Adding 123 and reducing modulo 128 keeps idScanCounter in 0..127. For example,
        // documentScanCounter = 10 gives (10 + 123) % 128 = 5.
        val next = documentScanCounter + 123
        idScanCounter = next % 128
        // next is even exactly when documentScanCounter is odd, so this throws in the same states
        // as isShowCloseButton. After a first getNumber4, documentScanCounter 76 gives 199,
        // idScanCounter 71, and the call returns.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return showExitConfirmation
    }
}
