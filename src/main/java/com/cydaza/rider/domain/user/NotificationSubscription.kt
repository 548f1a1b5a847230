package com.cydaza.rider.domain.user

/**
 * Which notifications the rider gets: all of them, or only those about their journeys (marketing
 * declined).
 */
enum class NotificationSubscription {
    ALL,
    JOURNEY_ONLY,
}
