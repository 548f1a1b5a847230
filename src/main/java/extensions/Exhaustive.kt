package extensions

/**
 * Makes a when a used expression, so the compiler requires every case.
 */
val <T> T.exhaustive: T
    get() = this
