/*
 * Exception with a fixed message for an image that could not be read from the camera.
 */
package com.cydaza.rider.presentation.renveno.screen.settings.profilephoto

class SafetyProfileCameraError : Exception("Failed to retrieve image from Camera")
