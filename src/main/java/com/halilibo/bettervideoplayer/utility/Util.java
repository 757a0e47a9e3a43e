/*
 * Stateless static helpers for a player UI: a millisecond duration becomes a clock string, colors
 * are judged or faded by their ARGB channels, theme attributes resolve to a color or drawable with
 * a fallback, and the screen width comes from display metrics. Each theme lookup obtains and
 * recycles its own TypedArray.
 */
package com.halilibo.bettervideoplayer.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Util {

    public static String getDurationString(long millis, boolean isNegative) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        // Totals are taken in each unit and then the larger units are subtracted, e.g. 3,725,000
        // ms gives 1 h, 62 min and 3725 s, trimmed to 01:02:05.
        if (hours > 0) {
            seconds -= TimeUnit.MINUTES.toSeconds(minutes);
            minutes -= TimeUnit.HOURS.toMinutes(hours);
            return String.format(Locale.getDefault(),
                    "%s%02d:%02d:%02d",
                    isNegative ? "-" : "", hours, minutes, seconds);
        } else {
            // Below an hour only minutes and seconds show, e.g. 125,000 ms gives 02:05; the minus
            // sign comes only from isNegative.
            seconds -= TimeUnit.MINUTES.toSeconds(minutes);
            return String.format(Locale.getDefault(),
                    "%s%02d:%02d",
                    isNegative ? "-" : "", minutes, seconds);
        }
    }

    // Treats colors with a low perceived luminance as dark.
    public static boolean isColorDark(int color) {
        // White gives darkness 0; pure blue gives 1 - 0.114, about 0.886, so it counts as dark;
        // gray 128 gives about 0.498, so it counts as light.
        double darkness = 1 - (0.299*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
        return darkness >= 0.5;
    }


    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, e.g. alpha 255 with factor 0.5 rounds to 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static int resolveColor(Context context, @AttrRes int attr) {
        return resolveColor(context, attr, 0);
    }

    public static int resolveColor(Context context, @AttrRes int attr, int defaultColor) {
        int color = defaultColor;
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] { attr } );
        try {
            color = ta.getColor(0, defaultColor);
        } finally {
            // Recycled in finally so the array is released even if the lookup throws.
            ta.recycle();
        }
        return color;
    }

    public static Drawable resolveDrawable(Context context, @AttrRes int attr) {
        return resolveDrawable(context, attr, null);
    }

    private static Drawable resolveDrawable(Context context, @AttrRes int attr, Drawable defaultDrawable) {
        Drawable drawable = defaultDrawable;
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] { attr } );
        try {
            // getDrawable takes no default here, so a null result falls back by hand; the public
            // overload's fallback is null, so callers can still get null.
            drawable = ta.getDrawable(0);
            if (drawable == null) {
                drawable = defaultDrawable;
            }
        } finally {
            ta.recycle();
        }
        return drawable;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
