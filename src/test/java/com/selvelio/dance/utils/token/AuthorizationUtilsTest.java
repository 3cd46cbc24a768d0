package com.selvelio.dance.utils.token;

import android.app.Application;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The "authorization" header every request carries: Base64 (one line) of the JWT JSON
 * {token, uuid, time, type, sign}, where sign is the MD5 of the other fields as sorted
 * "key=value" pairs joined with '&' (empty values left out), and the token is the one of the
 * user stored under "appuser" at login.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationUtilsTest {

    private static final String USER_JSON =
            "{\"id\":7,\"token\":\"tk-7f3a9c\",\"phone\":\"13800138000\",\"nickname\":\"舞者\"}";

    private Application app;
    private Object userBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        userBefore = AppApplication.preferencesUtil.getParam("appuser", "");
    }

    /** The store outlives one test's application, so the signed-in user is put back. */
    @After
    public void tearDown() {
        AppApplication.preferencesUtil.saveParam("appuser", userBefore);
    }

    /** Decodes a header back to the JWT JSON the server reads. */
    private static JsonObject decode(String header) {
        String json = new String(Base64.decode(header, Base64.DEFAULT), StandardCharsets.UTF_8);
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /** MD5 hex computed here with the JDK. */
    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void headerIsOneLineBase64OfJwtSignedOverItsSortedFields() throws Exception {
        String header = AuthorizationUtils.authorization(app, "tk-7f3a9c");

        // OkHttp refuses header values with line breaks, so the Base64 must be a single line.
        assertFalse(header.contains("\n"));
        new Request.Builder().url("http://dance.example/").addHeader("authorization", header).build();

        JsonObject jwt = decode(header);
        assertEquals("tk-7f3a9c", jwt.get("token").getAsString());
        assertEquals("APP", jwt.get("type").getAsString());
        String uuid = jwt.get("uuid").getAsString();
        assertTrue(uuid, uuid.matches("[A-Za-z0-9]{8}"));
        long time = jwt.get("time").getAsLong();
        assertTrue(time > 0);

        String signed = "time=" + time + "&token=tk-7f3a9c&type=APP&uuid=" + uuid;
        assertEquals(md5(signed), jwt.get("sign").getAsString());
    }

    @Test
    public void typedOverloadSignsTheGivenTypeAndLeavesOutAnEmptyToken() throws Exception {
        // getTokenH5(timeStr) passes its text as the type; a signed-out user has token "".
        String header = AuthorizationUtils.authorization(app, "", "1700000000123");
        assertFalse(header.contains("\n"));

        JsonObject jwt = decode(header);
        assertEquals("1700000000123", jwt.get("type").getAsString());
        String signed = "time=" + jwt.get("time").getAsLong() + "&type=1700000000123&uuid="
                + jwt.get("uuid").getAsString();
        assertEquals(md5(signed), jwt.get("sign").getAsString());
    }

    @Test
    public void eachHeaderGetsItsOwnUuidAndSignature() {
        JsonObject first = decode(AuthorizationUtils.authorization(app, "tk-7f3a9c"));
        JsonObject second = decode(AuthorizationUtils.authorization(app, "tk-7f3a9c"));

        assertNotEquals(first.get("uuid").getAsString(), second.get("uuid").getAsString());
        assertNotEquals(first.get("sign").getAsString(), second.get("sign").getAsString());
    }

    /** HttpUtils signs on OkHttp's threads: headers made at once each carry the signature of their own fields. */
    @Test
    public void headersMadeAtOnceAreEachSignedOverTheirOwnFields() throws Exception {
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(4);
        java.util.List<java.util.concurrent.Future<String>> headers = new java.util.ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            headers.add(pool.submit(() -> AuthorizationUtils.authorization(app, "tk-7f3a9c")));
        }
        for (java.util.concurrent.Future<String> header : headers) {
            JsonObject jwt = decode(header.get());
            String signed = "time=" + jwt.get("time").getAsLong() + "&token=tk-7f3a9c&type=APP&uuid=" + jwt.get("uuid").getAsString();
            assertEquals(md5(signed), jwt.get("sign").getAsString());
        }
        pool.shutdown();
    }

    @Test
    public void tokenComesFromTheStoredUserAndIsEmptyAfterLogout() {
        PreferencesUtil prefs = AppApplication.preferencesUtil;

        // LoginActivity stores the user's JSON under "appuser".
        prefs.saveParam("appuser", USER_JSON);
        assertEquals("tk-7f3a9c", TokenPre.getToken(app));
        assertFalse(AppApplication.isNullToken());
        assertEquals("tk-7f3a9c", decode(AppApplication.getToken()).get("token").getAsString());

        // Logout blanks "appuser": no token, and HttpUtils then sends no header.
        prefs.saveParam("appuser", "");
        assertEquals("", TokenPre.getToken(app));
        assertTrue(AppApplication.isNullToken());
    }
}
