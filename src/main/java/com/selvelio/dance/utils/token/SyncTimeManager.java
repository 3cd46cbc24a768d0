/*
 * Singleton meant to track server time. nowTime adds the monotonic time elapsed since a response
 * to the stored server time. Until both stored values differ from -1, it falls back to the device
 * clock. syncTime sends an asynchronous OkHttp request and uses isSyncTime to skip calls while a
 * request is pending or once sync is done.
 */
package com.selvelio.dance.utils.token;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SyncTimeManager implements IInit, IDestory {

    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    private static volatile SyncTimeManager instance = null;
    public static SyncTimeManager getInstance() {
        if (instance == null) {
            synchronized (SyncTimeManager.class) {
                if (instance == null) {
                    instance = new SyncTimeManager();
                }
            }
        }
        return instance;
    }
    private SyncTimeManager() {}

    /**请求地址*/
    private final String URL_TIMING = "app/nowTime";
    private final int TIMEOUT = 10 * 1000;

    /**服务端的时间*/
    private long responseServerTime = -1;

    /**请求回来时机器的启动时间*/
    private long responseCurrTime = -1;

    /**是否正在请求同步时间*/
    private boolean isSyncTime = false;

    @Override
    public void init() {
        syncTime();
    }

    /**
     * 获取同步后的时间
     */
    public long nowTime() {
        if(responseCurrTime != -1 && responseServerTime != -1) {
            // 获取当前时间
            return responseServerTime + (SystemClock.elapsedRealtime() - responseCurrTime);
        }
        return System.currentTimeMillis();
    }
    public boolean isServerTime(){
        return !(responseCurrTime == -1 || responseServerTime == -1);
    }


    public void syncTime() {
        // 正在请求同步时间，不重复请求
        if (isSyncTime) {
            return;
        }

        // 已同步过服务器时间，不需要再同步
        if (isServerTime()) {
            return;
        }
        // The flag is set before the request so that later calls return early, and it is cleared
        // on a bad URL or a failed connection.
        isSyncTime = true;

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request;
        try {
            // url() throws IllegalArgumentException if the string is not a valid http or https
            // URL, which is caught here.
            request = new Request.Builder()
                    .url(URL_TIMING)
                    .build();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.d("onFailure","请求地址无效。。。");
            isSyncTime = false;
            return;
        }

        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not the
        // caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.d("onFailure","连接失败。。。");
                isSyncTime = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body cannot be read again.
                Log.d("response",response.body().string());
            }
        });
    }

    @Override
    public void destory() {
    }
}
