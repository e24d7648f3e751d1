/*
 * Click listener for the video lecture fragment. Each click shows the landscape lecture title when
 * the saved orientation is landscape and the action bar background is GONE, then shows the
 * playback controller if one exists.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.VideoLectureFragment;

public class VideoLectureClickListener implements View.OnClickListener {
    final VideoLectureFragment fragment;

    public VideoLectureClickListener(VideoLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The default is portrait, so the title check fails until a landscape orientation has been
        // saved.
        int lectureScreenOrientation = fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.workingWithVideoInPh.user.lecture_orientation",
                Configuration.ORIENTATION_PORTRAIT);
        // Landscape mode yes and ATB is not visible
        if (lectureScreenOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }
        // controller can be null, and the check keeps such a click from throwing; when present it
        // is shown whatever the orientation.
        if (fragment.controller != null) {
            fragment.controller.show();
        }
    }
}
