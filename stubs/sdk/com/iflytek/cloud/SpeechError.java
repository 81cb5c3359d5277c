/*
 * Plain stand-in for the speech SDK's error report.
 */
package com.iflytek.cloud;

/**
 * Unlike the speech SDK's SpeechError, which extends Exception, this stub is a plain object and
 * cannot be thrown or caught.
 */
public class SpeechError {
    private final int errorCode;
    private final String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
