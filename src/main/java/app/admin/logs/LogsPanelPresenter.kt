/*
 * Loads the admin logs and filters them by a chosen minimum level. Attaching the view subscribes
 * to getLogsUseCase. Each emitted list is turned into a filter row followed by the matching
 * entries and handed to the view. setLevel stores the new level, drops the running subscription
 * and subscribes again.
 */
package app.admin.logs

import admin.panel.GetAdminFlagsAction
import admin2.AdminPanelLog
import navigation.AdminRouter
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import io.reactivex.rxkotlin.subscribeBy
import logging3.LogLevel
import scheduling.SchedulerProvider2
import scheduling.applySchedulers

class LogsPanelPresenter(
    private val navigator: AdminRouter,
    private val getLogsUseCase: GetAdminFlagsAction,
    private val threadScheduler: SchedulerProvider2,
) : BasePresenter2<LogsPanelView>() {

    /**
     * The list runs from lowest to highest, so a sublist from one level onward means "at or above"
     * that level.
     */
    private val levels: List<LogLevel> = listOf(
        LogLevel.VERBOSE,
        LogLevel.DEBUG,
        LogLevel.INFO,
        LogLevel.WARN,
        LogLevel.ERROR
    )

    /**
     * The default is VERBOSE, so the first load shows every listed level.
     */
    private var minLevel: LogLevel = LogLevel.VERBOSE

    override fun onViewAttached() {
        super.onViewAttached()
        loadLogs()
    }

    fun setLevel(level: LogLevel) {
        minLevel = level
        // The current load is dropped before a new one starts with the new level.
        disposables.clear()
        loadLogs()
    }

    private fun loadLogs() {
        getLogsUseCase.execute()
            .map(::filterLogs)
            .applySchedulers(threadScheduler)
            .subscribeBy(
                onError = ::onLoadError,
                onNext = ::onLogsLoaded
            )
            .addTo(disposables)
    }

    private fun onLoadError(throwable: Throwable) {
        // The view may be null when detached, and then the failure is ignored.
        view?.showError()
    }

    private fun onLogsLoaded(logs: List<LogListItem>) {
        view?.showLogs(logs)
    }

    // Keeps the logs at or above the selected level, headed by the level filter item.
    private fun filterLogs(logs: List<AdminPanelLog>): List<LogListItem> {
        // For example, WARN has index 3, and subList(3, 5) gives WARN and ERROR.
        val level = levels.indexOf(minLevel)
        val filterLevels = levels.subList(level, levels.size)
        val filtered = logs.filter { it.level in filterLevels }
        // The filter row always comes first, so the list has one row even when no log matches.
        return listOf(LogListItem.FilterUI(minLevel)) + filtered.map { LogListItem.LogUI(it) }
    }
}
