/*
 * A callback that receives deadlines, on their own or tied to a version name.
 */
package app.distribution.factories

interface UpdateListener {
    fun notifyDeadline(deadline: Long)
    fun notifyVersionDeadline(versionName: String, deadline: Long)
}
