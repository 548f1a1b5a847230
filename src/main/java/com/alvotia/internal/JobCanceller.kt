/*
 * Cancels a fixed list of scheduled jobs through JobSchedulerHelper when initialize runs with a
 * Context. It reports priority 1 and isActive false to the ContextInitializer contract.
 */
package com.alvotia.internal

import android.content.Context

class JobCanceller : ContextInitializer {
    override fun getPriority() = 1
    override fun isActive() = false

    /**
     * The list is built on first access, so it is allocated only when initialize runs. Each id is
     * passed to cancelJob in list order, with no check whether a job with that id exists.
     */
    private val idsLazy = lazy {
        listOf(
            712634712,
            823745823,
            354515,
            465626,
            712634734,
            823745845,
            4283777,
            5394888,
            1389226,
            2500337,
            231412449,
            342523560,
            32270060,
            43381171,
            612694889,
            723806000,
            224004822,
            335115933,
            85920825,
            97031936,
            404554476,
            515665587,
            2032347,
            3143458,
            4624263,
            7349223,
            15240081,
            26351192,
            712634713,
            888615,
            5478087,
            7612174,
            2650888,
            22,
            813474580,
            702363469,
            823745856
        )
    }

    override fun initialize(context: Context) {
        idsLazy.value.forEach { JobSchedulerHelper.cancelJob(context, it) }
    }

    /**
     * This runs when JobCanceller is first loaded. If the catalog value is not a String, the cast
     * throws and class initialization fails.
     */
    companion object {
        // Evaluated eagerly when the class is initialized.
        private val config = LazyStringCatalog.config.value as String
    }
}
