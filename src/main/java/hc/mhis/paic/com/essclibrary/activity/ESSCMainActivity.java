/*
 * Hosts a WebView page and exposes this activity to its script as the object "Native", so the page
 * can ask for face recognition, code scanning, device details, environment checks, downloads,
 * maps, calls, brightness, screenshot blocking and back-icon changes. Most bridge methods parse a
 * JSON string, take a "callBack" function name, do the native work and answer by loading
 * "javascript:Hybrid.<name>(...)", usually posted through the handler. Results for the host app go
 * through the static ESSCCallBack that start stores. mBackFlag decides whether back steps through
 * history or closes the SDK. When the activity finishes, onPause tears everything down.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import essclib.esscpermission.Action;
import essclib.esscpermission.AndPermission;
import essclib.esscpermission.runtime.Permission;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.bean.CheckPhotoReultBean;
import essclib.pingan.ai.request.biap.bean.H5CallBackBean;
import essclib.pingan.ai.request.biap.bean.ScanCodeReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebChromeClient;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebViewClient;
import hc.mhis.paic.com.essclibrary.dialog.MapSelectDialog;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.CheckhasCameraUtils;
import hc.mhis.paic.com.essclibrary.utils.DevicMsgUtil;
import hc.mhis.paic.com.essclibrary.utils.DownLoadAndShareUtil;
import hc.mhis.paic.com.essclibrary.utils.MapUtil;
import hc.mhis.paic.com.essclibrary.utils.PayEnvironmentCheckUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenShotUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenUtil;
import hc.mhis.paic.com.essclibrary.utils.TellPhoneUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ESSCMainActivity extends ESSCBaseActivity implements PingAnFaceLitener,PayCallBack {
	
	private WebView webView;
	private RelativeLayout title;
	private TextView mtvTitle;
	private ImageView mIvBack;
	private ProgressBar progressBar;
    private String url;
    /**
     * "1" makes back and the icon step through WebView history; any other value, "2" by default,
     * closes the SDK through closeSDKBack.
     */
    private String mBackFlag="2";
    /**
     * Static, so start can set it before the activity exists; initWebView hands it to
     * EsscWebViewClient, and it is cleared in onPause only when the activity is finishing.
     */
    private static ESSCCallBack esscCallBackL;
    private EsscWebViewClient mEsscWebViewClient;
    private EsscWebChromeClient mEsscWebChromeClient;
    /**
     * Callback names the page supplied. Scan and face results arrive later, through
     * onActivityResult and onResult, so those names must be held here until then.
     */
    private String scanDef,phoneIDDef,faceDef;
	
	/**
	 * Keeps onStart from reloading the start URL each time the activity comes back to the
	 * foreground.
	 */
	private boolean isFirst=true;
	
	/**
	 * @Description: 用于切换到主线程执行的handler
	 */
	private MsgHandler handler=new MsgHandler(this);
    
    /**
     * Created in a field initializer, so it is built while the activity is constructed on the main
     * thread and binds to the main Looper. JavascriptInterface methods run on the WebView's bridge
     * thread, so they post through it to touch the WebView. It holds the activity only weakly.
     */
    private   static class  MsgHandler extends Handler{
		
		WeakReference<ESSCMainActivity> actReference;
		
		public MsgHandler(ESSCMainActivity activity){
			actReference=new WeakReference<ESSCMainActivity>(activity);
		}
	}
    
    /**
     * Returns the handler made at construction, or builds a new one if the field is null. Every
     * post from the bridge methods goes through here.
     */
    private MsgHandler getMsgHandler(){
		
		if (handler==null) {
			LogUtils.e("mainhandler","新建msghandler");
			handler=new MsgHandler(this);
		}else {
			LogUtils.e("mainhandler","返回默认");
		}
		
		return  handler;
	}
    
    
	/**
	 * The callback must be stored before the activity starts, because initWebView reads it during
	 * baseInit.
	 */
	public static void start(Context context, String url, ESSCCallBack esscCallBack) {
		 esscCallBackL=esscCallBack;
         Intent intent = new Intent(context, ESSCMainActivity.class);
         intent.putExtra("url", url);
         context.startActivity(intent);
     }
	
	@Override
	protected int getLayoutId() {
		return R.layout.essc_activity_main;
	}

	@Override
	protected void baseInit(Bundle savedInstanceState) {
		EsscSDK.addDestoryActivity(this, "ess");
		// The URL is read here but loaded only in onStart. By then initWebView has installed the
		// settings, clients and bridge.
		url=getIntent().getStringExtra("url");
		initPermission();
		initView();
		LogUtils.e("-------------onCreate--------------");
	}
	
	private void initPermission(){
		
		    // Requests the location group that setGeolocationEnabled in initWebView relies on.
		    // Both outcomes only log, so the page loads whether or not the user grants it.
		    AndPermission.with(this)
		    .runtime()
		    .permission(Permission.Group.LOCATION)
		    
		    .onGranted(new Action<List<String>>() {
		        @Override
		        public void onAction(List<String> permissions) {
		        	LogUtils.e("同意权限");
		        }
		    })
		    .onDenied(new Action<List<String>>() {
		        @Override
		        public void onAction(List<String> permissions) {
		        	LogUtils.e("拒绝权限");
		        }
		    })
		    .start();   
	}

	private void initView() {
		//提前获取公钥
		Biap.getInstance().postPublicKey();
		// Must come before the colour setup and initWebView, which use the views it looks up.
		bindID();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// Each colour comes from the base class; if it is empty, the layout's default look stays.
		if (!TextUtils.isEmpty(mTitleColor)) {
			setTitleandStateColor(title);
	    }
		if (!TextUtils.isEmpty(mTextColor)) {
			setTextsColor(mtvTitle);
	    }
		if (!TextUtils.isEmpty(mBackIconColor)) {
			setBackIconColor(mIvBack,R.mipmap.essc_iv_close);
	    }
		initWebView();
		mIvBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					canGoBack();
				}
		});
		
		//绑定收银台
		EsscSDK.getInstance().setmPayCallBack(this);
		
		LogUtils.e("绑定收银台");
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        if (isFirst){
			isFirst=false;
			// Loading here rather than in baseInit means the first load waits until the activity
			// is visible.
			webView.loadUrl(url);
		}
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        if (webView!=null) {
			// Undoes pauseTimers from onPause. Those timers are process-wide, so both calls must
			// stay paired.
			webView.resumeTimers();
		}
        if (mEsscWebChromeClient!=null) {
        	mEsscWebChromeClient.pauseKeepStatusBar();
		}
    }
	
	@Override
    protected void onPause() {
        super.onPause();
        if (webView!=null) {
			webView.pauseTimers();
		}
        // Teardown runs only on a real exit; going to the background just pauses the timers.
        if (isFinishing()) {
            LogUtils.e("退出退出退出");
            destoryWebView();
            if (handler!=null) {
            	// Drops pending runnables, because they call webView.loadUrl and destoryWebView
            	// has just set webView to null.
            	handler.removeCallbacksAndMessages(null);
			}
            EsscSDK.getInstance().setmPayCallBack(null);
    		LogUtils.e("解绑收银台");
    		if (esscCallBackL!=null) {
    			esscCallBackL=null;
			}
    		if (mMapSelectDialog!=null) {
				mMapSelectDialog.dismiss();
				mMapSelectDialog=null;
			}
        }else {
			LogUtils.e("不是退出");
		}
    }
	
	@Override
	protected void onDestroy() {
		LogUtils.e("-------------onDestory--------------");
		super.onDestroy();
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("-------------onNewIntent--------------");
        url=intent.getStringExtra("url");
        // A new URL replaces the current page only when it is non-empty and this is the main
        // thread; otherwise the field changes but nothing loads.
        if (!TextUtils.isEmpty(url)&&EsscSDK.getInstance().isMainThread()) {
        		if (webView!=null) {
				webView.loadUrl(url);
				}
			}
      
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is handled as the scanner's reply. The result is first serialised to JSON
		// text, then toJSONString turns that text into a quoted, escaped literal. For example,
		// {"a":"b"} becomes "{\"a\":\"b\"}", so the page receives a string, not an object.
		if (requestCode == 1 && data != null) {
			// 处理扫描结果，以转义后的字符串回传给H5
			ScanCodeReultBean result = (ScanCodeReultBean) data.getSerializableExtra("scanresult");
			if (result!=null&&!TextUtils.isEmpty(scanDef)) {
				String coderesult=JSONObject.toJSONString(String.valueOf(JSONObject.toJSON(result)));
				LogUtils.e("coderesult",coderesult);
				webView.loadUrl("javascript:Hybrid."+scanDef+"("+coderesult+")");
			}
		} 
		
		// Every result, including scan results, is also passed to the chrome client. If it throws,
		// ErrorCancle is called so the client can reset its pending state.
		if (mEsscWebChromeClient!=null) {
			try {
				mEsscWebChromeClient.onActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				LogUtils.e("uploadError1",e.toString());
				mEsscWebChromeClient.ErrorCancle();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// The back key never reaches the default handling, so it cannot finish the activity
			// directly; canGoBack decides what happens.
			canGoBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResult(CheckPhotoReultBean result) {
		LogUtils.e("type","result");
		if (result!=null) {
			// Single quotes around the JSON make the page receive a string literal;
			// WriteMapNullValue keeps null fields as explicit nulls instead of dropping them.
			final String re="'"+JSONObject.toJSONString(result, SerializerFeature.WriteMapNullValue)+"'";
			if (!TextUtils.isEmpty(faceDef)) {
				LogUtils.e("方法",faceDef+"");
				getMsgHandler().post(new Runnable() {
					
					@Override
					public void run() {
						webView.loadUrl("javascript:Hybrid."+faceDef+"("+re+")");
					}
				});	
			}
		}
	}
	
	@Override
	public void onpulldesk(String url) {
		// Calls made off the main thread are dropped without loading anything.
		if (!EsscSDK.getInstance().isMainThread()) {
			return;
		}
		if (webView!=null) {
			webView.loadUrl(url);
		}
	}
	
	 

	/**
	 * @Description: 人脸识别
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativePAFace(String param) {
		LogUtils.e("--------------jscallface--------");
		H5CallFace(param);
	}
  
  /**
   * @Description: 扫一扫
   * @Param: [param]
   * @return: void
   */
	@JavascriptInterface
	public void esscJSCallNativeScan(String param) {
		LogUtils.e("code",param);
		try {
			// A null or malformed param throws inside the try and shows a toast. The callback name
			// is saved so onActivityResult can answer once the scanner returns.
			Map<String, String> map = JSONObject.parseObject(param, Map.class);
			scanDef = map.get("callBack");
			LogUtils.e("code",scanDef);
			EsscSDK.getInstance().startScanCode(this);
		} catch (Exception e) {
			showShortToast("扫一扫暂时无法使用");
		}
	}
	 
	/**
	 * @Description: 关闭SDK 
	 * @Param: []
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeCloseSDK(String param) {
		// The argument is ignored; every call reports close and shuts down the SDK.
		closeSDKBack();
	}
	
	/**
	 * @Description: 将H5的结果回传给调用方
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeActionType(String param) {
		LogUtils.e("resultfromH5",param);
		if (esscCallBackL!=null) {
		
			try {
				// The "callBack" key is removed before the rest is forwarded, so
				// {"actionType":"1","callBack":"f"} reaches the host as {"actionType":"1"}. If
				// parsing fails, the raw param is passed on unchanged.
				Map<String,String> map=JSONObject.parseObject(param, Map.class);
				map.remove("callBack");
				String result=JSONObject.toJSONString(map);
				LogUtils.e("callback",result);
				esscCallBackL.onESSCResult(result);
			} catch (Exception e) {
				LogUtils.e("callbackError",e.toString());
				esscCallBackL.onESSCResult(param);
			} 
		}
	}
	
	/**
	 * @Description: 关闭按钮显示
	 * @Param: [param]  1：返回图标，其他：关闭图标
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeCloseIcon(String param) {
		LogUtils.e("bridge", param);
		// An empty param or any parse failure resets to "2", the close icon. A bean with an empty
		// flag leaves both the flag and the icon as they were.
		if (TextUtils.isEmpty(param)) {
			mBackFlag="2";
			showBackIcon(mBackFlag);
		}else {
			try {
				H5CallBackBean bean = JSONObject.parseObject(param,H5CallBackBean.class);
				String flag = bean.getFlag();
				if (!TextUtils.isEmpty(flag)) {
					mBackFlag=flag;
					showBackIcon(mBackFlag);
				}
			} catch (Exception e) {
				mBackFlag="2";
				showBackIcon(mBackFlag);
			}
		}
	}
	/**
	 * @Description: h5调用native设置屏幕亮度
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeScreenBright(String param){
		LogUtils.e("light", param);
		// Empty input and any parse error are silently ignored; the action string goes to
		// ScreenUtil as it is.
		if (TextUtils.isEmpty(param)) {
			return;
		}
		try {
			H5CallBackBean bean = JSONObject.parseObject(param, H5CallBackBean.class);
			final String action = bean.getAction();
			//把该操作放入主线程去做
			getMsgHandler().post(new Runnable() {
				@Override
				public void run() {
					LogUtils.e("light", action + "");
					ScreenUtil.setActivityBrightness(action, ESSCMainActivity.this);
				}
			});
		} catch (Exception e) {
		}

	}
	
	/**
	 * @Description: h5调用native获取手机唯一识别码
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeDevicID(String param) {
		LogUtils.e("ID", param);
		try {
			Map<String, String> map = JSONObject.parseObject(param, Map.class);
			phoneIDDef = map.get("callBack");
			LogUtils.e("ID", phoneIDDef);
			// The ID is sent as {"result":id}. A null ID stays as "result":null because of
			// WriteMapNullValue, and nothing is sent if no callback name was given.
			String devicID = DevicMsgUtil.getDevicID(this);
			HashMap<String, String> resultmap = new HashMap<String, String>();
			resultmap.put("result", devicID);
			final String json = "'" + JSONObject.toJSONString(resultmap, SerializerFeature.WriteMapNullValue) + "'";
			LogUtils.e("idjson", json);
			if (!TextUtils.isEmpty(phoneIDDef)) {
				getMsgHandler().post(new Runnable() {

					@Override
					public void run() {
						webView.loadUrl("javascript:Hybrid." + phoneIDDef + "(" + json + ")");
					}
				});
			}
		} catch (Exception e) {
			LogUtils.e("ID", "获取设备唯一ID失败");
		}
	}
	
	/**
	 * @Description: h5调用native获取手机设备信息
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativePhoneInfo(String param) {
		getSystemInfo(param);
	}
	 
	
	/**
	 * @Description: h5调用native下载文件到本地
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeDownloadPdf(String param) {
		// Storage permission is requested first, in h5DSFile.
		h5DSFile(param);
	}
	
	@JavascriptInterface
	public void esscJSCallNativeOpenLocalMap(String param) {
		try {
			// Parse failures and dialog errors from h5PushMap end here and are only logged.
			h5PushMap(param);
		} catch (Exception e) {
			LogUtils.e("mapError",e.toString()+"mapError");
		}
	}
	
	@JavascriptInterface
	public void esscJSCallNativeCallPhone(String param) {
		try {
			LogUtils.e("phone", param);
			// Only "phoneNo" is read. A missing key passes null on to TellPhoneUtil, and a
			// malformed param is only logged.
			HashMap<String,String> map = JSONObject.parseObject(param, HashMap.class);
			String phoneNO = map.get("phoneNo");
			TellPhoneUtil.toTell(this, phoneNO,"2");
		} catch (Exception e) {
			LogUtils.e("phoneError",e.toString()+"phoneError");
		} 	
	}
	
	@JavascriptInterface
	public void esscJSCallNativeBanScreenShots(final String param) {
		try {
			LogUtils.e("ScreenShot", param);
			HashMap<String,String> map = JSONObject.parseObject(param, HashMap.class);
			// The "action" value is passed unchanged to ScreenShotUtil. The window change is
			// posted so it runs on the handler's main thread.
			final String isScreenShot = map.get("action");
			getMsgHandler().post(new Runnable() {
				
				@Override
				public void run() {
					LogUtils.e("ScreenShot",isScreenShot);
					ScreenShotUtil.NotorAllowSceenShot(ESSCMainActivity.this, isScreenShot);
				}
			});
			
		} catch (Exception e) {
			LogUtils.e("ScreenShot",e.toString()+"ScreenShot");
		} 	
	}
	
	/**
	 * @Description: h5调用native检测运行环境是否安全
	 * @Param: [param]
	 * @return: void
	 */
	@JavascriptInterface
	public void esscJSCallNativeEnviIsSafe(String param) {
		h5CheckNetEnvil(param);
	}


	/**
	 * flag must be non-null. "1" shows the back arrow and anything else the close icon; each is
	 * tinted through the base class when mBackIconColor is set.
	 */
	private void showBackIcon(final String flag){
		
		getMsgHandler().post(new Runnable() {
			
			@Override
			public void run() {
				if (flag.equals("1")) {
					if (!TextUtils.isEmpty(mBackIconColor)) {
						setBackIconColor(mIvBack,R.mipmap.essc_iv_back);
					}else {
						mIvBack.setImageResource(R.mipmap.essc_iv_back);
					}
				}else{
					if (!TextUtils.isEmpty(mBackIconColor)) {
						setBackIconColor(mIvBack,R.mipmap.essc_iv_close);
					}else {
						mIvBack.setImageResource(R.mipmap.essc_iv_close);
					}
				}
			}
		});
	}
	
	 
	
	private void closeSDKBack(){
		 if (esscCallBackL!=null) {
				// The host is told actionType "111" before the SDK closes. After a finishing
				// onPause the callback is null, and only the close happens.
				esscCallBackL.onESSCResult("{\"actionType\":\"111\"}");
			}
			EsscSDK.getInstance().closeSDK();
	}

	private void initWebView() {
		webView.setBackgroundResource(R.color.white);
		WebSettings settings = webView.getSettings();
		 // Debugging is turned off, along with file access, file-URL access and mixed content, so
		 // the page can reach only what the remaining settings allow.
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		        WebView.setWebContentsDebuggingEnabled(false);
		    }
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
	            settings.setDomStorageEnabled(true);
	        }
	        settings.setDatabaseEnabled(true);
	        settings.setUseWideViewPort(true);
	        settings.setLoadWithOverviewMode(true);
	        // Every load skips the cache, so each page is fetched fresh from the network.
	        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	        settings.setJavaScriptEnabled(true);
	        settings.setAllowFileAccess(false);
	        settings.setAllowContentAccess(true);
	        settings.setGeolocationEnabled(true);
	        settings.setSavePassword(false);
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	            settings.setAllowFileAccessFromFileURLs(false);
	       }
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		        settings.setAllowUniversalAccessFromFileURLs(false);
		    }
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	            // Fixes text zoom at 100%, so the system font size cannot rescale the page layout.
	            settings.setTextZoom(100);
	        }

	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
	        }
	        // A suffix is appended to the user agent, so the page can tell it is running inside
	        // this host.
	        settings.setUserAgentString(settings.getUserAgentString() + "JinbaoxinClient");
	        // On newer platform levels only the @JavascriptInterface methods are reachable, as
	        // window.Native.
	        webView.addJavascriptInterface(this,  "Native");
	        mEsscWebViewClient = new EsscWebViewClient(this,esscCallBackL);
	        webView.setWebViewClient(mEsscWebViewClient);
	        // The chrome client receives the progress bar and title view, so loading progress and
	        // page titles show in this toolbar.
	        mEsscWebChromeClient = new EsscWebChromeClient(progressBar,mtvTitle,this);
	        webView.setWebChromeClient(mEsscWebChromeClient);
	        LogUtils.e("绑定webchromeclient");
	        //添加下载监听
	        if (EsscSDK.getInstance().getWebViewDownLoadListener()!=null) {
	        	LogUtils.e("download", "传入");
	        	webView.setDownloadListener(EsscSDK.getInstance().getWebViewDownLoadListener());
			}
	}
	
	private void  destoryWebView(){
		if (webView!=null) {
			// Timers are resumed before destroy because pauseTimers is process-wide, and leaving
			// them paused would stall any other WebView.
			webView.resumeTimers();
			ViewParent parent=webView.getParent();
			// The view is detached from its parent before destroy, as the platform requires for a
			// WebView.
			if (parent!=null) {
				((ViewGroup)parent).removeView(webView);
			}
			webView.stopLoading();
			webView.getSettings().setJavaScriptEnabled(false);
			webView.clearHistory();
			webView.clearView();
			webView.removeAllViews();
			webView.destroy();
			// Nulling the field makes later null checks, in onResume, onPause and canBack, skip
			// the destroyed view.
			webView=null;
		}
		if (mEsscWebViewClient!=null) {
			mEsscWebViewClient=null;
		}
		if (mEsscWebChromeClient!=null) {
			mEsscWebChromeClient=null;
			LogUtils.e("解绑webchromeclient");
		}
		
	}
	  
    
	private void canGoBack(){
	    
		// Only "1" steps back through history; "2" and every other value close the SDK.
		switch (mBackFlag) {
		case "1":
			canBack();
			break;
			
		case "2":
			closeSDKBack();
			break;
			
		default:
			closeSDKBack();
			break;
		}
		
	}
	
	
	private void canBack(){
		// With no history left, the WebView is destroyed and the SDK closes, the same as pressing
		// the close icon.
		if (webView!=null && webView.canGoBack()) {
			webView.goBack();
		}else {
			destoryWebView();
			closeSDKBack();
		}
	}

	private void H5CallFace(String param) {
		if (TextUtils.isEmpty(param)) {
			showShortToast("人脸识别暂时不可用");
			return;
		}
		LogUtils.e("faceparam",param);
		try {
			HashMap<String, String> map = JSONObject.parseObject(param, HashMap.class);
			String cb = map.get("callBack");
			LogUtils.e("facecall",cb);
			String faceType=map.get("faceType");
			LogUtils.e("facetype",faceType);
			// faceType "5" needs a back camera, and any other value, including a missing one,
			// needs a front camera. A device without it gets a toast and the SDK is never called.
			if (!TextUtils.isEmpty(faceType)&&faceType.equals("5")) {
				if (!CheckhasCameraUtils.hasBackFacingCamera()) {
					showLongToast("该设备无后置摄像头，人脸识别暂不可用");
					return;
				}
			}else {
				if (!CheckhasCameraUtils.hasFrontFacingCamera()) {
					showLongToast("该设备无前置摄像头，人脸识别暂不可用");
					return;
				}
			}
			// An empty callBack keeps the earlier faceDef, so onResult answers the last named
			// function. The full param goes to startPaFace, and the result comes back through
			// onResult.
			if (!TextUtils.isEmpty(cb)) {
				faceDef = cb;
			}
			EsscSDK.getInstance().startPaFace(this, param, this);
		} catch (Exception e) {
			showShortToast("人脸识别暂时不可用");
			LogUtils.e("faceError",e.toString());
		}
	}
	
	private void bindID() {
		webView = (WebView) findViewById(R.id.essc_web_content);
		title = (RelativeLayout) findViewById(R.id.rl_toolbar);
		mtvTitle = (TextView) findViewById(R.id.tv_title);
		mIvBack = (ImageView)findViewById(R.id.iv_back);
		progressBar=(ProgressBar)findViewById(R.id.progress);
	}

	/**
	 * Brand and model are joined with no separator, so brand "A" and model "B1" give "AB1". If
	 * checkIsNotRealPhone returns true, "Simulator" is sent instead. If it throws, the joined name
	 * is used.
	 */
	private void getSystemInfo(String param) {
		LogUtils.e("PhoneInfo", param);
		try {
			Map<String, String> map = JSONObject.parseObject(param, Map.class);
			final String pi = map.get("callBack");
			LogUtils.e("PhoneInfo", pi);
			String phoneName = DevicMsgUtil.getDeviceBrand();
			String phoneModel = DevicMsgUtil.getSystemModel();
			String phone = phoneName + phoneModel;
			LogUtils.e("PhoneInfo", phone);
			String systemVer = DevicMsgUtil.getSystemVersion();
			LogUtils.e("PhoneInfo", systemVer);
			String sdkVer = DevicMsgUtil.getSDKVersion();
			LogUtils.e("PhoneInfo", sdkVer);
			String paSdk = DevicMsgUtil.getFaceSDKVersion();
			LogUtils.e("PhoneInfo", paSdk);
			HashMap<String, String> resultmap = new HashMap<String, String>();
		
			try {
				 boolean realPhone = DevicMsgUtil.checkIsNotRealPhone(this);
				 LogUtils.e("模拟器",realPhone+"");
				 if (realPhone) {
					 resultmap.put("equipmentNumber","Simulator");
				 }else{
					 resultmap.put("equipmentNumber",phone);
				 }
			} catch (Exception e) {
				LogUtils.e("模拟器",e.toString());
				resultmap.put("equipmentNumber",phone);
			}
			
			resultmap.put("operatingSystemVersion", systemVer);
			resultmap.put("versionSDK", sdkVer);
			resultmap.put("versionPASDK", paSdk);
			final String json = "'" + JSONObject.toJSONString(resultmap, SerializerFeature.WriteMapNullValue) + "'";
			LogUtils.e("PhoneInfo", json);
			if (!TextUtils.isEmpty(pi)) {
				getMsgHandler().post(new Runnable() {
					
					@Override
					public void run() {
						webView.loadUrl("javascript:Hybrid." + pi + "(" + json + ")");
					}
				});
				
			}
		} catch (Exception e) {
			LogUtils.e("PhoneInfo", "获取设备信息失败" + e.toString());
		}
	}

	private void h5DSFile(final String param) {
		
		 // Download and share start only after storage permission is granted. The util gets the
		 // WebView and handler so it can answer the page; if permission is denied, a toast asks
		 // the user to enable it.
		 AndPermission
		    .with(this)
		    .runtime()
		    .permission(Permission.Group.STORAGE)
		    .onGranted(new Action<List<String>>() {
		        @Override
		        public void onAction(List<String> permissions) {
		            // Storage permission are allowed.
		        	DownLoadAndShareUtil.downLoadAndShareFile(param, webView,getMsgHandler(),ESSCMainActivity.this);
		        }
		    })
		    .onDenied(new Action<List<String>>() {
		        @Override
		        public void onAction(List<String> permissions) {
		            // Storage permission are not allowed.
		        	showShortToast("请先开启权限");
		        }
		    })
		    .start();
		
	}
	
	
	private void h5PushMap(String param) {
		LogUtils.e("map",param);
		// A null or malformed param throws here, and the caller's catch handles it. The dialog
		// opens only when at least one installed map app is found; otherwise a toast suggests
		// installing one.
		HashMap<String,String> map = JSONObject.parseObject(param, HashMap.class);
		String addressName = map.get("addressName");
		//获取已安装的地图应用
		ArrayList<String> mapAppList = MapUtil.mapAppList(this);
		if (mapAppList != null&& mapAppList.size() >0) {
			mMapSelectDialog = new MapSelectDialog(mapAppList,addressName);
			mMapSelectDialog.show(getFragmentManager(), null);
		}else {
			showLongToast("未检测到可用的地图，建议您安装百度地图、高德地图后再次尝试");
		}
		
	}
	
	/**
	 * Kept as a field so that a finishing onPause can dismiss the dialog and release it.
	 */
	private MapSelectDialog mMapSelectDialog;
	
	  
	private void h5CheckNetEnvil(String param){
		try {
			LogUtils.e("EnviIsSafe", param);
			Map<String, String> map = JSONObject.parseObject(param, Map.class);
			final String EnviIsSafeDef = map.get("callBack");
			// netReach is sent as a string, so a state of 1 becomes "1"; root, delegate and
			// capturePackage stay JSON booleans. capturePackage carries the isXposedExists result.
			int netWorkState = PayEnvironmentCheckUtil.getNetWorkState(this);
			boolean appRoot = PayEnvironmentCheckUtil.isAppRoot();
			boolean wifiProxy = PayEnvironmentCheckUtil.isWifiProxy(this);
			boolean xposedExists = PayEnvironmentCheckUtil.isXposedExists();
			LogUtils.e("check",netWorkState+"----"+appRoot+"----"+wifiProxy+"----"+xposedExists);
			HashMap<String, Object> resultmap = new HashMap<String, Object>();
			resultmap.put("root", appRoot);
			resultmap.put("netReach", ""+netWorkState);
			resultmap.put("delegate", wifiProxy);
			resultmap.put("capturePackage", xposedExists);
			final String json="'"+JSONObject.toJSONString(resultmap, SerializerFeature.WriteMapNullValue)+"'";
			LogUtils.e("EnviIsSafe", json);
			if (!TextUtils.isEmpty(EnviIsSafeDef)) {
				getMsgHandler().post(new Runnable() {
					
					@Override
					public void run() {
						webView.loadUrl("javascript:Hybrid."+EnviIsSafeDef+"("+json+")");
					}
				});
			}
		} catch (Exception e) {
			LogUtils.e("EnviIsSafe",e.toString()+"EnviIsSafe");
		}
		
	}
	 
}
