/*
 * A TextWatcher to attach to an EditText that pushes the whole text after each edit into the given
 * PublishSubject, so subscribers can filter or throttle the typing; the other two callbacks do
 * nothing.
 */
package com.r631124414.wde.utils;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

/**
 * Forwards every change of an EditText's text into a subject.
 */
public class EditTextMonitor implements TextWatcher {

    private PublishSubject<String> mPublishSubject;

    public EditTextMonitor(PublishSubject<String> publishSubject) {
        mPublishSubject = publishSubject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This callback emits once per edit and sends the full current text, not the changed
        // range.
        mPublishSubject.onNext(s.toString());
    }
}
