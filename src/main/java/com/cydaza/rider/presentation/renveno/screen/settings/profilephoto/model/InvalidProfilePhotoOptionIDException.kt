/*
 * Exception with a fixed message for an unrecognised ProfilePhotoOption ID.
 */
package com.cydaza.rider.presentation.renveno.screen.settings.profilephoto.model

class InvalidProfilePhotoOptionIDException : Exception("Invalid ProfilePhotoOption ID ")
