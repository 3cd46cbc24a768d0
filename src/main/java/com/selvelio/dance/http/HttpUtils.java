/*
 * Builds and caches one Retrofit-generated RetrofitInterface for the app's HTTP calls.
 * getRetrofitInterface delegates to the synchronized getRetrofit. That method picks a connect
 * timeout from AppApplication.strNetworkType and prepares an OkHttpClient builder with a
 * header-rewriting interceptor. It creates the Retrofit instance only while the static retrofit
 * field is still null. Later calls return the cached interface, so the client settings chosen on
 * the first call stay in effect.
 */
package com.selvelio.dance.http;

import android.content.Context;
import android.util.Log;

import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.retrofitconverter.MyConverterFactory;
import com.selvelio.dance.retrofitinterface.RetrofitInterface;
import com.selvelio.dance.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpUtils {
    static Context mContext = Utils.getContext();
    private static final int DEFAULT_TIMEOUT = 8;
    /**
     * Applied to both write and read timeouts; only the connect timeout varies with the network
     * type.
     */
    private static final int DEFAULT_READ_TIME_OUT = 30;
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static RetrofitInterface retrofitInterface;
    /**
     * Shared mutable state, reassigned on every getRetrofit call before the builder reads it.
     */
    private static int DEFAULT_TIME_OUT = 10;


    /**
     * The method is static synchronized, so the null check and creation below run once even when
     * callers race, and writes to DEFAULT_TIME_OUT do not interleave.
     */
    private static synchronized RetrofitInterface getRetrofit() {
        // 根据网络类型设置连接超时
        if ("4G".equals(AppApplication.strNetworkType) || "WIFI".equals(AppApplication.strNetworkType)) {
            DEFAULT_TIME_OUT = 10;
        } else if ("3G".equals(AppApplication.strNetworkType)) {
            DEFAULT_TIME_OUT = 15;
        } else {
            DEFAULT_TIME_OUT = 30;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.hostnameVerifier(new TrustAllCerts.TrustAllHostnameVerifier());
        Utils.logiI("有没有调用");
        // Runs for every request and rewrites a copy made by newBuilder, so the original Request
        // object is left as it was.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("Connection", "close");

                builder.removeHeader("Accept-Encoding");
                // The authorization header carries the raw token value and is added only when
                // AppApplication reports a token.
                if (!AppApplication.isNullToken()) {//token为空不传
                    String token = AppApplication.getToken();
                    builder.addHeader("authorization", token);
                }
                // Replaces any User-Agent set by the caller, so each request reports "android".
                builder.removeHeader("User-Agent").addHeader("User-Agent", "android");
                // Keeps the original HTTP method and body on the rebuilt request.
                builder.method(request.method(), request.body());

                Request newRequest = builder.build();
                try {
                    // On failure the stack trace and the original request URL are logged, then the
                    // same exception is rethrown so subscribers still receive the error.
                    return chain.proceed(newRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("重定向地址：", "location = " + request.url());
                    throw e;
                }
            }
        }).addInterceptor(new HttpLoggingInterceptor());


        // Only the first call reaches this block; builders made on later calls are never built
        // into a client.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://dance.example:8082/")
                    .client(builder.build())
                    .addConverterFactory(MyConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // The interface proxy is created once together with retrofit and reused for every
            // later call.
            retrofitInterface = retrofit.create(RetrofitInterface.class);
        }
        return retrofitInterface;
    }

    public static RetrofitInterface getRetrofitInterface() {
        return getRetrofit();
    }

}
