package app.tasks

import io.reactivex.Completable as b_2

/**
 * The splash and startup coordinators describe their steps with TaskListBuilder's sequential,
 * parallel and fireAndForget; this builds the same tree as buildTask.
 */
fun coordinateCompletableTasks(init: TaskListBuilder<Unit>.() -> Unit): b_2 = buildTaskWithoutInput(init)
