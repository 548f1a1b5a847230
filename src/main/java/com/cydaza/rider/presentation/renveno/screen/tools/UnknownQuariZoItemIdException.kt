/*
 * Exception with a fixed message for an unknown QuariZo item id.
 */
package com.cydaza.rider.presentation.renveno.screen.tools

class UnknownQuariZoItemIdException : Exception("Unknown Safety Info Item ID")
