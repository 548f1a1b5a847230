/*
 * Exception with a fixed message for an unrecognised ProfilePhotoConfirmExitDialogOption value.
 */
package com.cydaza.rider.presentation.renveno.screen.settings.profilephoto.model

class InvalidProfilePhotoConfirmExitDialogOptionException : Exception("Invalid ProfilePhotoConfirmExitDialogOption ")
