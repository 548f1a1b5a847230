/*
 * Wraps a remote OCR response by passing it whole to the OCRData constructor.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

fun ResponseOCRData.mapToOCRData(): IncodeWelcome.OCRData = IncodeWelcome.OCRData(this)
