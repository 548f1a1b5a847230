package com.telrofen.welcome_sdk.commons.scopes

import javax.inject.Scope

/**
 * Scope of the components that live as long as the SDK's session with the application.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
