/*
 * Gives Logger2 implementations shared formatting. Tagged and formatted calls all end in the
 * subclass's log, with the LogTag's enum name used as the string tag.
 */
package app.logging4

abstract class AbstractLogger : Logger2 {

    val lock = Any()

    @Volatile
    var enabled: Boolean = false

    /**
     * Uses String.format, so a pattern that doesn't match args throws here.
     */
    override fun logFormatted(tag: String, message: String, vararg args: Any )
            = log(tag,message.format(*args))

    override fun logTagged(tag: Logger2.LogTag, message: String, vararg args: Any) = logFormatted(tag.name,message,*args)
    override fun logTag(tag: Logger2.LogTag, message: String) = log(tag.name,message)



}
