/*
 * Exception with a fixed message for when no Google id can be extracted.
 */
package com.cydaza.rider.ondevicegeocoding

class GoogleIdNotFoundException : Exception("It was not possible to extract the googleId from the acme Id, when trying to get location from Google Apis")
