/*
 * Video lecture fragment. setOnClickListener keeps only the last listener set, so the mashup
 * listener replaces the one the parent installed.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.VideoMashupClickListener;

public class VideoMashupLectureFragment extends VideoLectureFragment {
    @Override
    void attach(ViewGroup lecture) {
        super.attach(lecture);
        lecture.setOnClickListener(new VideoMashupClickListener(this));
    }
}
