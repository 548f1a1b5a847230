package app.tasks

import io.reactivex.Completable as b_2

class SequenceTask<V>(vararg val tasks: Task2<V>) : Task2<V> {
  override fun run(input: V): b_2 {
    // Starts from b_2.complete() and applies c once per task in array order. Each task's run is called
    // during the fold.
    return tasks.fold(b_2.complete()) { chain, task -> chain.andThen(task.run(input)) }
  }
}
