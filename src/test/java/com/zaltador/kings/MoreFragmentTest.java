/*
 * Opens the more tab from the main menu, taps its four tiles in turn, and checks that each starts
 * its screen; back then closes the tab. The tile and screen arrays are parallel, so tile i must
 * start screen i, and both arrays have to change together.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoreFragmentTest extends MoreScreensTestBase {
    @Test
    public void theFourTilesOpenHelpRateInviteAndNetworkAndBackClosesTheTab() {
        home("9876543210").findViewById(R.id.tv_rateus).performClick();
        Activity_Home tab = follow(Activity_Home.class).get();
        int[] tiles = {R.id.helpsupport, R.id.rateus, R.id.inviteearn, R.id.mynetwork};
        Class<?>[] screens = {HelpActivity.class, RateActivity.class, InviteActivity.class, GroupActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tab.findViewById(tiles[i]).performClick();
            // nextStarted takes each intent right after its tap, so a tile that started nothing or
            // the wrong screen fails at its own index.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        tab.findViewById(R.id.iv_back).performClick();
        assertEquals(true, tab.isFinishing());
    }
}
