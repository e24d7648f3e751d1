/*
 * Robolectric tests that run the real application against a local HTTP server started once per
 * class. They check four things: splash navigation with and without a stored session, push
 * registration payloads, visit setup on start, and lecture taps in portrait and landscape.
 */
package com.udemy.android;

import static android.os.Looper.getMainLooper;
import static com.udemy.android.client.helper.UdemyAPIConstants.bearerToken;
import static com.udemy.android.client.helper.UdemyAPIRequestInterceptor.visitToken;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.udemy.android.client.ApiStandIn;
import com.udemy.android.lecture.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String PREFIX = "com.udemy.android.sa.workingWithVideoInPh.";
    static ApiStandIn api;
    final UdemyApplication app = UdemyApplication.getInstance();
    final SharedPreferences prefs = app.getUserInfo();

    @BeforeClass
    public static void startApi() throws Exception {
        api = new ApiStandIn("token-7", 7, "TR");
    }

    @AfterClass
    public static void stopApi() {
        api.server.stop(0);
    }

    /**
     * Each of up to 200 rounds advances the paused main looper by 100 ms and sleeps 25 ms so
     * background threads can progress. That gives about 5 s of real time and 20 s of looper time.
     * The final assert fails the test if the condition still does not hold.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    String launchSplash(Uri deeplink) throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).setData(deeplink);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // This waits past the 500 ms splash delay and any background user load.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen gets no data, which matches a null deeplink. The login screen must carry
        // the deep link.
        assertEquals(deeplink, next.getData());
        return next.getComponent().getShortClassName();
    }

    @Test
    public void splashRestoresStoredSessionElseFollowsDeeplink() throws Exception {
        // commit writes synchronously, so the session values exist before the splash is launched.
        prefs.edit().putString(PREFIX + "user.bearer_token", "token-7")
                .putString(PREFIX + "user.logged_in_user_email", "ann@mail").commit();
        assertEquals(".MainActivity", launchSplash(null));
        assertEquals("token-7", bearerToken);
        assertEquals("ann@mail", app.mLoggedUserEmail);
        // Id 7 arrives only because the local server accepts token-7.
        assertEquals(Long.valueOf(7), UdemyApplication.getLoggedInUser(app).getId());

        // With the stored session cleared, the launch with a deep link must go to login and leave
        // the token and email null.
        prefs.edit().clear().commit();
        assertEquals(".LoginActivity", launchSplash(Uri.parse("courses://12")));
        assertNull(bearerToken);
        assertNull(app.mLoggedUserEmail);
    }

    JSONObject register() throws Exception {
        api.devices.clear();
        // devices is cleared first so the wait sees only the POST that this broadcast triggers.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "push"));
        until(() -> !api.devices.isEmpty());
        assertEquals("push", prefs.getString(PREFIX + "device_token", null));
        JSONObject params = new JSONObject(api.devices.get(0));
        assertEquals("push", params.getString("deviceToken"));
        return params;
    }

    @Test
    public void registrationSendsTokenWithTheRestoredUsersId() throws Exception {
        // With no user loaded, the payload has no userId. After the splash restores the token-7
        // session, it carries "7".
        assertFalse(register().has("userId"));
        prefs.edit().putString(PREFIX + "user.bearer_token", "token-7").commit();
        launchSplash(null);
        assertEquals("7", register().getString("userId"));
    }

    @Test
    public void startSetsUpVisit() throws Exception {
        // Visit setup starts when the application is created, so the test only waits for the
        // stored country.
        until(() -> prefs.contains(PREFIX + "country"));
        assertNotNull(visitToken);
        assertEquals(visitToken, prefs.getString(PREFIX + "visit", null));
        assertNotNull(prefs.getString(PREFIX + "visitor", null));
        assertEquals("TR", prefs.getString(PREFIX + "country", null));
    }

    static LectureFragment tap(LectureFragment fragment) {
        Bundle args = new Bundle();
        args.putString("title", "Intro");
        fragment.setArguments(args);
        Robolectric.setupActivity(Activity.class).getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View lecture = fragment.getView().findViewById(R.id.lecture);
        lecture.performClick();
        // Both a click and an ACTION_UP touch are sent, because some fragments listen for clicks
        // and others for touches.
        lecture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return fragment;
    }

    @Test
    public void lectureTapShowsTitleInLandscapeAndVideoControls() {
        // An empty expected title stands for portrait. "Intro" stands for landscape, where the
        // title must show.
        for (String shown : new String[] {"", "Intro"}) {
            // Orientation is read when each fragment view is created, so the qualifiers must be
            // set before tap runs.
            RuntimeEnvironment.setQualifiers(shown.isEmpty() ? "port" : "land");
            for (LectureFragment fragment : new LectureFragment[] {tap(new ArticleLectureFragment()),
                    tap(new PDFLectureFragment()), tap(new VideoLectureFragment()), tap(new VideoMashupLectureFragment())}) {
                assertEquals(shown, ((TextView) fragment.getView().findViewById(R.id.lecture_title)).getText().toString());
                // Only video fragments must have a showing controller. The check passes for any
                // other fragment.
                assertTrue(!(fragment instanceof VideoLectureFragment) || ((VideoLectureFragment) fragment).controller.isShowing());
            }
        }
    }
}
