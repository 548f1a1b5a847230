package service

import android.app.Service

internal interface ServiceInjector<SERVICE : Service> {

    /**
     * Supplies the dependencies of the given Android service.
     */
    fun inject(service: SERVICE)
}
