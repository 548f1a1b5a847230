package support

/**
 * The support chat push client under the name the push modules use: the app's PushHandler itself
 * (the one ChatServiceModule provides, which shows support chat messages as notifications).
 */
typealias SupportClient = app.notifications.push.PushHandler
