/*
 * Creates two named d0_2 values and a Mutex factory that returns MutexImpl, optionally starting
 * locked.
 */
package app.concurrency.sync

import jr0.d0_2

@JvmField
val NO_OWNER = d0_2("NO_OWNER")

internal val ALREADY_LOCKED_BY_OWNER = d0_2("ALREADY_LOCKED_BY_OWNER")

fun Mutex(locked: Boolean = false): Mutex = MutexImpl(locked)

fun getNO_OWNER(): d0_2 = NO_OWNER
