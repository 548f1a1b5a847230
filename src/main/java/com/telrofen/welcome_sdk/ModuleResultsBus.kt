package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Bus on which a module's screens publish the module's result (for example an ID scan that ends
 * because the camera permission was declined); the flow running the module listens on [results].
 */
object ModuleResultsBus {
    private val subject: PublishSubject<BaseResult> = PublishSubject.create()

    val results: Observable<BaseResult>
        get() = subject

    @JvmStatic
    fun publish(result: BaseResult) {
        subject.onNext(result)
    }
}
