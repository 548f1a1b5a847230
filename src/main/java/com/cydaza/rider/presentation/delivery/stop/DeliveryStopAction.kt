/*
 * Names the three actions that can apply to a delivery stop.
 */
package com.cydaza.rider.presentation.delivery.stop

enum class DeliveryStopAction {
    DELETE, ADD, UPDATE
}
