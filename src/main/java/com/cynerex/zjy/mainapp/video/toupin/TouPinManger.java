/*
 * Lazily created singleton that holds no state; getInstance creates it on the first call.
 */
package com.cynerex.zjy.mainapp.video.toupin;

public class TouPinManger {
    private TouPinManger() {}

    private static TouPinManger single;

    //单例
    public static TouPinManger getInstance() {
        if (single == null) {
            single = new TouPinManger();
        }
        return single;
    }
}
