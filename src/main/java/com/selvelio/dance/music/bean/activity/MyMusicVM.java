/*
 * View model behind the music screen. It exposes BindingCommands for the layout to bind to, and
 * each command asks BaseVM to start another screen. As a BaseLoadListener, it closes the shared
 * DialogHelper dialog on success, failure and completion, and passes only failure and completion
 * on to the view.
 */
package com.selvelio.dance.music.bean.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.music.RecentPlayActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MyMusicVM extends BaseVM implements BaseLoadListener {
	private static final String TAG = "TabBar1VM";
	private IMyMusicView mIMyMusicView;
	private IModel mIModel;
	Activity mContext;


	/**
	 * The Activity is used to build the IModelImpl model and is kept as mContext. The view
	 * receives the forwarded load callbacks.
	 */
	public MyMusicVM(Activity context, IMyMusicView iMyMusicView) {
		mIMyMusicView = iMyMusicView;
		mIModel = new IModelImpl(context);
		mContext = context;
	}


	@Override
	public void loadStart() {

	}

	@Override
	public void loadSuccess(Result result) {
		// Success closes the dialog but is not passed on to the view.
		DialogHelper.getInstance().close();
	}

	@Override
	public void loadFailure(String msg) {
		DialogHelper.getInstance().close();
		mIMyMusicView.loadFailure(msg);
	}

	@Override
	public void loadComplete() {
		DialogHelper.getInstance().close();
		mIMyMusicView.loadComplete();
	}

	public BindingCommand MyCutMusic = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {

		}
	});

	public BindingCommand localMusic = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {
			Bundle b = new Bundle();
			// The same key, pageFromInter, is sent with 0 here and with 1 for the collection
			// screen, so a receiving screen can tell which entry opened it.
			b.putInt("pageFromInter", 0);
			startActivity(LocalMusicActivity.class, b);
		}
	});

	public BindingCommand recentPlayMusic = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {
			// Opens the recent-play screen without any extras.
			startActivity(RecentPlayActivity.class);
		}
	});
	public BindingCommand collectMusic = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {
			Bundle b1 = new Bundle();
			b1.putInt("pageFromInter", 1);
			startActivity(MyMusicCollectActivity.class, b1);
		}
	});

	public BindingCommand myCreatedSongList = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {
			// Opens the song-list screen without any extras.
			startActivity(MySongListActivity.class);
		}
	});
}
