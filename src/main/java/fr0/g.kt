package fr0

import kotlinx.coroutines.MainCoroutineDispatcher as k2_2
import coroutines2.x0_2

/**
 * Base class of the dispatchers that run on an Android handler.
 */
sealed class g : k2_2(), x0_2 {

    /**
     * Implementations must return another instance of this sealed type.
     */
    abstract fun b1(): g
}
