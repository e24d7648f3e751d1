/*
 * Starts the asynchronous visit setup with a callback that receives this job, and stores the time
 * of the last refresh in the UserInfo preferences. The application compares that time with the
 * refresh interval.
 */
package com.udemy.android.job;

import com.udemy.android.UdemyApplication;

import unnamed.VisitSetupCallback;

public class SetupVisitJob {
    public static final String VISIT_REFRESHED = "visit_refreshed";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    public static final long VISIT_REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;
    public final UdemyApplication context;

    public SetupVisitJob(UdemyApplication context) {
        this.context = context;
    }

    public void run() {
        context.mApi.setupVisit(new VisitSetupCallback(this));
    }

    public static void updateVisitRefreshTimer(UdemyApplication context) {
        context.getUserInfo().edit().putLong(VISIT_REFRESHED, System.currentTimeMillis()).apply();
    }
}
