/*
 * Shows a web page whose address is fetched from the server instead of passed in. The "webtype"
 * extra sets the title and picks request type "1" for "加入会员", otherwise "0". getUrl decodes the
 * Base64 response data as JSON, reads "url" and posts it to MyWebView with that type. Back steps
 * through page history before finishing with RESULT_OK, and a "closepay" pay result finishes with
 * code 4.
 */
package com.selvelio.dance.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.webview.MyWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WebPageActivity  extends BaseActivity implements MyWebView.PayResultListenner {

	

	MyWebView wv;



	String token, url;

	
    TextView tvTitle, tvDump, tvBack;
	ImageView ivClose;
	public String isSuccess;


	String type="0";   //向服务器请求的网页类型，"加入会员" 为 "1"

	private MusicCommentTitleView commentTitleView;

	private String title;

	/**
	 * Held so that onDestroy can cancel a URL request that is still in flight.
	 */
	private Disposable urlDisposable;


	/**
	 * Requires initView to have run, since it uses commentTitleView and wv.
	 */
	public void initData() {
		title = getIntent().getStringExtra("webtype");
		if ("加入会员".equals(title)) {
			type = "1";
		}

		if (title != null) {
			commentTitleView.setTitle(title);
		}
		wv.initSetting(this);
		wv.setPayResultListenner(this);
		getUrl(type);
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView();
		initData();
    }

	private void initView() {
		commentTitleView = (MusicCommentTitleView) findViewById(R.id.title_view);
		wv = (MyWebView) findViewById(R.id.wv);
	}
 

	/**
	 * 获取链接
	 */
	private void getUrl(String type) {
		// subscribeWith returns the observer itself, which is kept as urlDisposable.
		urlDisposable = HttpUtils.getRetrofitInterface().selectUrlByType(type)
				.subscribeOn(Schedulers.io())//请求在新的线程中执行
				.observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
				.subscribeWith(new DisposableObserver<Result>() {
					@Override
					public void onNext(Result result) {
						String msg = result.getMsg();
						String content = Utils.DeBase64Str(result.getData());
						// Empty decoded data means there is no page, so the server message is
						// shown instead.
						if ("".equals(content)) {
							Toast.makeText(mActvity, msg , Toast.LENGTH_SHORT).show();
						} else {
							try {
								JSONObject jsonObject = new JSONObject(content);
								// getString throws if "url" is missing; the catch only prints,
								// which leaves the page blank.
								url = jsonObject.getString("url");
								if (TextUtils.isEmpty(url)) {
								} else  {
									Utils.logiI("WEBVIEW加载地址----" + url);
									wv.postUrl(url, type);
									// The title bar's back button is wired only here, once a
									// non-empty url has been loaded.
									commentTitleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
										@Override
										public void onBack(View btn) {
											super.onBack(btn);
											WebPageActivity.this.finish();
										}
									});
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						Log.i(TAG, "onError: ");
					}

					@Override
					public void onComplete() {
						Log.i(TAG, "onComplete: ");
					}
				});
	}

    @Override
    public void onBackPressed() {
		Utils.logiI("点击系统返回1" + title);
		// With no page history left, finishing reports RESULT_OK with an empty intent.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			setResult(RESULT_OK, new Intent());
			finish();
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	Utils.logiI("点击系统返回"+keyCode);
    	// Only the back key navigates back in the page; the event is consumed when it does.
    	if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event); 
    }
     
 
	@Override
    protected void onDestroy() {
		// Cancels the URL request if it has not finished, so its callback does not touch the views
		// of a destroyed activity.
		if (urlDisposable != null && !urlDisposable.isDisposed()) {
			urlDisposable.dispose();
		}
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
			Intent intent = new Intent();
			intent.putExtra("isSuccess", isSuccess);
			setResult(4,intent);
			finish();
		}
	}

}
