/*
 * Chainable helpers that change or add an entry in a reducer's items map and record its id as
 * lastModified.
 */
package com.solvidor.clientcore.core.reducers

fun <T, U : IResourceMapReducer<T>> U.modify(id: String, fn: T.() -> Unit): U {
    items[id]?.let(fn)
    lastModified = id
    return this
}

fun <T, U : IResourceMapReducer<T>> U.new(id: String, fn: U.() -> T?): U {
    // A null result from fn adds nothing and leaves lastModified unchanged.
    fn()?.let {
        (items as MutableMap<String, T>)[id] = it
        lastModified = id
    }
    return this
}
