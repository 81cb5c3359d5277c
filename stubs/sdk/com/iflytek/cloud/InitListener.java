/*
 * Plain stand-in for the speech SDK's init listener (code 0 means ready).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
