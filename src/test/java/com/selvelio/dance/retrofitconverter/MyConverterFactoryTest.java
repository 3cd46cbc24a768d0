/*
 * Builds a Retrofit instance whose only added factory is MyConverterFactory, takes the converter
 * it supplies for Result, and feeds it bodies assembled in the test. Each data field is
 * Base64-encoded here with NO_WRAP. Success answers are decoded back and parsed into their beans.
 * A failure answer without data is followed through to an empty string and a null bean, and an
 * HTML page must make convert throw.
 */
package com.selvelio.dance.retrofitconverter;

import android.util.Base64;

import com.google.gson.Gson;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.EditionBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/**
 * A server answer on its way to a screen: the body {code, msg, data} goes through the converter
 * that HttpUtils installs (MyConverterFactory) into a Result; the screen then Base64-decodes data
 * with Utils.DeBase64Str and parses the JSON with Gson into its bean (as SettingActivity does for
 * EditionBean and the dance screens for CourseCourseBean).
 */
@RunWith(RobolectricTestRunner.class)
public class MyConverterFactoryTest {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private Converter<ResponseBody, Result> converter;

    @Before
    public void setUp() {
        // No request is sent; Retrofit.Builder only needs a base URL before build().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://dance.example:8082/")
                .addConverterFactory(MyConverterFactory.create())
                .build();
        // Retrofit asks its factories in turn for a Result reader; its built-in converters do not
        // take Result, so the one returned comes from MyConverterFactory.
        converter = retrofit.responseBodyConverter(Result.class, new Annotation[0]);
    }

    /**
     * NO_WRAP keeps the Base64 on one line, so no raw line break lands inside the JSON string
     * literal the tests splice it into.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private Result answer(String body) throws Exception {
        // Each call wraps the text in a fresh ResponseBody with the JSON media type and returns
        // whatever the converter yields or throws.
        return converter.convert(ResponseBody.create(JSON, body));
    }

    @Test
    public void editionAnswerDecodesIntoEditionBean() throws Exception {
        String edition = "{\"versionCode\":20,\"versionName\":\"1.0.20\",\"content\":\"修复播放问题\","
                + "\"ifUpdate\":1,\"url\":\"http://dance.example/app.apk\"}";
        Result result = answer("{\"code\":\"0000\",\"msg\":\"成功\",\"data\":\"" + base64(edition) + "\"}");

        assertEquals("0000", result.getCode());
        assertEquals("成功", result.getMsg());
        String data = Utils.DeBase64Str(result.getData());
        // Comparing the whole string shows that the UTF-8 text, Chinese included, survives
        // encoding and decoding unchanged.
        assertEquals(edition, data);

        EditionBean bean = new Gson().fromJson(data, EditionBean.class);
        assertEquals(20, bean.getVersionCode());
        assertEquals("1.0.20", bean.getVersionName());
        assertEquals("修复播放问题", bean.getContent());
        assertEquals(1, bean.getIfUpdate());
        assertEquals("http://dance.example/app.apk", bean.getUrl());
    }

    @Test
    public void courseListAnswerDecodesIntoCourseCourseBeanInOrder() throws Exception {
        String courses = "{\"list\":["
                + "{\"id\":11,\"type\":\"2\",\"name\":\"恰恰入门\",\"price\":\"9.90\",\"viewNumber\":120,"
                + "\"video\":\"http://dance.example/v/11.mp4\",\"danceTypeId\":\"5\"},"
                + "{\"id\":12,\"type\":\"2\",\"name\":\"伦巴基础\",\"price\":\"0\",\"viewNumber\":7,"
                + "\"video\":\"http://dance.example/v/12.mp4\",\"danceTypeId\":\"5\"}]}";
        // An empty msg still converts.
        Result result = answer("{\"code\":\"0000\",\"msg\":\"\",\"data\":\"" + base64(courses) + "\"}");

        CourseCourseBean bean = new Gson().fromJson(Utils.DeBase64Str(result.getData()), CourseCourseBean.class);
        assertEquals(2, bean.getList().size());
        CourseCourseBean.ListBean first = bean.getList().get(0);
        assertEquals(11, first.getId());
        assertEquals("恰恰入门", first.getName());
        assertEquals("9.90", first.getPrice());
        assertEquals(120, first.getViewNumber());
        assertEquals("http://dance.example/v/11.mp4", first.getVideo());
        assertEquals("5", first.getDanceTypeId());
        // The second entry's id shows the list keeps the server's order.
        assertEquals(12, bean.getList().get(1).getId());
    }

    @Test
    public void failureAnswerKeepsCodeAndMsgAndItsMissingDataDecodesToEmpty() throws Exception {
        // dealData switches on the code ("1004" = session expired) and shows msg; data is absent.
        Result result = answer("{\"code\":\"1004\",\"msg\":\"登录已过期\"}");

        assertEquals("1004", result.getCode());
        assertEquals("登录已过期", result.getMsg());
        // With no data key the converter leaves data null rather than failing.
        assertNull(result.getData());
        assertEquals("", Utils.DeBase64Str(result.getData()));
        // The screens' Gson parse of "" gives null, which their try/catch absorbs.
        assertNull(new Gson().fromJson(Utils.DeBase64Str(result.getData()), EditionBean.class));
    }

    /**
     * Any Exception type passes; what counts is that convert returns no Result for a non-JSON
     * body.
     */
    @Test
    public void bodyThatIsNotAResultFailsTheCall() {
        // A proxy or server error page must reach onError, not an empty Result.
        assertThrows(Exception.class, () -> answer("<html><body>502 Bad Gateway</body></html>"));
    }
}
