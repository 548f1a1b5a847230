/*
 * Exception with a fixed message for an image that could not be read from the gallery.
 */
package com.cydaza.rider.presentation.renveno.screen.settings.profilephoto

class SafetyProfileGalleryError : Exception("Failed to retrieve image from Gallery")
