package version

/**
 * The app version that cache entries are checked against. The manifest declares no version code,
 * so this is 1, the version the other caches (experiments) are built with.
 */
object AppVersion {
    fun current(): Int = 1
}
