/*
 * Turns WorkManager status updates for one work request into an RxJava stream that emits each
 * WorkInfo change and completes once the work reaches a finished state. observeWorkInfo builds the
 * query and returns a cold Observable. Each subscription runs observeState, which registers its
 * own LiveData observer and ties that observer's removal to the subscription's disposal.
 */
package com.telrofen.welcome_sdk.commons.services

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.util.UUID
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

object WorkManagerObserver {
    /**
     * Observe/watch the work status by providing the WorkManager and the workId
     */
    @JvmStatic
    fun observeWorkInfo(
        workManager: WorkManager,
        workId: UUID
    ): r_2<WorkInfo> {
        // All six states are listed, so the state filter admits every status and the query narrows
        // only by ID.
        val workQuery = WorkQuery.Builder
            .fromIds(arrayListOf(workId))
            .addStates(
                mutableListOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.RUNNING,
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED
                )
            ).build()
        // The query is built once, but every subscriber gets a fresh LiveData observation. Because
        // observeForever runs inside create, subscription has to happen on the main thread.
        return r_2.create { emitter ->
            observeState(
                workManager,
                workQuery,
                workId,
                emitter
            )
        }
    }

    private fun observeState(
        workManager: WorkManager,
        workQuery: WorkQuery,
        workId: UUID,
        emitter: t_2<WorkInfo>
    ) {
        val workInfosLiveData = workManager.getWorkInfosLiveData(workQuery)
        val workListObserver = Observer { workInfos: List<WorkInfo>? ->
            if (workInfos != null && !workInfos.isEmpty()) {
                for (workInfo in workInfos) {
                    if (workInfo.id == workId) {
                        emitter.onNext(workInfo)

                        // SUCCEEDED, FAILED and CANCELLED count as finished. onComplete also
                        // disposes the emitter, which triggers the cancellable below and removes
                        // the observer.
                        if (workInfo.state.isFinished) {
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
        workInfosLiveData.observeForever(workListObserver)
        // removeObserver also requires the main thread, so removal is posted there.
        emitter.setCancellable {
            Handler(Looper.getMainLooper()).post {
                workInfosLiveData.removeObserver(workListObserver)
            }
        }
    }
}
