package app.di12

import dagger.Module

/**
 * Included by ApplicationModule2; it declares no bindings of its own.
 */
@Module
class AppServicesModule
