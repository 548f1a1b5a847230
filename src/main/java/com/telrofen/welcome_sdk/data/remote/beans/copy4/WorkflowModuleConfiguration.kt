package com.telrofen.welcome_sdk.data.remote.beans.copy4

import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Holds workflow module settings. Every field is private and read only through the accessors
 * below; equals compares all constructor fields in declaration order and stops at the first
 * difference.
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
    private val idRank: IdRank,
    private val flag7: Boolean,
    private val flag8: Boolean,
    private val flag9: Boolean,
    private val flag10: Boolean,
    private val flag11: Boolean,
    private val flag12: Boolean,
    private val flag13: Boolean,
    private val number4: Int,
    private val number5: Int,
    private val flag14: Boolean,
    private val flag15: Boolean,
    private val flag16: Boolean,
    private val flag17: Boolean,
    private val matchType: FaceMatch.MatchType,
    private val flag18: Boolean,
    private val flag19: Boolean,
    private val flag20: Boolean,
    private val flag21: Boolean,
    private val flag22: Boolean,
    private val flag23: Boolean,
    private val flag24: Boolean,
    private val number6: Int,
    private val flag25: Boolean,
    private val flag26: Boolean,
    private val flag27: Boolean,
    private val flag28: Boolean,
    private val flag29: Boolean,
    private val flag30: Boolean,
    private val flag31: Boolean,
    private val flag32: Boolean,
    private val inputSource1: EKYC.DataInputSource,
    private val flag33: Boolean,
    private val inputSource2: EKYC.DataInputSource,
    private val flag34: Boolean,
    private val inputSource3: EKYC.DataInputSource,
    private val flag35: Boolean,
    private val inputSource4: EKYC.DataInputSource,
    private val flag36: Boolean,
    private val inputSource5: EKYC.DataInputSource,
    private val flag37: Boolean,
    private val inputSource6: EKYC.DataInputSource,
    private val flag38: Boolean,
    private val inputSource7: EKYC.DataInputSource,
    private val flag39: Boolean,
    private val flag40: Boolean,
    private val flag41: Boolean,
    private val flag42: Boolean,
    private val flag43: Boolean,
    private val flag44: Boolean,
    private val screens: List<DynamicForms.Screen>,
) {
    companion object {
        // Counters steering the scrambled control flow; some parities end in a thrown exception.
        private var flowState: Int = 0
        /**
         * flowStateShadow starts at 1 and flowState at 0. Every write is a non-negative sum taken
         * modulo 128, so both stay in 0..127. Since 128 is even, the modulo keeps a sum's parity.
         * Both live in the companion, so all instances and threads share them without
         * synchronization.
         */
        private var flowStateShadow: Int = 1
    }

    // Worked example: with flowStateShadow at its initial 1, next is 106, flowState becomes 106
    // and text1 is returned. An odd sum throws instead.
    fun getText1(): String {
        val next = flowStateShadow + 105
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text1
    }

    // Both sums differ by 56, so they share a parity. An even flowState passes both checks and
    // returns flag1. An odd one divides by zero first, throwing ArithmeticException.
    fun isFlag1(): Boolean {
        var state = flowState
        val next = state + 105
        flowStateShadow = next % 128
        val result: Boolean
        if (next % 2 == 0) {
            result = flag1
            val trap = 52 / 0
        } else {
            result = flag1
        }
        state += 49
        flowStateShadow = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    // The result of dispatch is cast; any other runtime type throws ClassCastException here.
    fun lookupFlag(): Boolean =
        dispatch(arrayOf<Any>(this@WorkflowModuleConfiguration), 1715158329, -1715158319, System.identityHashCode(this@WorkflowModuleConfiguration)) as Boolean

    // The division by zero throws before the return whenever flowState is odd, so flag21 comes
    // back only for an even flowState.
    fun isFlag21(): Boolean {
        val next = flowState + 15
        flowStateShadow = next % 128
        if (next % 2 == 0) {
            val value = flag21
            val trap = 48 / 0
            return value
        }
        return flag21
    }

    fun lookupOtherFlag(): Boolean =
        dispatch(arrayOf<Any>(this@WorkflowModuleConfiguration), -329174436, 329174437, System.identityHashCode(this@WorkflowModuleConfiguration)) as Boolean

    fun lookupMatchType(): FaceMatch.MatchType =
        dispatch(arrayOf<Any>(this@WorkflowModuleConfiguration), 384261715, -384261707, System.identityHashCode(this@WorkflowModuleConfiguration)) as FaceMatch.MatchType

    // flag19 is read before the check, but the read does not affect it. An odd flowState makes
    // next even and throws.
    fun isFlag19(): Boolean {
        val state = flowState
        val value = flag19
        val next = state + 101
        flowStateShadow = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // A null or non-Int result from dispatch fails the cast and throws.
    fun lookupNumber(): Int =
        dispatch(arrayOf<Any>(this@WorkflowModuleConfiguration), -257956499, 257956499, System.identityHashCode(this@WorkflowModuleConfiguration)) as Int

    // next has the parity of flowState + 138, which is that of flowState. Worked example:
    // flowState 0 gives shadow 125, next 138, flowState 10, and flag17 is returned.
    fun isFlag17(): Boolean {
        flowStateShadow = (flowState + 125) % 128
        val state = flowStateShadow
        val value = flag17
        val next = state + 13
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    // No parity check, so this always returns flag23 and only advances flowState.
    fun isFlag23(): Boolean {
        val state = flowStateShadow
        val value = flag23
        flowState = (state + 125) % 128
        return value
    }

    // No parity check, so this always returns flag16 and only advances flowStateShadow.
    fun isFlag16(): Boolean {
        val state = flowState
        val value = flag16
        flowStateShadow = (state + 119) % 128
        return value
    }

    // An even flowStateShadow makes next odd and divides by zero. An odd one gives an even state,
    // then an odd sum, so flag14 is returned.
    fun isFlag14(): Boolean {
        val next = flowStateShadow + 77
        var state = next % 128
        flowState = state
        val value: Boolean
        if (next % 2 != 0) {
            value = flag14
            val trap = 82 / 0
        } else {
            value = flag14
        }
        state += 105
        flowStateShadow = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // next has the parity of flowState + 96, so an odd flowState throws and an even one returns
    // flag24.
    fun isFlag24(): Boolean {
        flowStateShadow = (flowState + 33) % 128
        val state = flowStateShadow
        val value = flag24
        val next = state + 63
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    // Returns flag20 only when flowStateShadow is odd; an even value throws.
    fun isFlag20(): Boolean {
        val next = flowStateShadow + 95
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return flag20
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkflowModuleConfiguration) return false
        val confi: WorkflowModuleConfiguration = other
        if (this.flag1 != confi.flag1) return false
        if (this.text1 != confi.text1) return false
        if (this.text2 != confi.text2) return false
        if (this.text3 != confi.text3) {
            flowState = (flowStateShadow + 19) % 128
            return false
        }
        // Compared by reference, so two distinct but equal-valued objects count as different.
        if (this.consentType !== confi.consentType) return false
        if (this.flag2 != confi.flag2) {
            val next = flowState + 27
            flowStateShadow = next % 128
            return next % 2 == 0
        }
        if (this@WorkflowModuleConfiguration.flag3 != confi.flag3) return false
        if (this.flag4 != confi.flag4) return false
        if (this.flag5 != confi.flag5) return false
        if (this.flag6 != confi.flag6) {
            flowStateShadow = (flowState + 117) % 128
            return false
        }
        if (this.number1 != confi.number1) {
            val next = flowStateShadow + 49
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (this.number2 != confi.number2) return false
        if (this.number3 != confi.number3) return false
        // Reference comparison here too, same as consentType and matchType.
        if (this.idRank !== confi.idRank) return false
        if (this.flag7 != confi.flag7) return false
        if (this.flag8 != confi.flag8) return false
        if (this.flag9 != confi.flag9) {
            flowStateShadow = (flowState + 67) % 128
            return false
        }
        if (this@WorkflowModuleConfiguration.flag10 != confi.flag10) return false
        if (this.flag11 != confi.flag11) return false
        if (this.flag12 != confi.flag12) return false
        if (this.flag13 != confi.flag13) return false
        if (this@WorkflowModuleConfiguration.number4 != confi.number4) return false
        if (this.number5 != confi.number5) return false
        if (this.flag14 != confi.flag14) return false
        if (this.flag15 != confi.flag15) return false
        if (this.flag16 != confi.flag16) return false
        if (this.flag17 != confi.flag17) return false
        if (this.matchType !== confi.matchType) return false
        if (this@WorkflowModuleConfiguration.flag18 != confi.flag18) return false
        if (this@WorkflowModuleConfiguration.flag19 != confi.flag19) return false
        if (this@WorkflowModuleConfiguration.flag20 != confi.flag20) {
            flowState = (flowStateShadow + 7) % 128
            return false
        }
        if (this@WorkflowModuleConfiguration.flag21 != confi.flag21) return false
        if (this@WorkflowModuleConfiguration.flag22 != confi.flag22) return false
        if (this@WorkflowModuleConfiguration.flag23 != confi.flag23) return false
        if (this@WorkflowModuleConfiguration.flag24 != confi.flag24) return false
        if (this@WorkflowModuleConfiguration.number6 != confi.number6) return false
        if (this@WorkflowModuleConfiguration.flag25 != confi.flag25) return false
        if (this@WorkflowModuleConfiguration.flag26 != confi.flag26) return false
        if (this@WorkflowModuleConfiguration.flag27 != confi.flag27) return false
        if (this@WorkflowModuleConfiguration.flag28 != confi.flag28) return false
        if (this@WorkflowModuleConfiguration.flag29 != confi.flag29) return false
        if (this@WorkflowModuleConfiguration.flag30 != confi.flag30) return false
        if (this@WorkflowModuleConfiguration.flag31 != confi.flag31) return false
        if (this@WorkflowModuleConfiguration.flag32 != confi.flag32) return false
        // The input sources use != and so go through their equals, unlike the reference checks
        // above.
        if (this@WorkflowModuleConfiguration.inputSource1 != confi.inputSource1) return false
        if (this@WorkflowModuleConfiguration.flag33 != confi.flag33) return false
        if (this@WorkflowModuleConfiguration.inputSource2 != confi.inputSource2) return false
        if (this@WorkflowModuleConfiguration.flag34 != confi.flag34) {
            flowStateShadow = (flowState + 111) % 128
            return false
        }
        if (this.inputSource3 != confi.inputSource3) return false
        if (this.flag35 != confi.flag35) return false
        if (this.inputSource4 != confi.inputSource4) return false
        if (this.flag36 != confi.flag36) return false
        if (this.inputSource5 != confi.inputSource5) {
            flowState = (flowStateShadow + 117) % 128
            return false
        }
        if (this.flag37 != confi.flag37) {
            val next = flowState + 39
            flowStateShadow = next % 128
            return next % 2 == 0
        }
        if (this.inputSource6 != confi.inputSource6) return false
        if (this.flag38 != confi.flag38) return false
        if (this.inputSource7 != confi.inputSource7) {
            val next = flowState + 27
            flowStateShadow = next % 128
            return next % 2 == 0
        }
        if (this.flag39 != confi.flag39) return false
        if (this.flag40 != confi.flag40) return false
        if (this@WorkflowModuleConfiguration.flag41 != confi.flag41) return false
        if (this@WorkflowModuleConfiguration.flag42 != confi.flag42) return false
        if (this@WorkflowModuleConfiguration.flag43 != confi.flag43) return false
        if (this@WorkflowModuleConfiguration.flag44 != confi.flag44) return false
        // List equality requires the same size and equal screens at each position, so order
        // matters.
        return this.screens == confi.screens
    }
}
