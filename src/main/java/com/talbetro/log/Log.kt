package com.talbetro.log

/**
 * The capture SDK's log: each call goes to the platform log under the caller's tag.
 */
object Log {

    @JvmStatic
    fun e(tag: String?, message: String?) {
        android.util.Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.e(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        android.util.Log.w(tag, message.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, message: String?, throwable: Throwable?) {
        android.util.Log.w(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        android.util.Log.i(tag, message.orEmpty())
    }
}
