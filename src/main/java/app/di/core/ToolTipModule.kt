package app.di.core

import account.ToolTipDismisser
import account.ToolTipDismisserContract
import app.user3.ToolTipRepository
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

/**
 * Supplies the use case that marks a tool tip as shown (read by ServiceFactory as module.k).
 */
@Module
class ToolTipModule {

    @Provides
    fun k(repository: ToolTipRepository, scheduler: SchedulerProvider2): ToolTipDismisserContract =
        ToolTipDismisser(repository, scheduler)
}
