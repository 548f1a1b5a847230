/*
 * Looks up, cancels and schedules periodic jobs by id through the system JobScheduler. Scheduling
 * first checks for a pending job with the same id and only registers again when there is none or
 * its interval differs. Both cancel and schedule swallow every Throwable, so callers get no sign
 * that a scheduler call failed.
 */
package com.alvotia.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public final class JobSchedulerHelper {

    public static JobInfo findPendingJob(JobScheduler jobScheduler, int jobId) {
        // When DeviceInfo reports true for level 24, the scheduler is asked directly by id.
        // Otherwise the whole pending list is scanned for the first matching id, and the result is
        // null when the list is null or has no match.
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            return jobScheduler.getPendingJob(jobId);
        } else {
            final List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
            if (allPendingJobs == null) return null;

            JobInfo existingInfo = null;
            for (JobInfo jobInfo : allPendingJobs) {
                if (jobInfo.getId() == jobId) {
                    existingInfo = jobInfo;
                    break;
                }
            }
            return existingInfo;
        }
    }

    public static void cancelJob(Context context, int jobId) {
        try {
            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            final JobInfo found = findPendingJob(jobScheduler, jobId);
            if (found != null) {
                // The job is cancelled only if it is still pending; an unknown id does nothing.
                jobScheduler.cancel(found.getId());
            }
        } catch (Throwable t) {
            // Failures are ignored.
        }
    }

    public static void scheduleJob(Context context, JobScheduleKey config) {
        try {
            JobInfo.Builder builder;
            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            final JobInfo found = findPendingJob(jobScheduler, config.jobId);

            // For example, a pending interval of 900000 with a config of 900000 returns early. A
            // config of 3600000 builds a new job, and scheduling it under the same id replaces the
            // old one.
            boolean shouldEnqueue = found == null || found.getIntervalMillis() != config.intervalMillis;
            if (!shouldEnqueue) {
                return;
            }

            builder = new JobInfo.Builder(config.jobId,
                    new ComponentName(context, config.jobClass));
            builder.setPeriodic(config.intervalMillis);
            jobScheduler.schedule(builder.build());
        } catch (Throwable t) {
            // Failures are ignored.
        }
    }
}
