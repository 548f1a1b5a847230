/*
 * Supplies InitIdCaptureViewModel on demand as a no-argument function, taking it from a Koin scope
 * when the holder is scoped and from the global Koin container otherwise.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import di.koin.KoinHolder as a_2
import di.koin.ScopedKoinHolder as b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IdCaptureActivityInjection(private val koinHolder: a_2, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> InitIdCaptureViewModel {

	/**
	 * The scoped case is checked first so a b_2 holder uses its own scope; qualifier and
	 * parameters pass through unchanged, and every invoke runs a fresh Koin lookup.
	 */
	override fun invoke(): InitIdCaptureViewModel = when (koinHolder) {
		is b_2 -> koinHolder.scope.get(InitIdCaptureViewModel::class, qualifier, parameters)
		else -> koinHolder.koin.get(InitIdCaptureViewModel::class, qualifier, parameters)
	}
}
