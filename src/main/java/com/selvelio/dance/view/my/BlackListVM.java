/*
 * Drives the blacklist screen's page and removal requests through IModel, and passes every result
 * on to IBlackListView. It keeps currPage and loadType. The first load and each refresh fetch page
 * 1, and load-more moves the page forward before it asks. A failed load-more or an empty page
 * steps the page back, so the same page is asked for next time. Each request first shows the
 * DialogHelper loading dialog, and every page request asks for 10 entries.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.databinding.ObservableField;

import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.listenner.BlackListLoadListenner;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.model.IModelImpl;
import com.selvelio.dance.utils.Utils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class BlackListVM extends BaseVM implements BlackListLoadListenner {
    private static final String TAG = "SettingVM";
    Activity mContext;
    //用户特有字段
    //用户名
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> yanzhengma = new ObservableField<>("");
    private IBlackListView mIBlackListView;
    private IModel mIModel;

    private String mothed;

    /**
     * Building this object starts the first page request at once.
     */
    public BlackListVM(Activity context, IBlackListView iBlackListView) {
        mIBlackListView = iBlackListView;
        mIModel = new IModelImpl(context);
        mContext = context;
        // loadType is still 0 at this point, so if this first request fails, currPage stays as it
        // is.
        initBlackList();
    }

    //清空字段
    public void clearPhone() {
        userName.set("");
    }

    /**
     * 键盘监控
     */
//focused为true时表示获取焦点，为false时表示失去焦点
    public BindingCommand<Boolean> onFocusNameChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean focused) {
            if (focused) {
                Utils.logiI("获取焦点1");
            } else {
                Utils.logiI("获取焦点2");
            }
        }
    });

    @Override
    public void loadSuccess(Result result) {
    }

    @Override
    public void loadFailure(String errorMsg) {
        // A failed load-more steps the page back, never below 1, so the next load-more retries the
        // same page; other failures keep the counter.
        if (loadType == 2) {
            if (currPage > 1)
                currPage--;
        }
        mIBlackListView.loadFailure(errorMsg);
    }

    @Override
    public void loadStart() {
        mIBlackListView.loadStart(1);
    }

    @Override
    public void loadComplete() {
        mIBlackListView.loadComplete();
    }

    //点击账户与安全
    public BindingCommand accountSafe = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(AccountSafeActivity.class);
        }
    });

    //点击黑名单
    public BindingCommand blackList = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    //换个Icon
    public BindingCommand iconEdit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 1-based number of the page last requested.
     */
    private int currPage = 1;

    /**
     * Called by the view when a page comes back empty. For example, load-more moved the page from
     * 2 to 3 and page 3 was empty, so it goes back to 2 and the next load-more asks for 3 again.
     * It never goes below 1.
     */
    void revertCurrPage() {
        if (currPage > 1)
            currPage--;
    }

    public void initBlackList() {
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchBlackList(currPage, 10, this);
    }

    public void blank(String id) {
        // loadType 0 marks a removal, so a failed removal leaves the page counter alone.
        loadType = 0;
        DialogHelper.getInstance().show(mContext, "加载中");
        mIModel.blank(id, this);
    }

    @Override
    public void searchBlackListSucccess(Result result) {
        mIBlackListView.searchBlackListSucccess(result);
    }

    @Override
    public void blankSuccess(Result result) {
        mIBlackListView.blankSuccess(result);
    }

    /**
     * 0 for the first load and for removals, 1 for refresh, 2 for load-more; only loadFailure
     * reads it.
     */
    private int loadType;

    public void loadRefreshData() {
        loadType = 1;
        // A refresh always starts over from page 1.
        currPage = 1;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchBlackList(currPage, 10, this);
    }

    public void loadMoreData() {
        loadType = 2;
        // The counter is raised before the request. For example, it goes from 1 to 2, and if that
        // request fails, loadFailure brings it back to 1.
        currPage++;
        DialogHelper.getInstance().show(mContext, "加载中...");
        mIModel.searchBlackList(currPage, 10, this);
    }

}
