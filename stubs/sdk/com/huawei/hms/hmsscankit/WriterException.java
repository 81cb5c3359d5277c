/*
 * Plain stand-in for the scan kit's code-drawing failure.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
