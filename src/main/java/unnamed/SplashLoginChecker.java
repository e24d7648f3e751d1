/*
 * Decides how startup continues from the splash screen. While the activity is visible it reads the
 * "UserInfo" preferences. A stored bearer token restores the static token and the application's
 * logged-in email and hands off to SplashLoginTask. Otherwise both are cleared and the activity
 * navigates either to the deeplink login or to the main screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.udemy.android.SplashActivity;
import com.udemy.android.UdemyApplication;
import com.udemy.android.client.helper.UdemyAPIConstants;

public class SplashLoginChecker implements Runnable {
    final SplashActivity activity;

    public SplashLoginChecker(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the activity is no longer visible nothing happens, so no login or navigation starts
        // for a splash screen that has been left.
        if (activity.isVisible()) {
            SharedPreferences prefs = UdemyApplication.getInstance().getSharedPreferences("UserInfo",
                    Context.MODE_PRIVATE);
            // If an authentication token is stored, restore this user's session
            // and continue in a background task.
            if (prefs.contains("com.udemy.android.sa.workingWithVideoInPh.user.bearer_token")) {
                // The static token is set before SplashLoginTask is created, so it is in place
                // when that task runs.
                UdemyAPIConstants.bearerToken = prefs.getString("com.udemy.android.sa.workingWithVideoInPh.user.bearer_token", null);
                activity.application.mLoggedUserEmail = prefs.getString("com.udemy.android.sa.workingWithVideoInPh.user.logged_in_user_email", null);

                new SplashLoginTask(this, activity).execute();
            } else {
                // No authentication is stored: clear the session and pick the next
                // screen from the pending deeplink state.
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;
                // Deeplink login needs all three conditions: a pending deeplink, the preference
                // flag false or absent (default false), and isUfbApp() false. For example, a
                // pending deeplink with the flag true goes to main.
                if (activity.deeplinkPending
                        && !prefs.getBoolean("deeplink_needs_logged_in_user", false)
                        && !activity.application.isUfbApp()) {
                    SplashActivity.navigateToDeeplinkLogin(activity);
                } else {
                    SplashActivity.navigateToMain(activity);
                }
            }
        }
    }
}
