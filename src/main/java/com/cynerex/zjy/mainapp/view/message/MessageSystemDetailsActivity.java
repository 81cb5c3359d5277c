/*
 * Shows one message's title in the title bar and its content in a text view, both received as
 * intent extras. Callers use start, which stores the two strings under fixed keys that onCreate
 * reads back. A missing extra is read back as null.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * 描述：展示消息标题和内容的界面
 */

public class MessageSystemDetailsActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    @BindView(R.id.mangare_content)
    TextView mangare_content;

    /**
     * The two extras written here must use the same keys that onCreate reads.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, MessageSystemDetailsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);

        tUtils.setBack();
        // The title comes straight from the extra, so the title bar receives null when start was
        // not used.
        tUtils.setTitle(title);

        TVUtils.setText(mangare_content, content);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_system_details;
    }
}
