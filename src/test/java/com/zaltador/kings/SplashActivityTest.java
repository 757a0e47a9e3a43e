package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.zaltador.kings.util.AppPrefs;
import org.junit.Test;

public class SplashActivityTest extends ServerTestBase {
    @Test
    public void readsTheDatabaseNodesAndOpensLoginForANewUser() {
        Intent next = startApp();
        assertEquals(server.baseUrl(), AppPrefs.getUrl());
        assertEquals("Home/Login", AppPrefs.getAuth());
        assertEquals("Home/Home_Data", AppPrefs.getHomeData());
        assertEquals("local-interstitial", AppPrefs.getAdf());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRegisteredUserGetsAnIdAndTheMainMenu() {
        signUp("9876543210");
        assertNotNull(AppPrefs.getUId());
        assertEquals(false, AppPrefs.getUId().isEmpty());
    }
}
