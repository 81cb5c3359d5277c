/*
 * Holds permission name strings as constants, so code can refer to them by field rather than by
 * literal; the nested permission class groups them as Manifest.permission.
 */
package com.cynerex.zjy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.njgdmm.zjy.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.njgdmm.zjy.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.njgdmm.zjy.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.njgdmm.zjy.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.njgdmm.zjy.permission.PUSH_WRITE_PROVIDER";
    /**
     * 自定义权限
     */
    public static final String zjy = "getui.permission.GetuiService.com.njgdmm.zjy";
  }
}
