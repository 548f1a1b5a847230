/*
 * Injects dependencies into an Android service of the given type.
 */
package service

import android.app.Service

interface ServiceInjector<SERVICE : Service> {

    fun inject(service: SERVICE)
}
