/*
 * Exception with a fixed message for an unrecognised MiraTorConfirmDeleteDialogOption value.
 */
package com.cydaza.rider.presentation.renveno.screen.mirator.model

class InvalidMiraTorConfirmDeleteDialogOptionException : Exception("Invalid MiraTorConfirmDeleteDialogOption ")
