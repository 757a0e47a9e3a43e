package com.halilibo.bettervideoplayer.a;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;

public class a_2 implements com.halilibo.bettervideoplayer.b_2 {
    @Override
    public void a(BetterVideoPlayer player) {
    }

    @Override
    public void a(BetterVideoPlayer player, Exception e) {
    }

    @Override
    public void a(int percent) {
    }

    @Override
    public void a(BetterVideoPlayer player, boolean b) {
    }

    @Override
    public void b(BetterVideoPlayer player) {
    }

    @Override
    public void c(BetterVideoPlayer player) {
    }

    @Override
    public void d(BetterVideoPlayer player) {
    }

    @Override
    public void e(BetterVideoPlayer player) {
    }
}
