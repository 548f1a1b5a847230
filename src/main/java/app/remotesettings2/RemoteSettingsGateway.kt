package app.remotesettings2

/** The remote settings store under the name the splash authorization module uses. */
typealias RemoteSettingsGateway = RemoteSettingsRepository
