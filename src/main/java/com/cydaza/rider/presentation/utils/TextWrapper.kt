/*
 * Lets this package use app.imageloader's TextWrapper by its own name.
 */
package com.cydaza.rider.presentation.utils

typealias TextWrapper = app.imageloader.TextWrapper
