/*
 * Shows a title-less, full-width input panel pinned to the bottom of the screen, where the user
 * types a comment reply, and returns the text as this activity's result. onCreate reads a target
 * id, a display name and an isVideo flag from the launching intent, finds the input and send
 * views, then initData attaches the send handler. Tapping send rejects empty text with a toast;
 * otherwise it returns the content with the same id and finishes.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cynerex.zjy.R;

public class CommentDialogActivity extends FragmentActivity {
    EditText ed;
    TextView tv_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置充满全屏
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //获得dialog的view:
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_recomment, null);
        setContentView(contentView, layoutParams);
        Window win = this.getWindow();
        // Bottom gravity with y = 0 and a width equal to the display width keeps the window flush
        // along the bottom edge, spanning the screen.
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 0;
        lp.width = d.getWidth();
        win.setAttributes(lp);
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ed = (EditText) this.findViewById(R.id.ed_news_recomment);
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        // Only non-video replies get the reply hint built from the name extra; for video the
        // layout's own hint stays.
        if (!isVideo) {
            ed.setHint("回复@" + name);
        }
        tv_send = (TextView) this.findViewById(R.id.tv_recomment_send);
        initData();
    }

    String id;

    boolean isVideo = false;

    private void initData() {
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ed.getText().toString();
                // Only an exact empty string is rejected; text made only of spaces is still sent.
                if (content.equals("")) {
                    Toast.makeText(CommentDialogActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", content);
                intent.putExtra("id", id);
                // The id extra is passed back unchanged next to the content; the result reaches
                // the caller only if this activity was started for a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setSelectionPos(int index) {
        ed.setSelection(index);
    }


}
