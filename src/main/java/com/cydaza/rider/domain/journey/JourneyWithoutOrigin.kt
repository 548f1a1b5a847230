/*
 * Internal exception for a journey with no origin; it carries no message or data.
 */
package com.cydaza.rider.domain.journey

internal class JourneyWithoutOrigin : Exception()
