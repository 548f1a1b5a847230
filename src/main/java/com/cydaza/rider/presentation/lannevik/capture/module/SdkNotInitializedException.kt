/*
 * Illegal-state exception with a fixed message for an uninitialised SDK.
 */
package com.cydaza.rider.presentation.lannevik.capture.module

class SdkNotInitializedException : IllegalStateException("Incode SDK not initialized.")
