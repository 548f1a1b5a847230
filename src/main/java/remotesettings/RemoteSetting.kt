package remotesettings

/** A remote setting key, as the hired journey screen names it. */
typealias RemoteSetting = app.remotesettings2.RemoteSettingKey
