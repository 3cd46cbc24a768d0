/*
 * Runs album queries on IModelImpl and passes each reply to the ICourseAlbumView it was built
 * with. loadData shows the loading dialog and picks a filtered or unfiltered query depending on
 * whether content is null. The two album success callbacks forward their Result unchanged,
 * loadFailure closes the dialog before forwarding, and the remaining success callbacks ignore
 * theirs.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.AlbumLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.view.msg.MsgListActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SearchAlbumVM extends BaseVM implements AlbumLoadListenner {
    private static final String TAG = "TabBar1VM";
    private IModel mIModel;
    private ICourseAlbumView mICourseView;
    Activity mContext;

    public SearchAlbumVM(Activity context, ICourseAlbumView iCourseView) {
        mICourseView = iCourseView;
        mIModel = new IModelImpl(context);
        this.mContext = context;
    }

    private String danceType;
    /**
     * 当前页
     */
    private int currPage = 1;

    /**
     * The page size is fixed at 10, and the page comes from the caller through a parameter that
     * shadows the field currPage. Only null selects the unfiltered query; an empty string still
     * goes to the content search.
     */
    public void loadData(String content, int currPage) {
        int pageSize = 10;
        DialogHelper.getInstance().show(mContext, "加载中...");
        if (null != content) {
            mIModel.searchAlbumByTypeAndContant(currPage, pageSize, content, this);
        } else {
            mIModel.searchTeachAlbum(currPage, pageSize, this);
        }
    }

    /**
     * 搜索按钮
     */
    public BindingCommand searchOnclick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MsgListActivity.class);
        }
    });

    @Override
    public void loadStart() {

    }

    /**
     * 加载类型
     */
    private int loadType;

    @Override
    public void loadComplete() {
        // Forwards without closing the loading dialog, whereas loadFailure closes it.
        mICourseView.loadComplete();
    }

    @Override
    public void loadFailure(String s) {
        DialogHelper.getInstance().close();
        // The fragment shows the message and stops its refresh or load-more indicator.
        mICourseView.loadFailure(s);
        // Any failure except this exact message steps the field currPage back by one, never below
        // 1. loadData reads its parameter instead of this field, so the fragment's page counter is
        // not affected.
        if (!s.equals("网络加载失败！")) {
            if (currPage > 1) {
                --currPage;
            }
        }

    }

    @Override
    public void loadSuccess(Result result) {

    }


    @Override
    public void loadAlbumSuccess(Result result) {
        mICourseView.loadAlbumSuccess(result);
    }

    @Override
    public void loadAlbumByContantSuccess(Result result) {
        mICourseView.loadAlbumByContantSuccess(result);
    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {

    }

    @Override
    public void loadAlbumDetailsSuccess(Result result) {

    }

}
