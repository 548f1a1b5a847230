package com.alvotia.internal

internal class InstalledAppsSetter(
    private val value: List<String>
) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(p1: ConfigPayloadHolder) {
        // The same list instance is assigned, not a copy of it.
        p1.installedApps = value
    }
}
