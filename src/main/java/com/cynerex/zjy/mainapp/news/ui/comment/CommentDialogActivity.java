/*
 * Bottom-anchored, title-less reply box opened for a result. It reads the target comment "id", the
 * author "name" and an "isVideo" flag, and sets the input hint to reply to that name. Pressing
 * send returns the typed text and the same id with RESULT_OK. Empty text shows a toast and keeps
 * the box open.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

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
    String id;
    boolean isVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, which follows, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The content fills the window width and only wraps its height, so the box is a strip
        // rather than a full screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_recomment, null);
        setContentView(contentView, lp);
        Window popupWindow = this.getWindow();
        // Gravity BOTTOM with y = 0 and the display's full width pins the strip to the screen's
        // bottom edge.
        popupWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = popupWindow.getAttributes();
        Display d = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        params.y = 0;
        params.width = d.getWidth();
        popupWindow.setAttributes(params);

        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");

        ed = (EditText) findViewById(R.id.ed_news_recomment);
        isVideo = getIntent().getBooleanExtra("isVideo", false);

        // For video replies the hint changes only when a non-empty name is given; other replies
        // always set it from the name extra.
        if (isVideo) {
            if (name == null || name.equals("")) {
                // no reply target, keep the default hint
            } else
                ed.setHint("回复@" + name);
        } else
            ed.setHint("回复@" + name);


        tv_send = (TextView) findViewById(R.id.tv_recomment_send);
        initData();
    }

    private void initData() {
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = ed.getText().toString();
                // Only the exact empty string is rejected, so text made only of spaces is still
                // returned.
                if (content.equals("")) {
                    Toast.makeText(CommentDialogActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("content", content);
                // The incoming id is sent back unchanged so the caller can attach the reply to the
                // comment it targets.
                intent.putExtra("id", id);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });

    }

    private void setSelectionPos(int pos) {
        ed.setSelection(pos);
    }

}
