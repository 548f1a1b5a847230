package app.tasks

import wl0.b_2

class SequenceTask<V>(vararg val tasks: Task2<V>) : Task2<V> {
  override fun run(input: V): b_2 {
    // Starts from b_2.h() and applies c once per task in array order. Each task's run is called
    // during the fold.
    return tasks.fold(b_2.h()) { chain, task -> chain.c(task.run(input)) }
  }
}
