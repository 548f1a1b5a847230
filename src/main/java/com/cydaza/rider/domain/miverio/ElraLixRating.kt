/*
 * Wraps a single string value in a data class, so two instances are equal when their strings are
 * equal.
 */
package com.cydaza.rider.domain.miverio

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ElraLixRating(val value: String)
