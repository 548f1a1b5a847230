/*
 * Resolves the Application or Context from a Koin scope. Any exception from the lookup becomes an
 * ErrorWithMessage that tells the caller to register androidContext() in the KoinApplication
 * setup.
 */
package koin.android.ext

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope as DependencyScope
import error.ErrorWithMessage

fun DependencyScope.resolveApplication(): Application {
    try {
        // A null qualifier and null parameters ask for the plain, unqualified binding.
        return get(Application::class, null, null)
    } catch (err: Exception) {
        throw ErrorWithMessage(
            "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
        )
    }
}

fun DependencyScope.resolveContext(): Context {
    try {
        return get(Context::class, null, null)
    } catch (err: Exception) {
        throw ErrorWithMessage(
            "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
        )
    }
}
