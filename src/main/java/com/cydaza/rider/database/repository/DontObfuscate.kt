/*
 * Runtime-retained marker annotation, so reflection can see it at run time.
 */
package com.cydaza.rider.database.repository

@Retention(AnnotationRetention.RUNTIME)
annotation class DontObfuscate
