package com.selvelio.dance.utils;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.bean.LoginResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * PreferencesUtil as the app uses it: one store, opened by AppApplication.onCreate with the
 * application context, holding the signed-in user's JSON ("appuser"), the banner JSON cache
 * ("banner") and the profile refresh flag ("refresh_flag").
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {

    private Application app;
    private PreferencesUtil prefs;
    private static final String[] TEXT_KEYS = {"appuser", "banner", "splashpage"};
    private final Object[] before = new Object[TEXT_KEYS.length];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppApplication.preferencesUtil;
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            before[i] = prefs.getParam(TEXT_KEYS[i], null);
        }
    }

    /** The store outlives one test's application, so the values touched here are put back. */
    @After
    public void tearDown() {
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            prefs.saveParam(TEXT_KEYS[i], before[i]);
        }
    }

    @Test
    public void applicationOpensTheSharedStoreAndMarksTheProfileForRefresh() {
        assertTrue(app instanceof AppApplication);
        assertSame(PreferencesUtil.getInstance(), prefs);
        // AppApplication.onCreate saves refresh_flag=true on every launch.
        assertEquals(Boolean.TRUE, prefs.getParam("refresh_flag", false));
    }

    @Test
    public void refreshFlagRoundTripsAsBoolean() {
        // TabBar4VM clears it once the profile is shown; TabBar4Fragment reads it with default true.
        prefs.saveParam("refresh_flag", false);
        assertEquals(Boolean.FALSE, prefs.getParam("refresh_flag", true));
        prefs.saveParam("refresh_flag", true);
        assertEquals(Boolean.TRUE, prefs.getParam("refresh_flag", false));
    }

    @Test
    public void userJsonRoundTripsAsStringAndParsesBackToTheUser() {
        LoginResult login = new Gson().fromJson("{\"appUser\":{\"id\":7,\"token\":\"tk-7f3a9c\","
                + "\"nickname\":\"舞者\",\"musicVip\":\"1\",\"fans\":3}}", LoginResult.class);
        // As LoginActivity.loadLoginSuccess stores it.
        prefs.saveParam("appuser", new Gson().toJson(login.getAppUser()));

        String stored = (String) prefs.getParam("appuser", "");
        LoginResult.AppUserBean user = new Gson().fromJson(stored, LoginResult.AppUserBean.class);
        assertEquals(7, user.getId());
        assertEquals("tk-7f3a9c", user.getToken());
        assertEquals("舞者", user.getNickname());
        assertEquals("1", user.getMusicVip());
        assertEquals(3, user.getFans());
    }

    @Test
    public void initWithAnotherContextKeepsTheSameStore() {
        prefs.saveParam("banner", "[{\"id\":1,\"photo\":\"p.png\"}]");

        // IModelImpl and TokenPre call init again with an activity or the app context.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PreferencesUtil again = PreferencesUtil.getInstance();
        again.init(activity);
        assertEquals("[{\"id\":1,\"photo\":\"p.png\"}]", again.getParam("banner", ""));

        // Clearing the banner cache is saving "" (AppApplication.getBannerData).
        again.saveParam("banner", "");
        assertEquals("", prefs.getParam("banner", "x"));
    }

    @Test
    public void missingKeyGivesTheDefaultOfItsType() {
        // Before a splash image was ever saved (SplashActivity reads "splashpage" with "").
        prefs.saveParam("splashpage", null);
        assertEquals("", prefs.getParam("splashpage", ""));
        assertEquals(Boolean.TRUE, prefs.getParam("splashpage", true));
    }
}
