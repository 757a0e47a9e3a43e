/*
 * Implements every BetterVideoCallback method with an empty body, so an instance can be passed
 * wherever a callback is required without reacting to any player event; a subclass need override
 * only the events it uses.
 */
package com.halilibo.bettervideoplayer.utility;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.halilibo.bettervideoplayer.BetterVideoCallback;

public class EmptyCallback implements BetterVideoCallback {
    @Override
    public void onStarted(BetterVideoPlayer player) {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
    }
}
