/*
 * Lecture fragment that adds a VideoView to the lecture area, binds a MediaController to it, and
 * installs a click listener that receives the fragment.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.VideoLectureClickListener;

public class VideoLectureFragment extends LectureFragment {
    public MediaController controller;

    @Override
    void attach(ViewGroup lecture) {
        VideoView video = new VideoView(getActivity());
        lecture.addView(video);
        controller = new MediaController(getActivity());
        controller.setMediaPlayer(video);
        // The controller bar is anchored to the video view. It appears only when something calls
        // show on it.
        controller.setAnchorView(video);
        lecture.setOnClickListener(new VideoLectureClickListener(this));
    }
}
