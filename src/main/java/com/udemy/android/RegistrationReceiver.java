/*
 * Takes the registration_id extra from the received broadcast and hands it to a
 * DeviceRegistrationTask together with the application and a log tag.
 */
package com.udemy.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DeviceRegistrationTask;

public class RegistrationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A new thread keeps the task off the main thread, where onReceive runs. The cast requires
        // the application to be a UdemyApplication.
        new Thread(new DeviceRegistrationTask((UdemyApplication) context.getApplicationContext(),
                intent.getStringExtra("registration_id"), "RegistrationReceiver")).start();
    }
}
