/*
 * Provides the SOS pieces. PanicButtonAction combines a Selectable with AlvaLinPresenter.
 * SosTooltip is a presenter whose SosTooltipResource is built over MigratingKeyValueStore and
 * which runs on SchedulerProvider2.
 */
package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import app.alvalin.AlvaLinPresenter
import safety2.PanicButtonAction
import safety2.PanicButtonActionImpl
import safety.SosTooltip
import safety2.SosTooltipPresenter
import safety2.SosTooltipResource
import scheduling.SchedulerProvider2
import selection.Selectable
import storage.migration.MigratingKeyValueStore

@Module
internal class SosModule {
	@Provides
	fun provideTelephonyState(telephonyResource: Selectable, stateResource: AlvaLinPresenter): PanicButtonAction {
		return PanicButtonActionImpl(telephonyResource, stateResource)
	}
	@Provides
	fun provideSosTooltip(sosTooltipResource: SosTooltipResource, threadScheduler: SchedulerProvider2): SosTooltip {
		return SosTooltipPresenter(sosTooltipResource, threadScheduler)
	}
	/**
	 * The return type is inferred as SosTooltipResource, which is what provideSosTooltip above
	 * depends on.
	 */
	@Provides
	fun provideSosTooltipResource(eventCounterResource: MigratingKeyValueStore) = SosTooltipResource(eventCounterResource)
}
