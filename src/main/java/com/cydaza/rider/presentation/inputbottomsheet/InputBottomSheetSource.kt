/*
 * Enumerates VehicleSelector and PaymentMethods as the two input bottom sheet sources.
 */
package com.cydaza.rider.presentation.inputbottomsheet

enum class InputBottomSheetSource {
    VehicleSelector,
    PaymentMethods
}
