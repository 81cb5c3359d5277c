/*
 * Checks whether the GPS provider is enabled. If it is, the listener succeeds at once. If not, the
 * listener goes to GpsApiActivity, which asks the user to turn GPS on and reports back later.
 */
package com.cynerex.jyrmtlibrary.gps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.cynerex.jyrmtlibrary.utils.L;

public class GpsApiUtil {

    public static void openGps(Context mContext, final GpsOpenListener gpsOpenListener) {
        if (isOpen(mContext)) {
            L.i("GPS打开中");
            // A null listener is allowed; in that case only the log line runs.
            if (gpsOpenListener != null)gpsOpenListener.onSuccess();
            return;
        } else {
            // A second call made before the first finishes overwrites this static field, so the
            // earlier listener is never notified.
            GpsApiActivity.gpsOpenListener = gpsOpenListener;
            mContext.startActivity(new Intent(mContext, GpsApiActivity.class));
        }
    }

    /**
     * 判断GPS是否打开
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isOpen(Context context) {
        // Checks only GPS_PROVIDER; network location being enabled does not count as open.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public interface GpsOpenListener {
        void onSuccess();

        void onFailure();
    }


}
