/*
 * Builds the device JSON with the model and the locale. putOpt leaves out userId when it is null.
 */
package com.udemy.android.helper;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class AnalyticsHelper {
    public static JSONObject getDeviceParameters(String userId) throws JSONException {
        return new JSONObject().put("model", Build.MODEL).put("locale", Locale.getDefault().toString())
                .putOpt("userId", userId);
    }
}
