/*
 * Returns null for any argument through a single shared instance built when the companion loads.
 * Each call runs invoke, then invokeTyped, and both step the shared flowCounter and flowState
 * modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

class CountryPickerItemsDefault1 : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        val step = flowState + 49
        // Both counters stay in 0..127: they start at 0 and 1, and every update adds a positive
        // constant to a non-negative value before taking % 128.
        flowCounter = step % 128
        val parity = step % 2
        val result = invokeTyped(p1)
        if (parity != 0) {
            val divided = 7 / 0
        }
        flowCounter = (flowState + 31) % 128
        return result
    }

    fun invokeTyped(p1: Any?): Void? {
        // Worked example: after init flowState is 105, so invoke makes flowCounter 26; here
        // flowState becomes 123, step is 194, flowCounter becomes 66, and the even step returns
        // null.
        flowState = (flowCounter + 97) % 128
        val step = flowState + 71
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }

    companion object {
        private var flowCounter = 0
        private var flowState = 0

        @JvmField
        val instance: CountryPickerItemsDefault1

        init {
            flowState = 1
            instance = CountryPickerItemsDefault1()
            // flowCounter is still 0, so step is 105 and flowState ends at 105.
            val step = flowCounter + 105
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
