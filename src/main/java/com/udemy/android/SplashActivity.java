/*
 * Splash screen that, on each resume, posts a SplashLoginChecker to the main looper with a 500 ms
 * delay and passes it this activity. Two static helpers each start the next screen and then finish
 * the splash.
 */
package com.udemy.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.SplashLoginChecker;

public class SplashActivity extends Activity {
    public UdemyApplication application = UdemyApplication.getInstance();
    public boolean deeplinkPending;
    boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null data URI marks the launch as a deep link.
        deeplinkPending = getIntent().getData() != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // visible is set before posting, so isVisible reports true when the delayed checker runs,
        // unless onPause came in between.
        new Handler(getMainLooper()).postDelayed(new SplashLoginChecker(this), 500);
    }

    @Override
    protected void onPause() {
        visible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return visible;
    }

    public static void navigateToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    public static void navigateToDeeplinkLogin(SplashActivity activity) {
        // The login screen receives the same deep-link URI that launched the splash.
        activity.startActivity(new Intent(activity, LoginActivity.class).setData(activity.getIntent().getData()));
        activity.finish();
    }
}
