package com.alvotia.internal;

public abstract class TaskException extends Exception {
    public final String message;

    public TaskException(String str, int i) {
        this(str);
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public TaskException(String str) {
        super(str);
        this.message = str;
    }

    public static final class ExecutionFailedException extends TaskException {
        public ExecutionFailedException() {
            this("An error occurred during the task execution.");
        }

        public ExecutionFailedException(String str) {
            super("Reason: " + str, 0);
        }
    }

    public static final class MainThreadException extends TaskException {
        public MainThreadException() {
            this("You must not call this method from the main thread.");
        }

        public MainThreadException(String str) {
            super("Reason: " + str, 0);
        }
    }
}
