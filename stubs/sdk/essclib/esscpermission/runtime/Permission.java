/*
 * Plain stand-in for the permission helper's permission groups.
 */
package essclib.esscpermission.runtime;

import android.Manifest;

public final class Permission {

    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
