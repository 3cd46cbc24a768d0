/*
 * Sends posting-screen requests to the model and hands the replies to the screen. Each public
 * request method shows a loading dialog, then calls IModelImpl with this object as the listener.
 * The model answers through the listener callbacks below. Success callbacks pass the Result to
 * IFabuDetailsView unchanged. A failure closes the dialog and shows a toast. loadStart,
 * loadSuccess and loadComplete do nothing.
 */
package com.selvelio.dance.view.fabu;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.FabuDetailsLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import java.io.File;

public class FabuDetailsVM extends BaseVM implements FabuDetailsLoadListenner {
    private static final String TAG = "LoginVM";
    Context mContext;
    public ObservableField<String> nickname = new ObservableField<>("");
    private int loadType;
    private int currPage = 1;
    private IFabuDetailsView mFabuDetailsView;
    private IModel mIModel;

    public FabuDetailsVM(Activity context, IFabuDetailsView fabuDetailsView) {
        this.mFabuDetailsView = fabuDetailsView;
        // The model is built from the same Activity that is kept as mContext for dialogs and
        // toasts.
        mIModel = new IModelImpl(context);
        mContext = context;
    }

    public void initSearchHot() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // Always asks for page 1 with a page size of 10; the reply arrives in searchHotSuccess or
        // loadFailure.
        mIModel.searchHot(1, 10, this);
    }

    public void publicTieZi(String moduleName, String content, String photo, String tags, String type,
                            String video, String jigou, String wanghong,String info, int scene) {
        DialogHelper.getInstance().show(mContext,"加载中...");
        // All arguments, including scene, are passed through to the model unchanged.
        mIModel.publicTieZi(moduleName,content,photo,tags,type,video,jigou,wanghong,info,scene,this);
    }

    public void upFileToService(File outputFile) {
        DialogHelper.getInstance().show(mContext, "加载中...");
        // The upload outcome comes back through upFileMsgSuccess or loadFailure.
        mIModel.upFileToService(outputFile,this);
    }

    @Override
    public void loadStart() {

    }

    /**
     * The view's loadFailure is empty, so the failure is shown here.
     */
    @Override
    public void loadFailure(String failureStr) {
        // Closing first keeps the loading dialog from staying up over the failure toast.
        DialogHelper.getInstance().close();
        Utils.toastShort(mContext, failureStr);
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void searchHotSuccess(Result result) {
        // None of the success callbacks close the dialog here; they only forward the Result.
        mFabuDetailsView.searchHotSuccess(result);
    }

    @Override
    public void publicTieZiSuccess(Result result) {
        mFabuDetailsView.publicTieZiSuccess(result);
    }

    @Override
    public void upFileMsgSuccess(Result result) {
        mFabuDetailsView.upFileMsgSuccess(result);
    }
}
