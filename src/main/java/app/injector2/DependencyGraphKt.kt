/*
 * Casts this activity's application to DependencyGraphProvider; an application that does not
 * implement it throws ClassCastException.
 */
package app.injector2

import app.ui.base.BaseActivity2

fun BaseActivity2.asDependencyGraphProvider(): DependencyGraphProvider {
    return application as DependencyGraphProvider
}
