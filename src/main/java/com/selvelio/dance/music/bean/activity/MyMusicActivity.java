/*
 * Screen for the user's music. It inflates activity_mymusic through data binding and sets a
 * MyMusicVM as the layout's view model. It opens whatever screen the view model asks for through
 * its start-activity event. The title back action finishes the screen, and the mycutbtn button
 * opens the clip-list screen directly, without going through the view model. The IMyMusicView load
 * callbacks do nothing here.
 */
package com.selvelio.dance.music.bean.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityMymusicBinding;
import com.selvelio.dance.view.musiccut.activity_musiccut_cutlist;

import java.util.Map;

public class MyMusicActivity extends BaseActivity implements IMyMusicView {
	Context mContext;
	MyMusicVM myMusicVM;
	ActivityMymusicBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before setViewModel and before any binding field is used below.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_mymusic);
		mContext = this;
		// Passed twice, as the Activity context and as the IMyMusicView that receives load
		// results.
		myMusicVM = new MyMusicVM(this, this);
		binding.setViewModel(myMusicVM);

		// Each event is a map with the target class under CLASS and an optional Bundle under
		// BUNDLE. If no bundle was put in the map, null is passed on as the bundle.
		myMusicVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
			@Override
			public void onChanged(Map<String, Object> params) {
				Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
				Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
				startActivity(clz, bundle);
			}
		});

		binding.titleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
			@Override
			public void onBack(View v) {
				// Calls the listener's default onBack before finishing this screen.
				super.onBack(v);
				MyMusicActivity.this.finish();
			}
		});
		// 我的剪辑列表
		binding.mycutbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, activity_musiccut_cutlist.class);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Left empty, so load results the view model forwards here (failure and completion) have no
	 * visible effect.
	 */
	@Override
	public void loadStart(int loadType) {

	}

	@Override
	public void loadSuccess(Result result) {

	}

	@Override
	public void loadFailure(String msg) {

	}

	@Override
	public void loadComplete() {

	}
}
