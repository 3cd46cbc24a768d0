/*
 * Fetches the item and its music catalogue for one id and passes each successful response to the
 * SaiChangEditView given in the constructor. Both requests start from the constructor, run on an
 * io thread and report on the main thread, with no order between them, so the view may receive
 * either callback first. Both observers handle response codes the same way: 1008 or 1004 clears
 * the saved user and moves to the login screen, any code other than 0000 shows the server's
 * message, and 0000 goes to the view.
 */
package com.selvelio.dance.view.SaiChang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SaiChangEditVM {
  SaiChangEditView saiChangEditView;
  Context mContext;
  Activity mActvity;
  int itemId = 0;

  /**
   * The fourth argument, named type_id, is stored as itemId and used as the id for both requests.
   */
  public SaiChangEditVM(Context context,SaiChangEditView view,Activity mActvity,int type_id){
    this.mContext = context;
    this.saiChangEditView = view;
    this.mActvity = mActvity;
    itemId = type_id;
    loadItemData();
    loadItemMusicList();
  }

  void loadItemMusicList(){
    // Requests the catalogue by the item id; the view keeps it for the add button.
    HttpUtils.getRetrofitInterface().selectItemMusicFromType(itemId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<Result>() {
              @Override
              public void onNext(Result mResult) {
                if (mResult.getCode().equals("1008") || mResult.getCode().equals("1004")) {
                  //重新登录
                  AppApplication.preferencesUtil.saveParam("appuser", "");
                  Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                  mContext.startActivity(intent);
                  mActvity.finish();
                } else if (!mResult.getCode().equals("0000")) {
                  //业务错误
                  Utils.toastShort(mContext, mResult.getMsg());
                }else{
                  saiChangEditView.loadItemMusicListSuccess(mResult);
                }
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                Utils.toastShort(mContext, "载入失败");
              }

              @Override
              public void onComplete() {
                // Closes the DialogHelper dialog only when the request completes normally; RxJava
                // skips onComplete after onError.
                DialogHelper.getInstance().close();
              }
            });
  }

  /**
   * Public; each call fetches the item again, and the view rebuilds itemData and its rows from the
   * response.
   */
  public void loadItemData(){
    HttpUtils.getRetrofitInterface().moniSaiChangFindItem(itemId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<Result>() {
              @Override
              public void onNext(Result mResult) {
                if (mResult.getCode().equals("1008") || mResult.getCode().equals("1004")) {
                  //重新登录
                  AppApplication.preferencesUtil.saveParam("appuser", "");
                  Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                  mContext.startActivity(intent);
                  mActvity.finish();
                } else if (!mResult.getCode().equals("0000")) {
                  //业务错误
                  Utils.toastShort(mContext, mResult.getMsg());
                }else{
                  saiChangEditView.loadItemDataSuccess(mResult);
                }
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                Utils.toastShort(mContext, "载入失败");
              }

              @Override
              public void onComplete() {
                DialogHelper.getInstance().close();
              }
            });

  }


}
