/*
 * Maps a numeric index to selector(items[index]) and returns that result. The Any? overload
 * unboxes the argument and delegates to the Int overload, and both overloads advance companion
 * counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

class CountryPickerItemsDefault2(selector: (Any?) -> Any?, items: List<*>) : (Any?) -> Any? {
    private val selector: (Any?) -> Any?
    private val items: List<*>

    init {
        this.selector = selector
        this.items = items
    }

    override fun invoke(p1: Any?): Any? {
        flowCounter = (flowState + 79) % 128
        // A non-Number argument throws ClassCastException here, and an index outside items throws
        // from the list lookup.
        val result = invoke((p1 as Number).toInt())
        flowState = (flowCounter + 99) % 128
        return result
    }

    fun invoke(index: Int): Any? {
        val step = flowState + 19
        flowCounter = step % 128
        if (step % 2 == 0) {
            selector.invoke(items[index])
            throw NullPointerException()
        }
        return selector.invoke(items[index])
    }

    companion object {
        private var flowState = 0
        private var flowCounter = 1
    }
}
