package com.solvidor.clientcore.core.api

/**
 * A callback that takes one value and returns nothing.
 */
typealias UnitOneParamCallback<A> = (A) -> Unit

/**
 * A callback that takes two values (usually an error and a result) and returns nothing.
 */
typealias UnitTwoParamCallback<A, B> = (A, B) -> Unit
