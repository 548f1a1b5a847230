/*
 * Binds the BannerController interface to a new BannerManager on every injection.
 */
package com.cydaza.rider.presentation.states.injector

import banner2.BannerController
import banner2.BannerManager
import dagger.Module
import dagger.Provides

@Module
class BannerModule {

	@Provides
	fun provideBannerController(): BannerController = BannerManager()
}
