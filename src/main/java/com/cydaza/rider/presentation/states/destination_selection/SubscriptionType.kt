/*
 * Names the two subscription actions: subscribing or disposing.
 */
package com.cydaza.rider.presentation.states.destination_selection

enum class SubscriptionType {
    SUBSCRIBE, DISPOSE
}
