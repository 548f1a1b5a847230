/*
 * Exception with a fixed message that reports a failure to extract a googleId from an id.
 */
package com.cydaza.rider.domain.googlePlaces

class GoogleIdNotFoundException : Exception("It was not possible to extract the googleId from the Velora Id, when trying to get location from Google Apis")
