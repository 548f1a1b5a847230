/*
 * Serves as a two-argument callback that pairs a document validation result with its OCR data.
 * Around that it steps two counters, kept modulo 128.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.DocumentValidationResult
import kotlin.jvm.internal.Lambda

internal object SetUpDocumentValidationListenersLambda: Lambda<Pair<DocumentValidationResult, IncodeWelcome.OCRData>>(2), Function2<DocumentValidationResult, IncodeWelcome.OCRData, Pair<DocumentValidationResult, IncodeWelcome.OCRData>> {
    private var stateA: Int = 1

    private var stateB: Int = 0

    init {
        stateB = (stateA + 73) % 128
        if ((stateA + 73) % 2 != 0) {
            throw NullPointerException()
        }
    }


    /**
     * Returns first to second in that order. The also block only updates stateB, so the pair comes
     * back unchanged.
     */
    private fun toPair(first: DocumentValidationResult, second: IncodeWelcome.OCRData): Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
        stateB = (stateA + 3) % 128
        return (first to second).also {
            stateB = (stateA + 125) % 128
            if ((stateA + 125) % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
    override fun invoke(p1: DocumentValidationResult, p2: IncodeWelcome.OCRData): Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
        stateA = (stateB + 121) % 128
        val result = toPair(p1, p2)
        stateA = (stateB + 39) % 128
        return result
    }
}
