/*
 * Looks up items at a boxed numeric index and returns selector's result for that element. The Any?
 * overload converts the argument to Int and calls the Int overload, and both overloads update
 * companion counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

class CountryPickerItemsDefault3(selector: (Any?) -> Any?, items: List<*>) : (Any?) -> Any? {
    private val selector: (Any?) -> Any?
    private val items: List<*>

    init {
        this.selector = selector
        this.items = items
    }

    override fun invoke(p1: Any?): Any? {
        val step = flowState + 35
        flowCounter = step % 128
        val parity = step % 2
        // A non-Number argument throws ClassCastException before any lookup.
        val index = (p1 as Number).toInt()
        if (parity != 0) {
            invoke(index)
            throw NullPointerException()
        }
        return invoke(index)
    }

    fun invoke(index: Int): Any? {
        // Worked example from the initial state: the outer call sets flowCounter to 36, this line
        // sets it to 2, and step is 27, which is odd, so the selector result is returned.
        flowCounter = (flowState + 1) % 128
        val result = selector.invoke(items[index])
        val step = flowCounter + 25
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var flowState = 1
        private var flowCounter = 0
    }
}
