/*
 * Checks the four share parameters the page sends. If the link points at the shop host, it reports
 * a score event. It then opens the share panel through ShareUtils and answers the page with
 * success. Any empty field stops the command with an error, and no share is shown.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.jyrmtwebview.X5WebView;

/**
 * @describe  分享
 */
public class OpenShare_10005 implements AbsCommand {

	@Override
	public Long commandID() {
		return 10005L;
	}

	@Override
	public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
		String title = (String) callBackMethod.getInputParams("title");
		String content = (String) callBackMethod.getInputParams("content");
		String url = (String) callBackMethod.getInputParams("url");
		String imgUrl = (String) callBackMethod.getInputParams("imgUrl");

		// The checks run in the order title, content, url, imgUrl, and only the first empty one is
		// reported.
		if (StringUtils.isEmpty(title)) {
			callBackMethod.error("分享标题不能为空");
			return false;
		}
		if (StringUtils.isEmpty(content)) {
			callBackMethod.error("分享内容不能为空");
			return false;
		}
		if (StringUtils.isEmpty(url)) {
			callBackMethod.error("分享地址不能为空");
			return false;
		}
		if (StringUtils.isEmpty(imgUrl)) {
			callBackMethod.error("分享图标不能为空");
			return false;
		}

		//积分上报
		if(url.contains(Constants.Host.shop_url)){
			ScoreUtils.postBehavior(ScoreUtils.SHOP_SHARE,"");
		}

		ShareUtils.shareShow(activity, title, content, url, imgUrl);
		callBackMethod.success(true);
		return false;
	}
}
