package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Builds kotlinx.coroutines' state flows. */
object l0_2 {
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
