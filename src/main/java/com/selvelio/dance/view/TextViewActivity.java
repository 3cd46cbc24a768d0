/*
 * Shows a text document from the app's assets as a column of white TextViews under a title bar.
 * onCreate takes the asset name from the "remotePath" extra and the title from "Title".
 * getRemoteData2 then reads the asset line by line and hands each line to initData. initData keeps
 * only <h2> and <p> lines, strips their tags and appends one TextView per kept line to
 * binding.infoList in file order. getRemoteData does the same reading from an HTTP URL on a new
 * thread.
 */
package com.selvelio.dance.view;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.databinding.TextViewBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TextViewActivity extends BaseActivity {
    TextViewBinding binding;
    String remotePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // 必须实现父类方法

        binding = DataBindingUtil.setContentView(this, R.layout.text_view);
        Bundle bundle = getIntent().getExtras();
        // getRemoteData2 opens this value as the asset file name.
        remotePath = bundle.getString("remotePath");
        String mTitile = bundle.getString("Title");
        binding.title.setTitle(mTitile);
        binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        getRemoteData2(remotePath);

    }

    void initData(String temp) {
        String trimmed = temp.trim();
        // Only lines that start with <h2> or <p> after trimming are shown, and all other lines are
        // dropped. The tags and &nbsp; are removed from the untrimmed line, so leading spaces stay
        // and any other markup remains as literal text.
        if (trimmed.startsWith("<h2>") || trimmed.startsWith("<p>")) {
            // Example: "<p>Hello&nbsp;world</p>" becomes "Helloworld", since &nbsp; is deleted
            // rather than turned into a space.
            String mTemp = temp.replace("<p>", "").replace("</p>", "").replace("<h2>", "").replace("</h2>", "")
                    .replace("&nbsp;", "");

// 创建一个文本视图，标题行使用大号粗体
            TextView tview = new TextView(this);
            tview.setTextSize(14f);
            tview.setText(mTemp);
            tview.setTextColor(Color.parseColor("#ffffff"));
            if (trimmed.startsWith("<h2>")) {
                tview.setTextSize(18f);
                tview.getPaint().setFakeBoldText(true);
            }
            binding.infoList.addView(tview);
        }


    }


    void getRemoteData2(String fileName) {
        try {
            // 得到资源中的asset数据流
            InputStream in = getResources().getAssets().open(fileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    in));

            String line;
            // while循环每次读取一行，直到最后一行
            while ((line = bf.readLine()) != null) {
                initData(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    void getRemoteData(String path) {
        // Runs on a new thread because Android does not allow network access on the main thread.
        Thread thread = new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        StringBuilder buffer = new StringBuilder();
                        HttpURLConnection conn = null;
                        URL url = null;
                        InputStream is = null;
                        try {
                            url = new URL(path);
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            // Connecting and reading each time out after 5 seconds.
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            // Only status 200 is read; any other code adds nothing, and the
                            // connection is still closed.
                            if (conn.getResponseCode() == 200) {

                                is = conn.getInputStream();
                                String text = null;
                                BufferedReader reader = new BufferedReader(
                                        new InputStreamReader(is));

                                while ((text = reader.readLine()) != null) {

                                    initData(text);
                                }
                                reader.close();

                            }
                            conn.disconnect();
                        } catch (Exception e) {
                            // Failures are logged with the requested path, and no views are added
                            // for unread lines.
                            Log.i("获取失败：",path);
                            e.printStackTrace();
                        }


                    }

                });

        thread.start();

    }

}
