/*
 * Provides a new PublicWebPresenter on every request, since the method has no scope.
 */
package com.cydaza.rider.web.injector

import dagger.Module
import dagger.Provides
import app.web.PublicWebPresenter

@Module
class PublicWebModule {
    @Provides
    fun provideWebState(): PublicWebPresenter = PublicWebPresenter()
}
