package app.flow

/** A state holder that can be read and written: kotlinx.coroutines' MutableStateFlow. */
typealias w_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
