/*
 * Shows a web page whose address arrives in the "weburl" extra, with the "webtype" extra used as
 * both title and load type. The title decides the behavior. "特训详情" appends the token extra and
 * isShare=0 to the URL, and two detail titles show a share subtitle. "删除" makes back return result
 * code 4 with isSuccess instead of stepping back in the page. A "closepay" pay result also
 * finishes with code 4.
 */
package com.selvelio.dance.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.webview.MyWebView;
import com.selvelio.dance.view.login.LoginByYZMActivity;

public class WebViewActivity  extends BaseActivity implements MyWebView.PayResultListenner {


	Activity activity;

	MyWebView wv;



	String token, url;
	
    TextView tvTitle, tvDump, tvBack;
	ImageView ivClose;
	public String isSuccess;
	private String shareTitle = "";

	private MusicCommentTitleView commentTitleView;

	private String title;


	/**
	 * Requires initView to have run first, since it uses commentTitleView and wv.
	 */
	public void initData() {
		shareTitle = getIntent().getStringExtra("title");
		title = getIntent().getStringExtra("webtype");
		// Only these two titles get the share subtitle, and only they give its click handler below
		// a visible target.
		if ("资讯详情".equals(title) || "特训详情2".equals(title)) {
			commentTitleView.setSubTitle("分享");
			commentTitleView.setSubTitleSize(16);
		}
		if (title != null)
			commentTitleView.setTitle(title);
		wv.initSetting(this);
		wv.setPayResultListenner(this);
		url = getIntent().getStringExtra("weburl");
		String type = getIntent().getStringExtra("webtype");
		if ("特训详情".equals(title)) {
			 token = getIntent().getStringExtra("token");
			// Query parameters are joined with "&", so the passed URL must already contain a
			// query, e.g. "page?id=5" with token "abc" becomes "page?id=5&token=abc&isShare=0".
			wv.postUrl(url + "&token=" + token + "&isShare=0", type);
			Utils.logiI("WEBVIEW加载地址----" + url + "&token=" + token + "&isShare=0");
		} else {
			Utils.logiI("WEBVIEW加载地址----" + url);
			wv.postUrl(url, type);
		}
		commentTitleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {

			@Override
			public void onBack(View btn) {
				super.onBack(btn);
				WebViewActivity.this.finish();
			}

			@Override
			public void onSubTitleClick(View btn) {
				super.onSubTitleClick(btn);
				// Tapping the subtitle opens login only when no token is stored; with a token it
				// does nothing here.
				if (AppApplication.isNullToken()) {
					Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
					startActivity(intent);
				}
			}
		});
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		activity = this;
		initView();
		initData();
    }

	private void initView() {
		commentTitleView = (MusicCommentTitleView) findViewById(R.id.title_view);
		wv = (MyWebView) findViewById(R.id.wv);
	}

    @Override
    public void onBackPressed() {
		Utils.logiI("点击系统返回1" + title);
		// For the "删除" title, back never steps through page history. It returns the last pay
		// result, which is null if none arrived, with code 4.
		if ("删除".equals(title)) {
			Intent intent = new Intent();
			intent.putExtra("isSuccess", isSuccess);
			setResult(4,intent);
			finish();
		} else if (wv.canGoBack()) {
			wv.goBack();
		} else {
			setResult(RESULT_OK, new Intent());
			finish();
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	Utils.logiI("点击系统返回"+keyCode);
    	// Same as onBackPressed for "删除", triggered only by the back key.
    	if (keyCode == KeyEvent.KEYCODE_BACK && "删除".equals(title)) {
			Intent intent = new Intent();
			intent.putExtra("isSuccess", isSuccess);
			setResult(4,intent);
			finish();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event); 
    }
     
 
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    }

	/**
	 * 监听支付结果
	 * @param isSuccess
	 */
	@Override
	public void setPayResult(String isSuccess) {
		this.isSuccess = isSuccess;
		//判断支付结果
		if ("closepay".equals(isSuccess)) {
			// Only "closepay" ends the screen; other values are kept for the "删除" back path.
			Intent intent = new Intent();
			intent.putExtra("isSuccess", isSuccess);
			setResult(4,intent);
			finish();
		}
	}
}
