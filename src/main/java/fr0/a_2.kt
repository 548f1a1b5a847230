/*
 * Factory that provides the main coroutine dispatcher by wrapping an asynchronous handler on
 * Android's main looper; creation throws IllegalStateException when no main looper exists.
 */
package fr0

import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher as k2_2
import jr0.r_2

/**
 * Main dispatcher factory
 */
internal class a_2 : r_2 {
    override fun a(): Int = Int.MAX_VALUE / 2

    override fun b(): String =
        "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"

    override fun c(allFactories: List<r_2>): k2_2 {
        val main = Looper.getMainLooper()
            ?: throw IllegalStateException("The main looper is not available")
        return f(main.a(true))
    }
}
