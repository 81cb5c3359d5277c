/*
 * Shows a notes page inside an X5WebView: onCreate sets the title bar to "注意事项" with a back
 * control, then asks the civilian business service for the notes. On success the returned string
 * is rendered as HTML; on failure only a short toast appears.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class BianminKnowActivity extends BaseActivity{
    @BindView(R.id.wb)
    X5WebView wb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_know;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("注意事项");
        HttpUtils.getInstance().getCivilianBusinessService()
                .getKnow()
                .http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        // The data is passed as HTML markup, not as a URL to open; with a null
                        // base URL, relative links in it have no page to resolve against.
                        wb.loadDataWithBaseURL(null,bean.getData(),"text/html", "UTF-8",null);

                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        Toast.makeText(BianminKnowActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
