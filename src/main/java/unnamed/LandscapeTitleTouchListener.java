/*
 * Touch listener for the article lecture fragment: when a touch ends, it shows the landscape
 * lecture title if the saved lecture orientation is landscape and the action bar background is
 * GONE.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.udemy.android.lecture.ArticleLectureFragment;

public class LandscapeTitleTouchListener implements View.OnTouchListener {
    final ArticleLectureFragment fragment;

    public LandscapeTitleTouchListener(ArticleLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is handled, so one tap acts once instead of on every down or move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int lectureOrientation = fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.workingWithVideoInPh.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT);
            // Landscape mode yes and ATB is not visible
            if (lectureOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                    fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                fragment.showLandscapeLectureTitle();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling such as
        // scrolling still runs.
        return false;
    }
}
