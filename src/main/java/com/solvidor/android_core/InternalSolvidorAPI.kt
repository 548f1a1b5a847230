/*
 * Callers must opt in before using declarations marked with this annotation.
 */
package com.solvidor.android_core

@RequiresOptIn
annotation class InternalSolvidorAPI
