package app.config2

object ConfigTags {
    /**
     * Log tag for configuration warnings; the reflection API types it as nullable.
     */
    val className: String? = BaseConfiguration::class.simpleName
}
