@file:JvmName("Results")

package com.alvotia.internal

// kotlin.Result for the Java callers, which can't name its box-impl and isFailure-impl: a Result is
// passed as its stored value (the value itself, or ResultKt.createFailure(error)).

@JvmName("box")
fun box(result: Result<Any?>): Any = result

@JvmName("isFailure")
fun isFailure(result: Result<Any?>): Boolean = result.isFailure
