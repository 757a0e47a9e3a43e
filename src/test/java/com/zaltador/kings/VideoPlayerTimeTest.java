package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import com.halilibo.bettervideoplayer.a.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the player's helper b_2, which its time label and colours go through. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTimeTest {
    @Test
    public void timeColoursThemeAttributesAndScreenWidth() {
        assertEquals("01:02:03", b_2.a(3723000L, false));
        assertEquals("59:59", b_2.a(3599999L, false));
        assertEquals("-00:04", b_2.a(4000L, true));
        assertEquals("-10:00:00", b_2.a(36000000L, true));

        assertTrue(b_2.a(Color.BLACK));
        assertTrue(b_2.a(Color.rgb(40, 53, 147)));
        assertFalse(b_2.a(Color.WHITE));
        assertFalse(b_2.a(Color.rgb(128, 128, 128)));
        assertEquals(Color.argb(64, 10, 20, 30), b_2.a(Color.argb(128, 10, 20, 30), 0.5f));
        assertEquals(Color.argb(0, 10, 20, 30), b_2.a(Color.rgb(10, 20, 30), 0f));

        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals(Color.parseColor("#283593"), b_2.a(themed, R.attr.colorPrimary));
        assertEquals(0, b_2.a(themed, R.attr.tint));
        assertEquals(Color.RED, b_2.a(themed, R.attr.tint, Color.RED));
        assertNotNull(b_2.b(themed, R.attr.selectableItemBackground));
        assertNull(b_2.b(themed, R.attr.tint));

        RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
        assertEquals(480, b_2.a(RuntimeEnvironment.getApplication()));
    }
}
