package rxeffect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import io.reactivex.Observable

/**
 * Hands each item of [source] to [onEach] while this call is in composition; the subscription is disposed when
 * it leaves. A new source restarts it, a new handler does not (the latest one is called).
 */
@Composable
fun <T : Any> RxEffect(source: Observable<T>, onEach: (T) -> Unit) {
    val handler = rememberUpdatedState(onEach)
    DisposableEffect(source) {
        val disposable = source.subscribe { handler.value(it) }
        onDispose { disposable.dispose() }
    }
}
