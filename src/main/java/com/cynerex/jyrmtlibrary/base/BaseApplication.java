/*
 * At start-up, stores the application context in a static field, then initialises xUtils in debug
 * mode and TaskUtils.
 */
package com.cynerex.jyrmtlibrary.base;

import android.app.Application;
import android.content.Context;

import com.cynerex.jyrmtlibrary.utils.TaskUtils;

import org.xutils.x;

public class BaseApplication extends Application {
	public static Context _this;
	@Override
	public void onCreate() {
		super.onCreate();
		_this = getApplicationContext();
		x.Ext.init(this);         
		x.Ext.setDebug(true); 
		TaskUtils.init(this);
	}
}
