/*
 * Runtime-retained field marker that PresenterLifecycleLinker finds by reflection to collect
 * presenters.
 */
package app.lifecycle

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterField
