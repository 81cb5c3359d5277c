/*
 * Hook for checking a plugin call, given its type and header string.
 */
package com.cynerex.jyrmtwebview.listener;

public interface WebViewListener {

    /**
     * 验证接口调用权限
     */
    String verifyPermission(String type, String header);



}
