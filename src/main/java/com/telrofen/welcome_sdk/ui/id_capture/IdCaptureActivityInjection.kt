package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import di.koin.a_2
import di.koin.b_2

class IdCaptureActivityInjection(private val koinHolder: a_2, private val qualifier: wu0.a_2?, private val parameters: (() -> Any?)?) : () -> InitIdCaptureViewModel {

	override fun invoke(): InitIdCaptureViewModel = when (koinHolder) {
		is b_2 -> koinHolder.J2().e(InitIdCaptureViewModel::class, qualifier, parameters)
		else -> koinHolder.getKoin().e().e().e(InitIdCaptureViewModel::class, qualifier, parameters)
	}
}
