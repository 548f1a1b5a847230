package com.alvotia.internal;

public final class TaskFactory {
    public final RemoteConfig configStore;

    public TaskFactory(RemoteConfig configStore) {
            this.configStore = configStore;
        }

    public final RetryPolicy create(TaskExecutor handlerExecutor, TimeoutStepHandler timeoutStepHandler) {
        return new RetryPolicy(this.configStore, handlerExecutor, timeoutStepHandler);
    }
}
