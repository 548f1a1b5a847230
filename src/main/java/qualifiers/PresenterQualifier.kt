package qualifiers

import javax.inject.Qualifier

/**
 * Marks the presenter a screen gets injected, apart from other bindings of the same type.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterQualifier
