/*
 * Produces a ProcessorNameBuffer from a SchedulerProvider2 using MiscModule.provideUserSettings.
 * get() pulls the scheduler from the held provider and passes it to the static provide, which
 * holds the module call and the Preconditions2.checkNotNull wrap.
 */
package app.di12;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import notifications2.ProcessorNameBuffer;
import scheduling.SchedulerProvider2;

public final class SessionProvider2 implements Factory<ProcessorNameBuffer> {
    public final MiscModule coreModule;
    /**
     * Yields the SchedulerProvider2 handed to the module, read on each get().
     */
    public final Provider2<SchedulerProvider2> contextProvider;

    public SessionProvider2(MiscModule coreModule, Provider2<SchedulerProvider2> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static SessionProvider2 create(MiscModule coreModule, Provider2<SchedulerProvider2> contextProvider) {
        return new SessionProvider2(coreModule, contextProvider);
    }

    public static ProcessorNameBuffer provide(MiscModule coreModule, SchedulerProvider2 scheduler) {
        return Preconditions2.checkNotNull(coreModule.provideUserSettings(scheduler));
    }

    @Override
    public ProcessorNameBuffer get() {
        return provide(this.coreModule, this.contextProvider.get());
    }
}
