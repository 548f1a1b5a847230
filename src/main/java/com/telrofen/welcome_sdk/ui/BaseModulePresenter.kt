package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.Subject

/**
 * Base of the presenters of a module's screens: they hand the module's result to the bus the
 * flow waits on.
 */
abstract class BaseModulePresenter(view: BaseView) : BasePresenter {

    /** Publishes the module's result on the bus of the module. */
    open fun <T : BaseResult> publishResult(bus: Subject<T>, result: T) {
        bus.onNext(result)
    }

    /** Publishes the module's result on the bus shared by all modules. */
    open fun publishResultOnModuleBus(result: BaseResult) {
        ModuleResultsBus.publish(result)
    }

    override fun onDestroy() {
    }
}
