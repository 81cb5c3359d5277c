/*
 * Builds complete HTML pages around news article fragments and configures WebViews to show them.
 * getNewsContent and getNewsContentForGuanai rewrite the fragment's image and video iframe tags,
 * then wrap it in a fixed stylesheet that loads a bundled font and sets margins, spacing and
 * colours. The two differ only in paragraph font size, 16px versus 20px. initSetting prepares the
 * WebView itself: it enables JavaScript, hides scrollbars, sends downloads to an external app and
 * supplies a video poster image. All rewriting is plain string replacement on the raw markup, not
 * HTML parsing.
 */
package com.cynerex.zjy.mainapp.news.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cynerex.zjy.R;

public class WebviewUtils {


    /**
     * A null fragment throws on the first replace, and the fragment is inserted into the body
     * unescaped.
     */
    public static String getNewsContent(String newscontent) {
        // Adding an inline max-width to every img start tag keeps images inside the 92% wide
        // container, and height auto preserves their aspect ratio.
        newscontent = newscontent.replace("<img ", "<img style=\"max-width:100%;height:auto;\" ");
        // Rewrites the video host's https iframe sources to http. This has to come before the
        // contains check below, which looks only for the http form.
        newscontent = newscontent.replace("src=\"https://v.qq.com/iframe/player", "src=\"http://v.qq.com/iframe/player");
        newscontent = newscontent.replace("src=\"https://v.qq.com/iframe/", "src=\"http://v.qq.com/iframe/");

        // The stylesheet declares a font face from the app's assets and applies it to every
        // paragraph, and the body's id gives the page 4% side margins. The #content rules take
        // effect only if the fragment contains an element with that id.
        String webString = "<html>\n" +
                "    <head> \n" +
                "        <style  type=\"text/css\" rel=\"stylesheet\"\n" +
                ">\n" +
                "        @font-face {\n" +
                "            font-family: 'hy';\n" +
                "            src: url('file:///android_asset/fonts/FZBIAOYSK.TTF');\n" +
                "        }\n" +
                "        \n" +
                "        * {\n" +
                "            padding:0px;\n" +
                "            margin:0px;\n" +
                "        }\n" +
                "        \n" +
                "        #container {\n" +
                "            width: 92%;\n" +
                "            margin-left: 4%;\n" +
                "            margin-right: 4%;\n" +
                "            margin-top: 10px\n" +
                "        }\n" +
                "        \n" +
                "        #content {\n" +
                "            color: #3a3b41;\n" +
                "            letter-spacing: 1px;\n" +
                "        }\n" +
                "        strong {\n" +
                "            color: #4d4d53;font-weight: normal;\n" +
                "            letter-spacing: 1px;\n" +
                "        }\n" +
                "        \n" +
                "        #content p {\n" +
                "            margin: 0px 0px 0px 0px;\n" +
                "            pad: 0px 0px 10px 0px;\n" +
                "           line-height: 25px;\n" +
                "        }\n" +
                "p.statement{\n" +
                "    font-size:13px;\n" +
                "    color: #9a9a9a;\n" +
                "}         p {\n" +
                "            padding: 5px 0px 0px 0px;\n" +
                "    font-size:16px;\n" +
                "            color: #232323;line-height:30px;\n" +
                "            letter-spacing: 1px;\n" +
                "            font-family: 'hy';\n" +
                "        }\n" +
                "        \n" +
                "        #content img {\n" +
                "            display: block;\n" +
                "            margin: 15px 0px 5px 0px;\n" +
                "        }\n" +
                "#content iframe {\n" +
                "    border: 0;\n" +
                "    width: 1px;\n" +
                "    min-width: 100%;\n" +
                "    *width: 100%;\n" +
                "}" +
                "        </style>\n";
        webString = webString + " \n" +
                "    </head>\n" +
                "    \n" +
                "    <body id=\"container\">";

        // Once any such video iframe is present, every "></iframe>" in the fragment gets an inline
        // 200px height, including iframes from other sources, because the replace is not limited
        // to the matched one.
        if (newscontent.contains("src=\"http://v.qq.com/iframe")) {
            newscontent = newscontent.replace("></iframe>", " style=\"max-width:100%;height:200px;\"></iframe>");
        }



        webString = webString +
                newscontent +
                "    </body>\n" +
                "</html>\n";

        return webString;
    }

