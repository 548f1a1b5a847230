package fr0

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Main dispatcher, or null when it cannot be created.
 */
@JvmField
internal val a: g? = runCatching {
    // Any failure, including a missing main looper, leaves this null instead of throwing during
    // initialization.
    f(Looper.getMainLooper().a(true))
}.getOrNull()

/**
 * Creates a handler for this looper, asynchronous when [async] is set.
 */
@VisibleForTesting
internal fun Looper.a(async: Boolean): Handler {
    if (!async) return Handler(this)
    // API 28 and later expose createAsync, which is called reflectively.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, this) as Handler
    }
    // Older levels use the three-argument constructor, and if it is absent a plain synchronous
    // handler is returned.
    val ctor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
    } catch (ex: NoSuchMethodException) {
        @Suppress("DEPRECATION")
        return Handler(this)
    }
    // Passing true requests asynchronous message delivery.
    return ctor.newInstance(this, null, true)
}

@Volatile
private var choreographer: Choreographer? = null

/**
 * Creates a dispatcher that runs on this handler.
 */
@JvmName("b")
@JvmOverloads
fun Handler.b(name: String? = null): g = f(this, name)
