/*
 * Generic envelope passed to OnHttpListener callbacks, with field names matching the JSON keys.
 * The no-argument constructor leaves error at 0 and the rest null. The other two constructors
 * build a reply without data, for example one that holds only an error number and a message.
 */
package com.cynerex.jyrmtlibrary.http.bean;

/**
 * 接口统一返回 {"error":int,"msg":str,"serverTime":str,"data":any}
 *
 * @param <T> data 的类型
 */
public class HttpBean<T> {

    private int error;
    private String msg;
    private String serverTime;
    private T data;

    public HttpBean() {
    }

    public HttpBean(int error, String msg) {
        this.error = error;
        this.msg = msg;
    }

    public HttpBean(int error, String msg, String serverTime) {
        this.error = error;
        this.msg = msg;
        this.serverTime = serverTime;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so a list prints its elements and a null
        // prints as null.
        return "HttpBean{error=" + error + ", msg='" + msg + "', serverTime='" + serverTime + "', data=" + data + "}";
    }
}
