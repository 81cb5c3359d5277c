package com.cynerex.zjy.mainapp.news.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard opens or closes, judged from how much of the window's content
 * view the keyboard covers (more than a quarter of the screen height counts as open).
 */
public class KeyBoardShowListener {

    private final Activity activity;

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean isKeyboardShow, int keyboardHeight);
    }

    /**
     * Watches the given activity's content view; the listener hears only changes, not every
     * layout pass.
     */
    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final Activity target = activity != null ? activity : this.activity;
        final View parentView = target.findViewById(android.R.id.content);
        if (parentView == null || listener == null) {
            return;
        }
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                parentView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = parentView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                boolean isShown = keyboardHeight > screenHeight / 4;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown, isShown ? keyboardHeight : 0);
            }
        });
    }
}
