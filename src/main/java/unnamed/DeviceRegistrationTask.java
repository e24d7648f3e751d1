/*
 * Builds a device parameter object with the current user's id and the given device token, saves
 * the token in the "UserInfo" preferences, and then sends the parameters through the application's
 * static sender. Any error along the way is logged and swallowed.
 */
package unnamed;

import android.content.Context;

import com.udemy.android.UdemyApplication;
import com.udemy.android.helper.AnalyticsHelper;
import com.udemy.android.helper.L;

import org.json.JSONObject;

public class DeviceRegistrationTask implements Runnable {
    final UdemyApplication application;
    final String deviceToken;
    final String tag;

    public DeviceRegistrationTask(UdemyApplication application, String deviceToken, String tag) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // userId stays null when no user is logged in or the user has no id, and the
            // parameters are then built without one.
            String userId = null;
            if (UdemyApplication.getLoggedInUser(application) != null
                    && UdemyApplication.getLoggedInUser(application).getId() != null) {
                userId = UdemyApplication.getLoggedInUser(application).getId().toString();
            }
            JSONObject params = AnalyticsHelper.getDeviceParameters(userId);
            // The token is put after the helper fills its fields, so it replaces any value already
            // stored under the same key.
            params.put("deviceToken", deviceToken);

            // Save the device token as a shared preference
            application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                    .putString("com.udemy.android.sa.workingWithVideoInPh.device_token", deviceToken).commit();

            // commit() writes the preference synchronously, so the token is already saved before
            // the parameters are sent.
            UdemyApplication.sendDeviceParameters(application, tag, params);
        } catch (Throwable t) {
            L.e(t);
        }

    }
}
