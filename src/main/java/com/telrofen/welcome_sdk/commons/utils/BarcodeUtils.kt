/*
 * Holds two private counters; counterState starts at (1 + 111) % 128 = 112.
 */
package com.telrofen.welcome_sdk.commons.utils

object BarcodeUtils {
    private var counterSeed = 1
    private var counterState = (counterSeed + 111) % 128
}
