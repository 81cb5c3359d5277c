/*
 * Callback with a single finish notification that takes no arguments.
 */
package com.cynerex.jyrmtwebview.listener;

public interface PayListener {

    void finish();
}
