/*
 * Plain stand-in for the video player's completion listener.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
