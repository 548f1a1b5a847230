/*
 * Coroutine exception handler that, only on API levels 26 and 27, forwards exceptions to the
 * thread's uncaught-exception pre-handler, which it finds by reflection. The reflective lookup
 * runs once, and its result, a method or null, is cached in a volatile field.
 */
package fr0

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler as l0_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception pre-handler
 */
@Suppress("unused")
private class b_2
    : AbstractCoroutineContextElement(l0_2.Key),
    l0_2 {

    // The object itself marks the lookup as not yet done, since null is a valid cached result
    // meaning no usable method.
    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    private fun K0(): Method? {
        val current = _preHandler
        if (current !== this) return current as Method?
        val declared = try {
            val me = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            if (Modifier.isPublic(me.modifiers) && Modifier.isStatic(me.modifiers)) me else null
        } catch (t: Throwable) {
            null
        }
        _preHandler = declared
        return declared
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // use reflection to find "preHandler"
        if (Build.VERSION.SDK_INT in 26..27) {
            (K0()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
