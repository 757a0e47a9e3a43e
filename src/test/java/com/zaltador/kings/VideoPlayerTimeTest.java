/*
 * Asserts, group by group, how Util formats milliseconds, judges and fades colours, reads theme
 * attributes with and without a fallback, and measures the screen.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import com.halilibo.bettervideoplayer.utility.Util;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the player's helper Util, which its time label and colours go through. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTimeTest {
    @Test
    public void timeColoursThemeAttributesAndScreenWidth() {
        // 3723000 ms is 1 h 2 min 3 s, so an hours field appears; 3599999 ms is a millisecond
        // short of an hour and shows only minutes and seconds.
        assertEquals("01:02:03", Util.getDurationString(3723000L, false));
        assertEquals("59:59", Util.getDurationString(3599999L, false));
        // The true flag puts a minus sign before the time.
        assertEquals("-00:04", Util.getDurationString(4000L, true));
        assertEquals("-10:00:00", Util.getDurationString(36000000L, true));

        assertTrue(Util.isColorDark(Color.BLACK));
        // The theme's primary colour, rgb 40, 53, 147, counts as dark, while mid grey at 128 does
        // not.
        assertTrue(Util.isColorDark(Color.rgb(40, 53, 147)));
        assertFalse(Util.isColorDark(Color.WHITE));
        assertFalse(Util.isColorDark(Color.rgb(128, 128, 128)));
        // The factor scales the alpha and keeps the RGB parts: 128 × 0.5 gives 64, and 0 makes an
        // opaque colour fully transparent.
        assertEquals(Color.argb(64, 10, 20, 30), Util.adjustAlpha(Color.argb(128, 10, 20, 30), 0.5f));
        assertEquals(Color.argb(0, 10, 20, 30), Util.adjustAlpha(Color.rgb(10, 20, 30), 0f));

        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals(Color.parseColor("#283593"), Util.resolveColor(themed, R.attr.colorPrimary));
        // An attribute the theme does not set resolves to 0, or to the fallback when one is given.
        assertEquals(0, Util.resolveColor(themed, R.attr.tint));
        assertEquals(Color.RED, Util.resolveColor(themed, R.attr.tint, Color.RED));
        assertNotNull(Util.resolveDrawable(themed, R.attr.selectableItemBackground));
        assertNull(Util.resolveDrawable(themed, R.attr.tint));

        // At mdpi one dp is one pixel, so a 480dp-wide screen gives 480.
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
        assertEquals(480, Util.getScreenWidth(RuntimeEnvironment.getApplication()));
    }
}
