package remotesettings

/** The remote settings reader, as the hired journey screen names it. */
typealias GetRemoteSettingsUseCase = app.remotesettings2.RemoteSettingsReader
