/*
 * Empty activity the splash screen opens when launched with deep-link data.
 */
package com.udemy.android;

import android.app.Activity;

public class LoginActivity extends Activity {
}
