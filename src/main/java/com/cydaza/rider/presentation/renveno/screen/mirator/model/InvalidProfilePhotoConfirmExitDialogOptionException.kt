/*
 * Exception with a fixed message for an unrecognised ProfilePhotoConfirmExitDialogOption value.
 */
package com.cydaza.rider.presentation.renveno.screen.mirator.model

class InvalidProfilePhotoConfirmExitDialogOptionException : Exception("Invalid ProfilePhotoConfirmExitDialogOption ")
