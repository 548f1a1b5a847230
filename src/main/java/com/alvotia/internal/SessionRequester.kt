package com.alvotia.internal

internal class SessionRequester(
    internal val source: WallpaperInfo,
) : Callbacks<NamedVersion> {
    override val name: String by lazy { LazyStringCatalog.settingsValue.value }
    /**
     * Exceptions from either wallpaper read reach the callback as a failed Result. They are never
     * thrown.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) = k(
        runCatching {
        TokenResult(
            name,
            NamedVersion(
                name = source.getWallpaperHash(),
                version = source.getWallpaperId()
            )
        )
    })
}
