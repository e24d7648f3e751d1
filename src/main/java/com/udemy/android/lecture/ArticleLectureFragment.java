/*
 * Lecture fragment whose lecture area handles touches through a LandscapeTitleTouchListener.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.LandscapeTitleTouchListener;

public class ArticleLectureFragment extends LectureFragment {
    @Override
    void attach(ViewGroup lecture) {
        lecture.setOnTouchListener(new LandscapeTitleTouchListener(this));
    }
}
