/*
 * Marks fields and is kept at runtime, so reflection can find it.
 */
package com.cydaza.rider.lifecycle

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Presenter
