/*
 * Shows the version statement text in a WebView. onCreate sets the title and calls initData, which
 * shows a loading indicator and requests the statement. On success the "value" string goes to
 * showContent, and both callbacks hide the indicator. showContent rewrites img tags through
 * dealImgStr, wraps the result in fixed padding and font styling and loads it as HTML. Nothing is
 * shown when the request fails or the data lacks "value".
 */
package com.cynerex.zjy.mainapp.view.user.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionsStatementActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setTitle("版本声明").setBack();

        initData();

    }

    public void initData(){
        showLoad();
        HttpUtils.getInstance().getUserApiServer().queryVersionStateme().http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> result) {
                hideLoad();
                JSONObject data = result.getData();
                // Without data or a "value" key the page stays blank; only the indicator is
                // hidden.
                if(data != null && data.containsKey("value")){
                    String temp = data.getString("value");
                    showContent(temp);
                }
            }

            @Override
            public void onFailure(HttpBean<JSONObject> result) {
                hideLoad();
            }
        });
    }

    public void showContent(String htmlstr){

        // Empty text skips the image rewrite, which would find no tags anyway.
        if(!TextUtils.isEmpty(htmlstr)){
           htmlstr = dealImgStr(htmlstr);
        }

        // The asset base URL lets relative references resolve against app assets; image sources
        // have already been made absolute by dealImgStr.
        mWebView.loadDataWithBaseURL("file:///android_asset/",
                "<body style=\"padding:0;margin:0;\">"
                        + "<div style=\"padding-left:10px;padding-right:10px;\">"
                        + "<div style=\"color:#585858;font-size:14px;padding-top:5px;padding-left:2px;line-height:30px;\">"
                        + htmlstr + "</div>" + "</div>"
                        + "</body></html>", "text/html", "UTF-8",
                "");
    }

    /**
     * Replaces each img tag with a new tag that holds only a max-width style and its src, so the
     * original tag's other attributes are dropped; relative sources get ROOT_URL and a slash in
     * front. Example: <img alt="x" src="a.png"> becomes <img style="max-width:100%;"
     * src="ROOT_URL/a.png"/>. A single-quoted src splits into one element, so arr_src[1] throws;
     * the catch keeps that src unchanged and only the style is added.
     */
    private String dealImgStr(String str){

        if(str.contains("<img")){
            String srcReg = "[Ss]rc=[\"'](.+?)[\"']";
            String imgReg = "<[Ii]mg(.+?)>";

            Map<String, String> bodyImgMap = new HashMap<String, String>();
            Pattern p_img = Pattern.compile(imgReg);
            Matcher m_img = p_img.matcher(str);

            // The lazy pattern ends each tag at its first '>', so a match never runs on into the
            // text after the tag.
            while (m_img.find()) {
                String img = m_img.group();
                Pattern pSrc = Pattern.compile(srcReg);
                Matcher mSrc = pSrc.matcher(img);
                while (mSrc.find()) {
                    String srcTemp = mSrc.group();
                    if(!TextUtils.isEmpty(srcTemp)){
                        String[] arr_src = srcTemp.split("\"");
                        try{
                            String url = arr_src[1];
                            if (!url.startsWith("http://") && !url.startsWith("https://")){
                                url = Constants.Host.ROOT_URL + "/" + url;
                            }
                            srcTemp = srcTemp.replace(arr_src[1], url);
                        }catch (Exception e){}
                        String imgHtml = "<img style=\"max-width:100%;\" "
                                + srcTemp + "/>";
                        // Keyed by the whole original tag text, so identical tags share one entry;
                        // if a tag has several src matches, the last one wins.
                        bodyImgMap.put(img, imgHtml);
                    }
                }
            }
            // Substitution happens after the scan, so the matcher never sees a modified string;
            // String.replace swaps every occurrence of each original tag.
            Iterator<String> iter = bodyImgMap.keySet().iterator();
            while (iter.hasNext()) {
                String keyImg = iter.next();
                str = str.replace(keyImg, bodyImgMap.get(keyImg));
            }
        }
        return str;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_versions_statement;
    }
}
