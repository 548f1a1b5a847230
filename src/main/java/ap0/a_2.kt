/*
 * Exposes the marker value a suspending call returns when it suspends.
 */
@file:JvmName("a_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ap0

import kotlin.coroutines.intrinsics.CoroutineSingletons

fun f(): Any = CoroutineSingletons.COROUTINE_SUSPENDED
