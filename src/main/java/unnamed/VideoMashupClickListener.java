/*
 * Click listener for the video mashup lecture fragment: it reveals the landscape lecture title
 * under the same landscape and hidden action bar conditions, then shows the fragment's controller
 * when it is set.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener implements View.OnClickListener {
    final VideoMashupLectureFragment fragment;

    public VideoMashupClickListener(VideoMashupLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no saved orientation the portrait default applies and the title stays hidden.
        int lectureScreenOrientation = fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.workingWithVideoInPh.user.lecture_orientation",
                Configuration.ORIENTATION_PORTRAIT);
        // Landscape mode yes and ATB is not visible
        if (lectureScreenOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }
        // The controller is shown on every click where it exists, independent of the title check
        // above, and skipped when null.
        if (fragment.controller != null) {
            fragment.controller.show();
        }

    }
}
