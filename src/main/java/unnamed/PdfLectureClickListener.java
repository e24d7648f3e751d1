/*
 * Click listener for the PDF lecture fragment that shows the landscape lecture title, but only
 * when the saved lecture orientation is landscape and the action bar background is GONE.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.udemy.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener {
    final PDFLectureFragment fragment;

    public PdfLectureClickListener(PDFLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When no orientation has been saved the default is portrait, so the title is not shown.
        int lectureScreenOrientation = fragment.getUserSharedPreferences().getInt("com.udemy.android.sa.workingWithVideoInPh.user.lecture_orientation", Configuration.ORIENTATION_PORTRAIT);
        // Landscape mode yes and ATB is not visible
        if (lectureScreenOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }
    }
}
