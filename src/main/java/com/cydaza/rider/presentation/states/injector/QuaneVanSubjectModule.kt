/*
 * Provides a QuaneVanSubject built with no arguments; the class and method are open, so a subclass
 * can override this binding.
 */
package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.journey.state2.QuaneVanSubject

@Module
open class QuaneVanSubjectModule {
	@Provides
	@Reusable
	open fun provideQuaneVanSubject(): QuaneVanSubject = QuaneVanSubject()
}
