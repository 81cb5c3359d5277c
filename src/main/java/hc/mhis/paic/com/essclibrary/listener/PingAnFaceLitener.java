package hc.mhis.paic.com.essclibrary.listener;

import essclib.pingan.ai.request.biap.bean.CheckPhotoReultBean;

/**
 * 类用途：人脸识别结果回调
 * Code "001" is a passed check and "002" a failed one; a bean with no code means the check could
 * not be done.
 */
public interface PingAnFaceLitener {

    void onResult(CheckPhotoReultBean result);
}
