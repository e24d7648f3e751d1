/*
 * Base class for lecture fragments. onCreateView inflates the shared lecture layout and stores the
 * current orientation in the user preferences. In landscape it hides the action-bar background.
 * Last, it hands the lecture container to the subclass's attach, which adds views or listeners.
 * showLandscapeLectureTitle needs both the created view and a title argument.
 */
package com.udemy.android.lecture;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.udemy.android.R;
import com.udemy.android.UdemyApplication;

public abstract class LectureFragment extends Fragment {
    public View mLectureActionBarBg;
    TextView mLectureTitle;

    public SharedPreferences getUserSharedPreferences() {
        return UdemyApplication.getInstance().getUserInfo();
    }

    public void showLandscapeLectureTitle() {
        // If getArguments is null this throws. If the title key is missing, setText receives null
        // and the view shows empty text.
        mLectureTitle.setText(getArguments().getString("title"));
        mLectureTitle.setVisibility(View.VISIBLE);
    }

    abstract void attach(ViewGroup lecture);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lecture, container, false);
        mLectureActionBarBg = root.findViewById(R.id.lecture_action_bar_bg);
        mLectureTitle = root.findViewById(R.id.lecture_title);
        int orientation = getResources().getConfiguration().orientation;
        // This is written on every view creation, so the preference holds the orientation of the
        // latest one.
        getUserSharedPreferences().edit()
                .putInt("com.udemy.android.sa.workingWithVideoInPh.user.lecture_orientation", orientation).apply();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLectureActionBarBg.setVisibility(View.GONE);
        }
        // attach runs after both view fields are set, so listeners it installs can use them.
        attach(root.findViewById(R.id.lecture));
        return root;
    }
}
