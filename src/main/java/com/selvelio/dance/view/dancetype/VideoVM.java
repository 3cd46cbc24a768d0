/*
 * Builds a filtered, paged video query from state set on it beforehand and sends it to IModelImpl,
 * showing a loading dialog until a reply comes back. Callers set name, typeSonId and level through
 * the setters, then call selectVideo for a page. Replies arrive through the BaseLoadListener
 * methods, which close the dialog and forward to the VideoLoadView.
 */
package com.selvelio.dance.view.dancetype;

import android.app.Activity;
import android.content.Context;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.VideoFilterBean;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.mp3tool.Fun;

public class VideoVM extends BaseVM implements BaseLoadListener {
    private static final String TAG = "ChinaVM";
    private VideoLoadView mILadingView;
    private IModel mIModel;
    Context mContext;
    int danceType;
    int typeSonId;//舞种子类型id
    String name;//舞种类型名称

    VideoVM(Activity activity, VideoLoadView iloadingView, int danceType, int typeSonId) {
        this.mILadingView = iloadingView;
        mIModel = new IModelImpl(activity);
        mContext = activity;
        this.danceType = danceType;
        this.typeSonId = typeSonId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeSonId(int typeSonId) {
        this.typeSonId = typeSonId;
    }

    /**
     * Sent as a string, so the default 0 goes out as "0" until setLevel is called.
     */
    int level = 0;

    public void setLevel(int level) {
        this.level = level;
    }

    public void selectVideo(int currPage) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Each call reads the current fields, so setters called later affect only later pages; a
        // name that was never set is sent as null.
        VideoFilterBean bean = new VideoFilterBean();
        bean.setType(String.valueOf(danceType));
        bean.setPageNum(currPage);
        bean.setPageSize(10);
        bean.setLevel(String.valueOf(level));
        bean.setTypeSonId(String.valueOf(typeSonId));
        bean.setName(name);
        Fun.Log(bean.toString());
        mIModel.selectVideoByFilter(bean, this);
    }


    @Override
    public void loadSuccess(Result result) {
        DialogHelper.getInstance().close();
        mILadingView.loadVideoSuccess(result);
    }

    @Override
    public void loadFailure(String errorMsssage) {
        DialogHelper.getInstance().close();
        mILadingView.loadFailure(errorMsssage);
    }

    @Override
    public void loadComplete() {
        DialogHelper.getInstance().close();
        mILadingView.loadComplete();
    }

    @Override
    public void loadStart() {
    }
}
