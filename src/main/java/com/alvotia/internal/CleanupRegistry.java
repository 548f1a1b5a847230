/*
 * Runs a fixed list of context tasks, gated by a version number kept in secure preferences.
 * runIfNeeded runs the active tasks at once, then queues runPending on a handler executor.
 * runPending runs the inactive tasks and then stores version 2. A task runs only when its priority
 * is greater than the stored version, so once 2 is stored nothing runs. Each task's failure is
 * swallowed, so one task cannot stop the others.
 */
package com.alvotia.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import collections.ListUtils;

public final class CleanupRegistry {
    public static final String versionKey = (String) LazyStringCatalog.versionLazy.getValue();
    /**
     * List order is the run order within each pass.
     */
    public static final List<? extends ContextInitializer> tasks = ListUtils.listOf(new ContextInitializer[]{
    new RemoteConfigLoader(),
    new DatabaseCleanupTask(),
    new JobCanceller(),
    new TrailingSuffixCleaner(),
    new SdkInitializer()});

    public static void runIfNeeded(Context context) {
        String prefsName = PreferenceStore.PREFS_NAME;
        Integer completedVersion = null;
        try {
            String storedValue = PreferenceStore.readSecure(versionKey);
            // A stored value that fails to parse is deleted and then counts as missing, which is
            // 0.
            completedVersion = storedValue != null ? Integer.parseInt(storedValue) : null;
        } catch (Throwable th) {
            PreferenceStore.removeSecure(versionKey);
        }
        // Example: with nothing stored the version is 0, and 2 > 0, so both passes go ahead. A
        // stored 2 skips everything, including the final version write.
        if (2 > (completedVersion != null ? completedVersion : 0)) {
            Iterable<? extends ContextInitializer> iterable = tasks;
            ArrayList<ContextInitializer> activeTasks = new ArrayList<>();
            for (ContextInitializer element : iterable) {
                if (element.isActive()) {
                    activeTasks.add(element);
                }
            }
            for (ContextInitializer initializer : activeTasks) {
                int requiredVersion = initializer.getPriority();
                String taskPrefsName = PreferenceStore.PREFS_NAME;
                Integer currentTaskVersion = null;
                try {
                    String storedValue = PreferenceStore.readSecure(versionKey);
                    // The version is read again for each task, with the same handling of
                    // unparseable values.
                    currentTaskVersion = storedValue != null ? Integer.parseInt(storedValue) : null;
                } catch (Throwable th2) {
                    PreferenceStore.removeSecure(versionKey);
                }
                // Example: with 1 stored, a priority-1 task is skipped and a priority-2 task runs.
                if (requiredVersion > (currentTaskVersion != null ? currentTaskVersion : 0)) {
                    try {
                        initializer.initialize(context);
                    } catch (Throwable th3) {
                    }
                }
            }
            // Inactive tasks are handed to this executor instead of running inline.
            new HandlerExecutor(PriorityLevel.Primary.instance, true).execute(() -> {
                runPending(context);
            });
        }
    }

    public static final void runPending(Context context) {
        Iterable<? extends ContextInitializer> iterable = tasks;
        ArrayList<ContextInitializer> pendingTasks = new ArrayList<>();
        for (ContextInitializer element : iterable) {
            if (!element.isActive()) {
                pendingTasks.add(element);
            }
        }
        for (ContextInitializer initializer : pendingTasks) {
            int requiredVersion = initializer.getPriority();
            String taskPrefsName = PreferenceStore.PREFS_NAME;
            Integer currentTaskVersion = null;
            try {
                String storedValue = PreferenceStore.readSecure(versionKey);
                currentTaskVersion = storedValue != null ? Integer.parseInt(storedValue) : null;
            } catch (Throwable th) {
                PreferenceStore.removeSecure(versionKey);
            }
            if (requiredVersion > (currentTaskVersion != null ? currentTaskVersion : 0)) {
                try {
                    initializer.initialize(context);
                } catch (Throwable th2) {
                }
            }
        }
        String prefsName = PreferenceStore.PREFS_NAME;
        // This write happens only after every pending task has been tried. If the process stops
        // before it, the old value stays and the tasks are eligible again on the next call.
        PreferenceStore.writeSecure(versionKey, Integer.valueOf(2));
    }
}
