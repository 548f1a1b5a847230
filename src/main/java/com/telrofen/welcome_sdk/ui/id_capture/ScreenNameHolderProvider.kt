package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import di.koin.KoinHolder
import di.koin.ScopedKoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier as ValueSource

/**
 * Resolves the [ScreenNameHolder] from the holder's own scope when it has one,
 * otherwise from the root scope.
 */
internal class ScreenNameHolderProvider(
    private val koinHolder: KoinHolder,
    private val valueSource: ValueSource?,
    private val defaultValue: (() -> ParametersHolder)?
) : () -> ScreenNameHolder {
    override fun invoke(): ScreenNameHolder =
        if (koinHolder is ScopedKoinHolder) {
            koinHolder.scope.get(ScreenNameHolder::class, valueSource, defaultValue)
        } else {
            koinHolder.koin.get(ScreenNameHolder::class, valueSource, defaultValue)
        }
}
