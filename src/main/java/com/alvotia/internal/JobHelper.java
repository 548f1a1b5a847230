/*
 * Runs a job for AlvotiaJobService by starting the SDK lifecycle with a ProtectionStarter and
 * scheduling the job's completion on a HandlerExecutor after a delay, one minute unless
 * runJobWithTimeout is called directly.
 */
package com.alvotia.internal;

import android.app.job.JobParameters;
import android.content.Context;

import com.alvotia.AlvotiaJobService;

import java.util.concurrent.TimeUnit;

public final class JobHelper {

    public static void runJob(AlvotiaJobService jobService, JobParameters jobParameters) {
        // One minute is 60,000 ms.
        runJobWithTimeout(jobService, jobParameters, TimeUnit.MINUTES.toMillis(1L));
    }

    // Finishes the job once the timeout elapses.
    public static void runJobWithTimeout(final AlvotiaJobService jobService, final JobParameters jobParameters, long timeout) {
        Context context = jobService.getApplicationContext();
        DelayedRunnable delayedRunnable = new DelayedRunnable(
                new HandlerExecutor(PriorityLevel.Primary.instance, true),
                () -> finishJob(jobService, jobParameters));
        // The completion timer is posted before the lifecycle starts, and the same DelayedRunnable
        // is then handed to ProtectionStarter.
        delayedRunnable.postDelayed(timeout);
        SdkLifecycle.start(new ProtectionStarter(context, delayedRunnable));
    }

    public static final void finishJob(AlvotiaJobService jobService, JobParameters jobParameters) {
        // Passing false tells JobScheduler not to reschedule this job.
        jobService.jobFinished(jobParameters, false);
    }
}
