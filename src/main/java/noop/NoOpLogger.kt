package noop

import android.content.Context
import app.logging4.AbstractLogger

/**
 * A logger that writes nothing; LoggerSet sorts it first.
 */
class NoOpLogger : AbstractLogger() {

    override fun initialize(context: Context) = Unit

    override fun finish(isSuccessful: Boolean) = Unit

    override fun log(tag: String, message: String) = Unit
}
