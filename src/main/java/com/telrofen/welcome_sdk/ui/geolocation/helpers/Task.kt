/*
 * Collects success listeners and, on each onSuccess call, hands the result to every registered
 * listener in the order they were added.
 */
package com.telrofen.welcome_sdk.ui.geolocation.helpers

class Task<T> {
    private val listeners: MutableList<OnSuccessListener<T>> = ArrayList()

    fun interface OnSuccessListener<T> {
        fun onSuccess(o: T)
    }

    private fun dispatch(o: T) {
        for (listener in listeners) {
            listener.onSuccess(o)
        }
    }

    /**
     * Results are not kept, so a listener added later misses earlier results.
     */
    fun addOnSuccessListener(onSuccessListener: OnSuccessListener<T>) {
        listeners.add(onSuccessListener)
    }

    fun onSuccess(result: T) {
        dispatch(result)
    }
}
