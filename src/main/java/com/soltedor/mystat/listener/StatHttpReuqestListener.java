package com.soltedor.mystat.listener;

/**
 * Result of a stat helper request: a code (0 for success), a message and the result.
 */
public interface StatHttpReuqestListener<T> {
    void onHttpRequest(int code, String message, T result);
}
