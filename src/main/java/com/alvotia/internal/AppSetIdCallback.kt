/*
 * Wraps an app set ID result as a StringIntPair, scope first and id second, and passes it to the
 * wrapped callback.
 */
package com.alvotia.internal

import com.google.android.gms.appset.AppSetIdInfo

internal class AppSetIdCallback(
    private val callback: (StringIntPair) -> Unit
) : (AppSetIdInfo) -> Unit {
    override fun invoke(inv: AppSetIdInfo) {
        val id = inv.id
        val scope = inv.scope
        val value = StringIntPair(
            scope,
            id
        )
        return callback.invoke(value)
    }
}
