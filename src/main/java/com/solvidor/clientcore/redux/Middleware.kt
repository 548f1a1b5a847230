package com.solvidor.clientcore.redux

/**
 * The first middleware is outermost: compose(a, b)(h) yields a(b(h)). A null entry is skipped.
 */
fun compose(vararg d: Middleware?): Middleware {
    return { handler ->
        d.filterNotNull().reversed().fold(handler) { handler2: Dispatch, dec: Middleware -> dec(handler2) }
    }
}
