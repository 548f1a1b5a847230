package com.solvidor.clientcore.utils

/**
 * An Option that holds value, null included (unlike Option.of).
 */
fun <T> some(value: T): Option<T> = Option.Some(value)

/**
 * An Option with nothing in it: the field is left as it is.
 */
fun <T> none(): Option<T> = Option.None()
