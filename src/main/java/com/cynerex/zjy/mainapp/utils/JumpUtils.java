/*
 * Turns link descriptions into screen changes. getJumpBean reads URL query parameters into a
 * JumpBean. The jump overloads then pick a target by module code: they start an Activity, open a
 * web view, or post EventBus events that ask the main screen to switch tabs. Bean overloads use a
 * non-empty zjy jump URL when there is one, and otherwise launch a screen directly. The TV-series
 * path first fetches an episode list over HTTP. Most launched Activities receive their id under
 * the "resource_id" extra. isPYQ is a static flag that this class only ever sets to true.
 */
package com.cynerex.zjy.mainapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cynerex.event.CloseWebViewEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.search.NewsSearchActivity;
import com.cynerex.zjy.mainapp.news.ui.NewNewsActivity;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.NewsZhuantiDetailActivity;
import com.cynerex.zjy.mainapp.news.utils.ProgressUtil;
import com.cynerex.zjy.mainapp.score.NewScoreActivity;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.siteapp.qunzu.QunzuDetailActivity;
import com.cynerex.zjy.mainapp.video.bean.ChildCategoryListBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.JumpBean;
import com.cynerex.zjy.mainapp.video.bean.ProgramListBean;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;
import com.cynerex.zjy.mainapp.video.bean.TVDetailListBean;
import com.cynerex.zjy.mainapp.video.broadcast.LiveBroadcastAvtivity;
import com.cynerex.zjy.mainapp.video.live_h.NewLiveHorzontalActivity;
import com.cynerex.zjy.mainapp.video.pating.PatLiveActivity;
import com.cynerex.zjy.mainapp.video.search.VideoSearchActivity;
import com.cynerex.zjy.mainapp.video.tv.tvdetail.TVVideoActivity;
import com.cynerex.zjy.mainapp.video.video_v.VideoNewVeritalActivity;
import com.cynerex.zjy.mainapp.view.collect.CollectActivity;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JumpUtils {
	public static final int VIDEO_LIVE_HORIZONTAL = 600;//视频直播(横屏)
	public static final int VIDEO_LIVE_VERTICAL = 601;//视频直播(竖屏)
	public static final int VIDEO_RECORD_HORIZONTAL = 602;//视频点播(横屏)
	public static final int VIDEO_RECORD_VERTICAL = 603;//视频点播(竖屏)
	public static final int AUDIO_NOEMAL = 604;//音频 直播(待确定)
	public static final int VIDEO_MINE = 605;//我的视频
	public static final int VIDEO_EDITING = 606;//编辑视频
	public static final int VIDEO_COLLECT = 607;//我的收藏
	public static final int VIDEO_SEARCH = 608;//视频搜索
	/**
	 * Codes 609 to 612 form one contiguous range that jump(JumpBean) checks before anything else,
	 * so adding a code inside that range changes how it is routed.
	 */
	public static final int VIDEO_VIDEO = 609;// 任务追号跳转 视频
	public static final int VIDEO_LIVE = 610;// 任务追号跳转 直播
	public static final int VIDEO_MONITOR = 611;// 任务追号跳转 监控
	public static final int VIDEO_BROADCAST = 612; //跳转 广播
	public static final int VIDEO_ROAD = 613;  //跳转 路况
	public static final int VIDEO_SERIES = 614;//跳转 电视剧
	public final static int NEWS_NORMAL = 500;//新闻
	public final static int AUDIO_NORMAL = 502;//音频
	public final static int PIC_LIST = 503;//图片集
	public final static int SEMINAR = 504;//研讨
	public final static int NEWS_SEARCH = 505;//搜索
	public final static int NEWS_MAIN = 506;//新闻首页
	public final static int NEWS_CATEGORY_LIST = 507;//专题
	public final static int SHEQUN_NEWS_DETAIL = 700;//微社区专栏
	public final static int SHEQUN_GROUP_DETAIL = 701;//微社区群组
	public final static int SHEQUN_LIFE = 702;//生活圈
	public final static int SHEQUN_PENGYPUQUAN = 703;//朋友圈
	public final static int VIDEO_NORMAL = 501;//视频点播


	/*
	 * 取参数值，为空时改用备用参数名
	 * */
	public static String getUriParameter(Uri uri, String key, String altKey) {
		// Uses altKey when key is absent or empty. For example, with key "linktype", a URL holding
		// only linkType=2 yields "2".
		String value = uri.getQueryParameter(key);
		if(StringUtils.isEmpty(value))value = uri.getQueryParameter(altKey);
		return value;
	}

	/*
	* 接收到网址后解析URL 封装bean
	* */
	public static JumpBean getJumpBean(String url) {
		// Each field first tries the lowercase parameter name, then the camel-case one. If both
		// are missing, the field is set to null.
		JumpBean jumpBean = new JumpBean();
		Uri uri = Uri.parse(url);
		String linkType = uri.getQueryParameter("linktype");
		if(StringUtils.isEmpty(linkType))linkType = uri.getQueryParameter("linkType");
		String linkModid = uri.getQueryParameter("linkmodule");
		if(StringUtils.isEmpty(linkModid))linkModid = uri.getQueryParameter("linkModid");
		String resourceId = uri.getQueryParameter("resourceid");
		if(StringUtils.isEmpty(resourceId))resourceId = uri.getQueryParameter("resourceId");
		String linkUrl = uri.getQueryParameter("linkurl");
		if(StringUtils.isEmpty(linkUrl))linkUrl = uri.getQueryParameter("linkUrl");
		String linkTo = uri.getQueryParameter("linkto");
		if(StringUtils.isEmpty(linkTo))
			linkTo = uri.getQueryParameter("linkTo");
		// When linkmodule is missing or not numeric, Integer.valueOf throws and the exception is
		// dropped, so linkModid keeps the bean's default. For example, linkmodule=500 stores 500.
		try {
			jumpBean.setLinkModid(Integer.valueOf(linkModid));
		}catch (Exception ignored){}
		jumpBean.setLinkTo(linkTo);
		jumpBean.setLinkType(linkType);
		jumpBean.setResourceId(resourceId);
		jumpBean.setLinkUrl(linkUrl);

		return jumpBean;
	}

	/*
	 * 有zjy的跳转Url时按其跳转，否则跳转视频页
	 * */
	public static void jump(HomeVideoBean bean, Context context) {
		// A null or empty jump URL falls through to the direct video launch, which chooses the
		// Activity from type and orientation.
		if (bean.getZjyJumpUrl() != null && !bean.getZjyJumpUrl().equals("")) {
                jump(getJumpBean(bean.getZjyJumpUrl()), context);
            	return;
		}
		jump2VideoActivity(bean, context);
	}

	public static void jump(SlideVideoBean videoBean, Context context) {
		// With no jump URL, this overload does nothing.
		if (videoBean.getZjyJumpUrl() != null && !videoBean.getZjyJumpUrl().equals(""))
			jump(getJumpBean(videoBean.getZjyJumpUrl()), context);
	}

	public static void jump(ProgramListBean videoBean, Context context) {
		// Always goes through the network lookup keyed by term id, so no screen opens until that
		// request succeeds with data.
		jumpToTvVideoActivity(context, videoBean.getTermid());
	}

	public static void jump(ChildCategoryListBean videoBean, Context context) {

		 // Without a jump URL, the broadcast screen opens with the category's own id as
		 // resource_id.
		 if (videoBean.getZjyJumpUrl() != null && !videoBean.getZjyJumpUrl().equals(""))
			 jump(getJumpBean(videoBean.getZjyJumpUrl()), context);
		 else {
			 Intent intent = new Intent(context, LiveBroadcastAvtivity.class);
			 intent.putExtra("resource_id", videoBean.getId());
			 context.startActivity(intent);
		 }
	}

	/**
	 * Set to true only by the SHEQUN_PENGYPUQUAN branch, just before the tab-switch event is
	 * posted; this class never clears it.
	 */
	public static boolean isPYQ;

	public static void jump(JumpBean bean, Context context) {
		L.i("当前跳转jumpUtils:"+ JSON.toJSONString(bean));
		int linkModid = bean.getLinkModid();
		// This range check runs before the linkType test, so codes 609 to 612 ignore a linkType of
		// "2". Each code maps to an "index" extra for the news host; for example, 611 gives 12 and
		// 612 gives 3.
		if (linkModid >= VIDEO_VIDEO && linkModid <= VIDEO_BROADCAST) {
			Intent intent = new Intent(context, NewNewsActivity.class);
			switch (linkModid) {
				case VIDEO_VIDEO: //视频
					intent.putExtra("index", 10);
					break;
				case VIDEO_LIVE: //直播
					intent.putExtra("index", 11);
					break;
				case VIDEO_MONITOR: //监控
					intent.putExtra("index", 12);
					break;
				case VIDEO_BROADCAST: //广播
					intent.putExtra("index", 3);
					break;
			}
			context.startActivity(intent);
			return;
		}
		// For every module outside the range above, a linkType of "2" sends linkUrl to a web view
		// with an empty title, and the module switch is skipped.
		if (bean.getLinkType()!=null&&bean.getLinkType().equals("2")) {
			Router.opendWebView("", bean.getLinkUrl(), context, null);
			return;
		}
		Intent intent = null;


		// Handled before the switch because this code fetches data over HTTP instead of building
		// an intent directly.
		if (linkModid==VIDEO_SERIES){
			jumpToTvVideoActivity(context, bean.getResourceId());
			return;
		}

		switch (linkModid) {
			case AUDIO_NORMAL://音频
				Router.opendWebView("", bean.getLinkUrl(), context, null);
				return;
			case PIC_LIST: //图片集
				Router.opendWebView("", bean.getLinkUrl(), context, null);
				return;
			case SEMINAR: //研讨
				Router.opendWebView("", bean.getLinkUrl(), context, null);
				return;
			case NEWS_MAIN: //新闻首页
				// When the caller is NewScoreActivity, it is finished before the events are
				// posted. CloseWebViewEvent goes out before MainJumpEvent(1), and no intent is
				// built.
				if(context instanceof NewScoreActivity)
					((Activity)context).finish();
				EventBus.getDefault().post(new CloseWebViewEvent());
				EventBus.getDefault().post(new MainJumpEvent(1));

				return;
			case NEWS_CATEGORY_LIST://专题
				intent = new Intent(context, NewsZhuantiDetailActivity.class);
				break;

			case SHEQUN_NEWS_DETAIL: //微社区专栏
				intent = new Intent(context, ShequnNewsDetialActivity.class);
				break;
			case SHEQUN_GROUP_DETAIL: //微社区群组
				intent = new Intent(context, QunzuDetailActivity.class);
				break;
			case SHEQUN_LIFE: //生活圈
				if(context instanceof NewScoreActivity)
					((Activity)context).finish();
				EventBus.getDefault().post(new CloseWebViewEvent());
				EventBus.getDefault().post(new MainJumpEvent(2));
				return;
			// Does the same as SHEQUN_LIFE, except that isPYQ is set first, so both codes post
			// MainJumpEvent(2).
			case SHEQUN_PENGYPUQUAN: //朋友圈
				if(context instanceof NewScoreActivity)
					((Activity)context).finish();
				isPYQ = true;
				EventBus.getDefault().post(new CloseWebViewEvent());
				EventBus.getDefault().post(new MainJumpEvent(2));
				return;

			// Horizontal and vertical live links open the same Activity, and so do the two
			// on-demand codes below.
			case VIDEO_LIVE_HORIZONTAL://新视频 直播(横屏)
				intent = new Intent(context, NewLiveHorzontalActivity.class);
				break;
			case VIDEO_LIVE_VERTICAL://新视频 直播(竖屏)
				intent = new Intent(context, NewLiveHorzontalActivity.class);
				break;
			case VIDEO_RECORD_HORIZONTAL://新视频 点播(横屏)
				intent = new Intent(context, VideoNewVeritalActivity.class);
				break;
			case VIDEO_RECORD_VERTICAL://新视频 点播(竖屏)
				intent = new Intent(context, VideoNewVeritalActivity.class);
				break;
			case AUDIO_NOEMAL://音频 直播(待确定)
				intent = new Intent(context, LiveBroadcastAvtivity.class);
				break;

			case VIDEO_COLLECT://我的收藏
				intent = new Intent(context, CollectActivity.class);
				break;

			// 视频搜索
			case VIDEO_SEARCH:
				intent = new Intent(context, VideoSearchActivity.class);
				break;

			//新闻搜索
			case NEWS_SEARCH:
				intent = new Intent(context, NewsSearchActivity.class);
				break;
			case NEWS_NORMAL: //新闻
				intent = new Intent(context, NewsDetialActivity.class);
				break;
			case VIDEO_NORMAL://点播
				intent = new Intent(context, NewsVideoActivity.class);
				break;
		}

		// If no case matched, intent is still null here. putExtra then throws, the catch swallows
		// it, and nothing opens. A failed startActivity is dropped the same way.
		try {
            intent.putExtra("resource_id", bean.getResourceId());
            context.startActivity(intent);
        }catch (Exception ignored){
        }

	}

	/**
	 * The loading indicator is dismissed on both success and failure before anything else happens.
	 * If the list is null or empty, a "no data" toast is shown instead of navigating.
	 */
	private static void jumpToTvVideoActivity(Context context, String termId) {
		final ProgressUtil progressUtil = ProgressUtil.instance();
		progressUtil.showLoading(context);
		HttpUtils.getInstance().getVideoApiServer().getTVDetialList(termId).http(new OnHttpListener<TVDetailListBean>() {
			@Override
			public void onSuccess(HttpBean<TVDetailListBean> httpBean) {
				progressUtil.dismiss();
				if (null != httpBean && null != httpBean.getData() && null != httpBean.getData().getList()
						&& httpBean.getData().getList().size() > 0) {
					List<NewsBean> list = httpBean.getData().getList();
					Intent newsInent = new Intent(context, TVVideoActivity.class);
					// The first episode's post id becomes resource_id, and the whole list is
					// passed under "data" so the player can offer the other episodes.
					newsInent.putExtra("resource_id", list.get(0).getPost_id());
					newsInent.putExtra("data", (Serializable) list);
					context.startActivity(newsInent);
				} else {
					T.show(context, context.getString(R.string.no_data));
				}
			}

			@Override
			public void onFailure(HttpBean httpBean) {
				progressUtil.dismiss();
			}
		});
	}


	/*
	* 跳转视频
	* */
	 public static void jump2VideoActivity(HomeVideoBean item ,Context context){
		 try {
			 Intent intent ;
			 // A type of "1" selects a live screen: horizontal "1" opens NewLiveHorzontalActivity,
			 // and any other value opens PatLiveActivity. Every other type opens
			 // VideoNewVeritalActivity whatever the orientation. A null type or horizontal throws,
			 // and the catch leaves the user where they are.
			 if (item.getType().equals("1")){
				 if (item.getHorizontal().equals("1")) intent= new Intent(context, NewLiveHorzontalActivity.class);
				 else intent= new Intent(context, PatLiveActivity.class);
			 }else{
				 if (item.getHorizontal().equals("1")) intent= new Intent(context, VideoNewVeritalActivity.class);
				 else intent= new Intent(context, VideoNewVeritalActivity.class);
			 }
			 intent.putExtra("resource_id", item.getId());
			 context.startActivity(intent);
		 }catch (Exception ignored){
		 }
	 }



	/**
	 * A non-empty jump URL takes priority and is handed to Router.codeJump. Otherwise post_type
	 * decides the target, and an unknown type does nothing. A null post_type throws, because
	 * switching on a null String fails.
	 */
	public static void jumpByNewsBean(NewsBean bean,Context a){
		if (!TextUtils.isEmpty(bean.getZjyJumpUrl())){
			jumpByUri(bean.getZjyJumpUrl(),a);
			return;
		}
		switch (bean.getPost_type()){
			case "normal":
			case "special":
			case "rich":
			case "audio":
			case "video":
			case "album":
				// Inside the shared case, "video" and "audio" open the video screen and "normal"
				// opens the detail screen. "special", "rich" and "album" open a web page built
				// from the post id, titled with the post title.
				if (bean.getPost_type().equals("video")||bean.getPost_type().equals("audio")) {
					jumpNews(NewsVideoActivity.class, bean.getPost_id(), a);
				} else if (bean.getPost_type().equals("normal")) {
					jumpNews(NewsDetialActivity.class, bean.getPost_id(), a);
				} else {
					WebViewUtils.open(bean.getPost_title(),
							"http://article.news.example/index.php/portal/news/index/id/"+bean.getPost_id(),a,"");
				}
				break;
			case "ad":
				// jump_type must be non-null for the switch. "post" and "game" both open the news
				// detail screen, and any other value does nothing.
				String jump_type = bean.getJump_type();
				switch (jump_type){
					case "url":
						WebViewUtils.open(bean.getPost_title(),bean.getTarget(),a,"");
						break;
					case "post":
						jumpNews(NewsDetialActivity.class, bean.getPost_id(), a);
						break;
					case "game":
						jumpNews(NewsDetialActivity.class, bean.getPost_id(), a);
						break;
				}
				break;
			case "url":
				WebViewUtils.open(bean.getPost_title(),bean.getTarget(),a,"");
				break;
		}
	}

	/**
	 * Marks the launch with is_news_list_enter=true, which the target Activity can use to tell
	 * that it was opened from a news list.
	 */
	static void jumpNews(Class aClass, String resource_id, Context a) {
		Intent intent = new Intent(a, aClass);
		intent.putExtra("resource_id",resource_id);
		intent.putExtra("is_news_list_enter", true);
		a.startActivity(intent);
	}

	static void jumpByUri(String url,Context a){
		Router.codeJump(url,a);
	}
}
