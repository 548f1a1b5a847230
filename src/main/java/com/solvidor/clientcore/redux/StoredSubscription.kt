/*
 * Callback that Store.dispatch runs after its reducer's processAction returns true.
 */
package com.solvidor.clientcore.redux

class StoredSubscription(
    val callback: () -> Unit
)
