/*
 * Application object that holds, for the whole process, the Retrofit API client, the logged-in
 * user and email, and the UserInfo preferences. onCreate first publishes the singleton, then
 * builds the client with an interceptor that adds the auth and visit headers. It then starts a
 * visit setup when the stored refresh time is older than the refresh interval. getInstance returns
 * null until onCreate has run.
 */
package com.udemy.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.udemy.android.client.UdemyAPI;
import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.User;
import com.udemy.android.job.SetupVisitJob;

import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedByteArray;

public class UdemyApplication extends Application {
    static UdemyApplication instance;
    public UdemyAPI mApi;
    public String mLoggedUserEmail;
    public User mLoggedInUser;

    public static UdemyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mApi = new RestAdapter.Builder().setEndpoint(getString(R.string.api_endpoint))
                .setRequestInterceptor(new UdemyAPIRequestInterceptor()).build().create(UdemyAPI.class);
        // A missing timestamp defaults to 0, so a first launch always sets up a visit. A refresh
        // 25 hours ago also exceeds the 24-hour interval.
        if (System.currentTimeMillis() - getUserInfo().getLong(SetupVisitJob.VISIT_REFRESHED, 0)
                > SetupVisitJob.VISIT_REFRESH_INTERVAL) {
            new SetupVisitJob(this).run();
        }
    }

    public SharedPreferences getUserInfo() {
        return getSharedPreferences("UserInfo", MODE_PRIVATE);
    }

    public static User getLoggedInUser(UdemyApplication application) {
        return application.mLoggedInUser;
    }

    public boolean isUfbApp() {
        return getResources().getBoolean(R.bool.is_ufb_app);
    }

    public void addToSharedPref(String key, String value) {
        getUserInfo().edit().putString(key, value).apply();
    }

    public static void sendDeviceParameters(UdemyApplication application, String tag, JSONObject params) {
        TypedByteArray body = new TypedByteArray("application/json", params.toString().getBytes());
        // The Retrofit call blocks until the response arrives, so callers must be off the main
        // thread. Only the HTTP status is logged.
        Log.i(tag, "Sent: " + application.mApi.sendDeviceParameters(body).getStatus());
    }
}