    /**
     * Runs the same pipeline as getNewsContent with a larger 20px paragraph font. The stylesheet
     * text is duplicated, so a style change must be made in both methods.
     */
    public static String getNewsContentForGuanai(String newscontent) {
        newscontent = newscontent.replace("<img ", "<img style=\"max-width:100%;height:auto;\" ");
        newscontent = newscontent.replace("src=\"https://v.qq.com/iframe/player", "src=\"http://v.qq.com/iframe/player");
        newscontent = newscontent.replace("src=\"https://v.qq.com/iframe/", "src=\"http://v.qq.com/iframe/");

        String webString = "<html>\n" +
                "    <head> \n" +
                "        <style  type=\"text/css\" rel=\"stylesheet\"\n" +
                ">\n" +
                "        @font-face {\n" +
                "            font-family: 'hy';\n" +
                "            src: url('file:///android_asset/fonts/FZBIAOYSK.TTF');\n" +
                "        }\n" +
                "        \n" +
                "        * {\n" +
                "            padding:0px;\n" +
                "            margin:0px;\n" +
                "        }\n" +
                "        \n" +
                "        #container {\n" +
                "            width: 92%;\n" +
                "            margin-left: 4%;\n" +
                "            margin-right: 4%;\n" +
                "            margin-top: 10px\n" +
                "        }\n" +
                "        \n" +
                "        #content {\n" +
                "            color: #3a3b41;\n" +
                "            letter-spacing: 1px;\n" +
                "        }\n" +
                "        strong {\n" +
                "            color: #4d4d53;font-weight: normal;\n" +
                "            letter-spacing: 1px;\n" +
                "        }\n" +
                "        \n" +
                "        #content p {\n" +
                "            margin: 0px 0px 0px 0px;\n" +
                "            pad: 0px 0px 10px 0px;\n" +
                "           line-height: 25px;\n" +
                "        }\n" +
                "p.statement{\n" +
                "    font-size:13px;\n" +
                "    color: #9a9a9a;\n" +
                "}         p {\n" +
                "            padding: 5px 0px 0px 0px;\n" +
                "    font-size:20px;\n" +
                "            color: #232323;line-height:30px;\n" +
                "            letter-spacing: 1px;\n" +
                "            font-family: 'hy';\n" +
                "        }\n" +
                "        \n" +
                "        #content img {\n" +
                "            display: block;\n" +
                "            margin: 15px 0px 5px 0px;\n" +
                "        }\n" +
                "#content iframe {\n" +
                "    border: 0;\n" +
                "    width: 1px;\n" +
                "    min-width: 100%;\n" +
                "    *width: 100%;\n" +
                "}" +
                "        </style>\n";
        webString = webString + " \n" +
                "    </head>\n" +
                "    \n" +
                "    <body id=\"container\">";
        // Applies the same iframe height rule as getNewsContent.
        if (newscontent.contains("src=\"http://v.qq.com/iframe")) {
            newscontent = newscontent.replace("></iframe>", " style=\"max-width:100%;height:200px;\"></iframe>");
        }
        webString = webString +
                newscontent +
                "    </body>\n" +
                "</html>\n";

        return webString;
    }


    /**
     * 开启WebView JS渲染
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initSetting(WebView mWebView, final Context context) {
        // The passed context is captured by both listeners below, which use it to start the
        // download activity and to load the logo.
        WebSettings settings = mWebView.getSettings();
        // 加载JS代码
        settings.setJavaScriptEnabled(true);

        // Only the on-screen zoom buttons are hidden. The layout step below uses SINGLE_COLUMN,
        // which reflows content to the view width.
        settings.setDisplayZoomControls(false);
        //设置适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //去掉右侧滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(false);

        // Downloads are not handled inside the WebView; the URL goes to whatever app accepts a
        // browsable ACTION_VIEW intent.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                try {
                    // The WebView shows this bitmap for a video that is not playing. The app logo
                    // is decoded through the application context, and any decoding failure falls
                    // back to the default poster from WebChromeClient.
                    return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), R.drawable.logo);
                } catch (Exception e) {
                    return super.getDefaultVideoPoster();
                }
            }
        });
    }
}
