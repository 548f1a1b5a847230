package permission

/**
 * What the rationale dialog shown before a permission request says, and whether it is shown.
 * A null title, message or negative text leaves that part out.
 */
interface RationaleConfig {
    fun title(permissions: List<Permission>): String?
    fun message(permissions: List<Permission>): String?
    fun negativeButtonText(): String?
    fun positiveButtonText(): String
    fun isRationaleEnabled(): Boolean
}

/**
 * Makes the rationale configuration; defaults gives one that shows no rationale, so permissions
 * are asked for straight away.
 */
fun interface RationaleConfigFactory {
    fun create(): RationaleConfig

    companion object {
        val defaults: RationaleConfigFactory = RationaleConfigFactory {
            object : RationaleConfig {
                override fun title(permissions: List<Permission>): String? = null
                override fun message(permissions: List<Permission>): String? = null
                override fun negativeButtonText(): String? = null
                override fun positiveButtonText(): String = "OK"
                override fun isRationaleEnabled(): Boolean = false
            }
        }
    }
}
