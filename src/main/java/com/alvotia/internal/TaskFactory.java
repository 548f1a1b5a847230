package com.alvotia.internal;

public final class TaskFactory {
    public final ConfigStore configStore;

    public TaskFactory(ConfigStore configStore) {
            this.configStore = configStore;
        }

    public final RetryPolicy create(TaskExecutor handlerExecutor, TimeoutStepHandler timeoutStepHandler) {
        return new RetryPolicy(this.configStore, handlerExecutor, timeoutStepHandler);
    }
}
