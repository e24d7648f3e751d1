/*
 * doInBackground runs the blocking user request on a worker thread. onPostExecute runs on the main
 * thread and opens the main screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.udemy.android.SplashActivity;
import com.udemy.android.helper.L;

/** Loads the restored session's user, then opens the main screen. */
public class SplashLoginTask extends AsyncTask<Void, Void, Void> {
    final SplashActivity activity;

    public SplashLoginTask(SplashLoginChecker checker, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // A failure, such as the 401 Retrofit raises for an unknown token, is only logged.
            // mLoggedInUser then keeps its previous value, and the main screen still opens.
            activity.application.mLoggedInUser = activity.application.mApi.getLoggedInUser();
        } catch (Throwable t) {
            L.e(t);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        SplashActivity.navigateToMain(activity);
    }
}
