/*
 * Supplies the PostExecutionThread from ThreadingModule.providePostExecutionThread, which takes no
 * further inputs. CoordinatorProvider pairs this thread type with a ThreadExecutor to build a
 * SchedulerProvider2. get() here simply defers to the static provideSchedule.
 */
package app.di12;

import di.c_2;
import di.Preconditions2;
import scheduling.PostExecutionThread;

public final class ScheduleProvider implements c_2<PostExecutionThread> {
    public final ThreadingModule module;

    public ScheduleProvider(ThreadingModule module) {
        this.module = module;
    }

    public static ScheduleProvider create(ThreadingModule module) {
        return new ScheduleProvider(module);
    }

    public static PostExecutionThread provideSchedule(ThreadingModule instance) {
        return Preconditions2.checkProvidesReturn(instance.providePostExecutionThread());
    }

    @Override
    public PostExecutionThread get() {
        return provideSchedule(this.module);
    }
}
