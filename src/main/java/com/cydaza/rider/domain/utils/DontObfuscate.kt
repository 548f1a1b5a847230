package com.cydaza.rider.domain.utils

/**
 * Marks classes whose names must not be obfuscated.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DontObfuscate
