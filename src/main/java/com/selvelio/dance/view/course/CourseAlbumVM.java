/*
 * Loads pages of albums for AlbumFragment. loadAlbum shows the loading dialog and asks the model
 * for the given page, with itself as the listener. Success results are passed straight to the
 * ICourseAlbumView. loadFailure closes the dialog and passes the message on before adjusting its
 * own page counter.
 */
package com.selvelio.dance.view.course;

import android.app.Activity;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.AlbumLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;

public class CourseAlbumVM extends BaseVM implements AlbumLoadListenner {
    private static final String TAG = "TabBar1VM";
    private ICourseAlbumView mICourseView;
    private IModel mIModel;
    Activity mContext;

    private int loadType;
    private int currPage = 1;
    private String danceType;

    public CourseAlbumVM(Activity mContext, ICourseAlbumView iCourseAlbumView) {
        this.mICourseView = iCourseAlbumView;
        this.mIModel = new IModelImpl(mContext);
        this.mContext = mContext;
    }

    //加载专辑页列表
    public void loadAlbum (int page){
        danceType = "0";
        DialogHelper.getInstance().show( mContext, "加载中...");
        // page is the page number sent to the model, with 10 albums per page. The caller keeps
        // track of paging, not currPage.
        mIModel.searchTeachAlbum(page,10, this);
    }

    @Override
    public void loadStart() {

    }

    @Override
    public void loadFailure(String msg) {
        DialogHelper.getInstance().close();
        // The view is told about the failure before the page counter is adjusted. AlbumFragment
        // uses this call to stop its refresh or load-more spinner.
        mICourseView.loadFailure(msg);
        if (!msg.equals("网络加载失败！")) {
            if (this.currPage > 1) {
                this.currPage--;
            }

        }
    }

    @Override
    public void loadComplete() {
        mICourseView.loadComplete();
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadAlbumSuccess(Result result) {
        // The raw result is passed on unchanged. Decoding and page bookkeeping happen in the view.
        mICourseView.loadAlbumSuccess(result);
    }

    @Override
    public void loadAlbumByContantSuccess(Result result) {
        // Search-by-contant results use their own view callback, separate from the paged list.
        mICourseView.loadAlbumByContantSuccess(result);
    }

    @Override
    public void loadAlbumDetailsSuccess(Result result) {

    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {

    }


}
