package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer

/**
 * This class passes the result on and then advances to the next module in workflow
 *
 * @property onResult BiConsumer
 * @property welcome IncodeWelcome
 */
internal class OnResultConsumer<T, U>(
    private val onResult: BiConsumer<T, U>,
    private val welcome: IncodeWelcome
) : BiConsumer<T, U> {

    override fun accept(result: T, error: U) {
        onResult.accept(result, error)
        welcome.advanceToNextModule()
    }
}
