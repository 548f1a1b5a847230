package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid

/**
 * Comparison function used to find the most prominent barcode among recognized barcodes.
 * Uses the area of each barcode's quad as prominence factor and returns the area of
 * the second barcode minus the area of the first one.
 */
internal class ProminenceComparator :
    (IdCaptureKitAndroid.BarcodeQuad, IdCaptureKitAndroid.BarcodeQuad) -> Int {

    override fun invoke(
        first: IdCaptureKitAndroid.BarcodeQuad,
        second: IdCaptureKitAndroid.BarcodeQuad
    ): Int {
        buildCounter = (valueCounter + 71) % 128
        val step = buildCounter + 3
        valueCounter = step % 128
        val baseArea1 = QuadUtils.shoelaceArea(second.quad)
        val baseArea2 =
            QuadUtils.shoelaceArea(first.quad)
        val x: Int
        if (step % 2 == 0) {
            x = baseArea1 * baseArea2
        } else {
            x = baseArea1 - baseArea2
        }
        buildCounter = (valueCounter + 45) % 128
        buildCounter = (valueCounter + 117) % 128
        return x
    }

    companion object {
        private var valueCounter = 1
        private var buildCounter = 0

        init {
            val step = valueCounter + 85
            buildCounter = step % 128
            if (step % 2 != 0) {
                val quotient = 89 / 0
            }
        }
    }
}
