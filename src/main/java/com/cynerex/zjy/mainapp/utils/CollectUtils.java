/*
 * Sends usage records through the news API's postBehavr call, either with a duration in seconds
 * measured from a shared static start time or with a duration of 0. Callers call start() first so
 * that postDataTime counts from that moment. Both senders skip a null type, ignore the server's
 * reply and swallow any thrown exception.
 */
package com.cynerex.zjy.mainapp.utils;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

public class CollectUtils {

    static long start_time;

    public static void start(){
        start_time=System.currentTimeMillis();
    }

    public static void postDataTime(String type,String id){
        if(type==null){
            return;
        }
        // The result is whole seconds since start(), truncated by the division: 2999 ms gives 2.
        long temp=System.currentTimeMillis()-start_time;
        temp=temp/1000;
        try {
            HttpUtils.getInstance().getNewsApiServer().postBehavr(type,id,(int)temp).http(new OnHttpListener() {
                @Override
                public void onFailure(HttpBean httpBean) {

                }

                @Override
                public void onSuccess(HttpBean httpBean) {

                }
            });
        }catch (Exception e){

        }

    }

    public static void postData(String type,String id){
        if(type==null){
            return;
        }
        try {
            // The duration is fixed at 0 here, and start_time is neither read nor reset.
            HttpUtils.getInstance().getNewsApiServer().postBehavr(type,id,0).http(new OnHttpListener() {
                @Override
                public void onFailure(HttpBean httpBean) {

                }

                @Override
                public void onSuccess(HttpBean httpBean) {

                }
            });
        }catch (Exception e){

        }

    }
}
