/*
 * Assigns its list to any ListHolder passed in, replacing the old list.
 */
package com.alvotia.internal

class SetListAction(val items: List<String>) : (ListHolder) -> Unit {
    override fun invoke(holder: ListHolder) {
        holder.list = items
    }
}
