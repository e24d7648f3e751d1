/*
 * Lecture fragment whose lecture area handles clicks through a PdfLectureClickListener.
 */
package com.udemy.android.lecture;

import android.view.ViewGroup;

import unnamed.PdfLectureClickListener;

public class PDFLectureFragment extends LectureFragment {
    @Override
    void attach(ViewGroup lecture) {
        lecture.setOnClickListener(new PdfLectureClickListener(this));
    }
}
