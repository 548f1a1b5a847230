/*
 * Wraps Retrofit's RxJava 2 adapters so errors from each reactive return type pass through
 * ServerExceptionMapper. get asks the RxJava2CallAdapterFactory first, then chooses a wrapper by
 * raw return type. A null from either step lets Retrofit try its next factory.
 */
package app.network.retrofit

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Flowable as h
import io.reactivex.Maybe as l
import io.reactivex.Observable as r_2

internal class CallAdapterFactories(private var rxAdapter: RxJava2CallAdapterFactory) :
    CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Asked before the type check, so every return type reaches rxAdapter, and its result may
        // be null.
        val adapter = rxAdapter.get(returnType, annotations, retrofit)

        // Each raw type goes to the wrapper whose adapt returns that type: for example, Single
        // (a0_2) goes to FlowableErrorCallAdapter.
        return when (getRawType(returnType)) {
            l::class.java -> adapter?.let { MaybeErrorCallAdapter(adapter as CallAdapter<Any, l<Any>>)}
            r_2::class.java -> adapter?.let { ResultErrorCallAdapter(adapter as CallAdapter<Any, r_2<Any>>)}
            b_2::class.java -> adapter?.let { SingleErrorCallAdapter(adapter as CallAdapter<Any, b_2>)}
            a0_2::class.java -> adapter?.let { FlowableErrorCallAdapter(adapter as CallAdapter<Any, a0_2<Any>>)}
            h::class.java -> adapter?.let { CompletableErrorCallAdapter(adapter as CallAdapter<Any, h<Any>>)}
            else -> null
        }
    }

    companion object {
        fun create(): CallAdapter.Factory = CallAdapterFactories(RxJava2CallAdapterFactory.create())
    }
}
