/*
 * Holds the description of one HTTP request: url, method, content type, parameters, cache flag and
 * cache time. It hands itself to an HCallUtils that it creates in its constructor, and that object
 * runs the call. Subclasses set HOTURL before any builder runs. Each builder then calls setUrl,
 * setType and putParame and returns this, so a caller writes service.builder(...).http(listener)
 * or httpSync(clazz). The parameters live in one map per object, so values put by an earlier
 * builder call on the same object stay in it.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.event.EventManager;
import com.cynerex.jyrmtlibrary.http.HCallUtils;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 基类
 */
public class BaseApi {
    /**
     * Prefix that setUrl puts in front of every path; with the default empty string, setUrl keeps
     * the path unchanged.
     */
    public String HOTURL = "";//前缀

    public void setHOTURL(String HOTURL) {
        this.HOTURL = HOTURL;
    }

    /** Encodes a value that a builder joins into the url's query itself. */
    protected static String encodeQuery(String value) {
        if (value == null) return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public String url;//url
    private JSONObject parames;//参数
    private TYPE type = TYPE.POST;//请求类型
    private String contentType = "application/json";//参数类型
    private boolean isCache = false;//是否缓存
    private int cacheTime = 600000;//默认缓存时间

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    private HCallUtils hUtils;

    /**
     * This runs before a subclass constructor or initializer assigns HOTURL, which is harmless
     * because the prefix is only read later, when setUrl joins it to a path.
     */
    public BaseApi(){
        hUtils = new HCallUtils(this);
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    /**
     * The listener and event manager are handed to HCallUtils first, and only then is the call
     * started.
     */
    public void http(OnHttpListener httpListener, EventManager isController){
        hUtils.setImp(httpListener,isController);
        hUtils.http();
    }

    public void http(OnHttpListener httpListener){
        http(httpListener,EventManager.None);
    }

    public Object httpSync(Class clazz) throws Throwable {
        Object o = hUtils.httpSync(clazz);
        L.http("同步返回:"+o.toString());
        return o;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // The prefix is read at call time, so HOTURL "h/api/" and url "list" give "h/api/list";
        // setUrlNoHot skips the prefix.
        this.url = (HOTURL + url);
    }

    public void setUrlNoHot(String url) {
        this.url = url;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public JSONObject getParames() {
        // The map is created lazily, so this never returns null, even after setParames(null).
        if(parames == null){
            parames = new JSONObject();
        }
        return parames;
    }

    public void setParames(JSONObject parames) {
        this.parames = parames;
    }

    public void putParame(String key, Object value){
        if(parames == null){
            parames = new JSONObject();
        }
        parames.put(key, value);
    }

    public enum TYPE{
        POST,
        GET
    }

}
