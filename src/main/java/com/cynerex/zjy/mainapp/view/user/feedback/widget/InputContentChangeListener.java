/*
 * Callback telling the host whether the input now holds any content.
 */
package com.cynerex.zjy.mainapp.view.user.feedback.widget;

/**
 * 输入的内容改变时
 */
public interface InputContentChangeListener {

    void onChange(boolean hasContent);
}
