/*
 * Opens the phone dialer pre-filled with a number taken from a string, without placing the call.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import essclib.pingan.ai.request.biap.net.LogUtils;

/**
 * 拨打电话
 */
public class TellPhoneUtil {


    public static void toTell(Context context, String mobile, String type) {
        try {
            String number;
            // Keeps only the text after the last "/", e.g. "call/12345" gives "12345", or the
            // whole string when there is no slash; type "1" uses that text with no prefix, and any
            // other type adds "tel:".
            if("1".equals(type)){
                //不包含tel
                number = mobile.substring(mobile.lastIndexOf("/") + 1);
            }else{
                number = "tel:" + mobile.substring(mobile.lastIndexOf("/") + 1);
            }
            LogUtils.e("mobile----------->", number);
            Uri uri = Uri.parse(number);
            // ACTION_DIAL only shows the dialer with the number filled in, so no call permission
            // is needed; a null mobile or a missing dialer app ends in the catch and is only
            // logged.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("phoneError", e.toString());
        }
    }
}
