package app.config2

object ConfigTags {
    /**
     * Log tag for configuration warnings.
     */
    val className: String = BaseConfiguration::class.java.simpleName
}
