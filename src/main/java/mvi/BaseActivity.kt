package mvi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * An MVI screen: sets [layoutResId], gathers the user's intents (its views and fragments [emit] them) and holds
 * the subscriptions that end with it.
 */
abstract class BaseActivity<INTENT : Any> : AppCompatActivity() {

    abstract val layoutResId: Int

    private val intentSubject = PublishSubject.create<INTENT>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
    }

    fun intents(): Observable<INTENT> = intentSubject.hide()

    fun emit(intent: INTENT) = intentSubject.onNext(intent)

    fun disposables(): CompositeDisposable = disposables

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
