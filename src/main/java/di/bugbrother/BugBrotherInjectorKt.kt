/*
 * Exposes the injector by casting the Activity's Application, which fails unless the Application
 * implements it.
 */
package di.bugbrother

import android.app.Activity

val Activity.bugBrotherInjector: BugBrotherInjector
    get() = application as BugBrotherInjector
