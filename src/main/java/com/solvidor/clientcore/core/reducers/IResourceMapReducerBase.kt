package com.solvidor.clientcore.core.reducers

/**
 * A reducer state that keeps its resources in a map by id and remembers the last id it changed.
 */
interface IResourceMapReducer<T> {
    val items: Map<String, T>
    var lastModified: String?
}
