// Stand-in for BetterVideoPlayer's BetterVideoCallback (obfuscated com.halilibo.bettervideoplayer.b_2), under the names com.halilibo.bettervideoplayer.a.a_2 implements.
package com.halilibo.bettervideoplayer;

public interface b_2 {

    /** Started. */
    void a(BetterVideoPlayer player);

    /** Paused. */
    void b(BetterVideoPlayer player);

    /** Preparing. */
    void c(BetterVideoPlayer player);

    /** Prepared. */
    void d(BetterVideoPlayer player);

    /** Buffering, in percent. */
    void a(int percent);

    /** Error. */
    void a(BetterVideoPlayer player, Exception e);

    /** Completed. */
    void e(BetterVideoPlayer player);

    /** Controls shown or hidden. */
    void a(BetterVideoPlayer player, boolean isShowing);
}
