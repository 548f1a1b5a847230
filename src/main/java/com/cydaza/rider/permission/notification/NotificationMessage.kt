package com.cydaza.rider.permission.notification

/**
 * One sample notification shown on the notification permission screen.
 */
data class NotificationMessage(
    val title: String,
    val subtitle: String,
    val etaTime: String,
)
