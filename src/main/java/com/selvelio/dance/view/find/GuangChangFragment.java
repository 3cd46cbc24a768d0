/*
 * Shows a paged feed of posts under a horizontal strip of DaRen entries. GuangchangVM sends the
 * network requests and returns each reply through the IFindingView callbacks. isRefresh records
 * whether the pending post request is a pull-to-refresh (page 1, replace the list) or a load-more
 * (next page, append). The success and failure callbacks read it to stop the matching SmartRefresh
 * animation. Follow, like and item taps store clickPosition first, so the later reply or
 * TieziEvent patches that post in listBeanAlls before the adapter is redrawn.
 */
package com.selvelio.dance.view.find;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.GuangchangAdapter;
import com.selvelio.dance.adapter.IconTabAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.databinding.FragmentGuangchangBinding;
import com.selvelio.dance.event.TieziEvent;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.customview.ScaleImageView;
import com.selvelio.dance.view.find.DarenDetailsActivity;
import com.selvelio.dance.view.find.TieZiDetailsActivity;
import com.selvelio.dance.view.search.IFindingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuangChangFragment extends BaseFragment implements IFindingView, IconTabAdapter.OnItemClickListenner, XRecyclerView.LoadingListener, GuangchangAdapter.OnGuanzhuClickListenner, GuangchangAdapter.OnZanClickListenner, GuangchangAdapter.OnItemClickListenner, GuangchangAdapter.OnViewClickListenner {

    FragmentGuangchangBinding binding;
    Activity activity;
    Context mContext;
    GuangchangVM guangchangVM;

    private GuangchangAdapter tieziAdapter;
    /**
     * Passed to GuangchangAdapter at construction; every update mutates this list in place and
     * then calls a notify method on the adapter.
     */
    private List<TieZiBean.ListBean> listBeanAlls = new ArrayList<>();


    private boolean isFirst = true;//第一次加载数据

    /**
     * Set to true before each page-1 request and to false before each load-more; read by
     * loadComplete, loadFailure and selectTieBytypeSuccess.
     */
    private boolean isRefresh = true;//当前是刷新，不是加载更多
    /**
     * Last page actually appended; only selectTieBytypeSuccess changes it, and only when posts
     * arrive, so an empty or failed load-more leaves it as is and the next load-more asks for the
     * same page again. Example: at 2, load-more requests 3; an empty reply keeps it at 2.
     */
    private int mCurrPage = 1;//当前页数

    /**
     * Logged-in user's id read in initData; stays 0 when nothing is stored or the JSON fails to
     * parse, and is handed to the adapter.
     */
    int mId;
    /**
     * Index into listBeanAlls of the post last tapped for details, follow or like; replies and
     * TieziEvent messages are applied to this index, so it is set before the request or screen
     * starts.
     */
    int clickPosition;//点击列表具体点击item position

    @Override
    public void loadStart(int type) {
    }

    @Override
    public void loadSuccess(Result result) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guangchang, container, false);
        mContext = getActivity();
        activity = getActivity();
        // Constructing the view model immediately starts the DaRen list request behind a loading
        // dialog.
        guangchangVM = new GuangchangVM(getActivity(), this);
        binding.setViewModel(guangchangVM);
        // Launches the Class taken from the posted map, with the Bundle stored beside it, whenever
        // the view model emits a start-activity event.
        guangchangVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Builds the adapter and refresh listeners that the reply callbacks use.
        initData();
        //加载帖子列表的网络数据
        guangchangVM.selectTieBytype(mCurrPage);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the fragment, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with onStart, so events posted while the fragment is only stopped are still
        // delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the application flag names this tab; both fields are cleared first so
        // the reload happens once, and it always restarts at page 1.
        if (AppApplication.isNeedRefreshOnFind && "广场".equals(AppApplication.isNeedRefreshOnFindFrom)){
            AppApplication.isNeedRefreshOnFind = false;
            AppApplication.isNeedRefreshOnFindFrom = "";
            isRefresh = true;
            mCurrPage = 1;
            guangchangVM.selectTieBytype(1);
        }
    }

    private void initData() {
        // Saved user JSON under "appuser"; the empty default skips parsing and leaves mId at 0.
        String s = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        if (!TextUtils.isEmpty(s)) {
            try {
                AppUserMsgBean loginEntity = new Gson().fromJson(s, AppUserMsgBean.class);
                mId = loginEntity.getId();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tieziAdapter = new GuangchangAdapter(listBeanAlls, getContext(),mId);
        tieziAdapter.setGuanzhuClickListenner(this);
        tieziAdapter.setZanClickListenner(this);
        tieziAdapter.setItemClickListenner(this);
        tieziAdapter.setViewClickListenner(this);
        binding.rvTiezi.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTiezi.setAdapter(tieziAdapter);
        //关闭item局部刷新时的动画
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvTiezi.getItemAnimator())).setSupportsChangeAnimations(false);


        binding.smartLayout.setEnableAutoLoadMore(false);//关闭自动加载功能，这里我们手动实现
        binding.smartLayout.setEnableNestedScroll(true);//开启嵌套滚动
        //触发刷新
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Always requests page 1; mCurrPage is reset to 1 only when the reply contains
                // posts.
                isRefresh = true;
                guangchangVM.selectTieBytype(1);
            }
        });
        //触发加在更多
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page without advancing mCurrPage; the advance happens in
                // selectTieBytypeSuccess.
                isRefresh = false;
                guangchangVM.selectTieBytype(mCurrPage + 1);
            }
        });
    }

    @Override
    public void loadComplete() {
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadFailure(String message) {
        Utils.toastShort(getActivity(), message);
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    //获取无状态的达人
    @Override
    public void selectDaRenNostateSuccess(Result result) {
        // The payload is Base64 text decoded before Gson parsing; a parse error is printed and
        // leaves the strip unchanged.
        String dataDeBase64Str = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询无状态返回达人信息" + dataDeBase64Str);
        DaRenBean daRenBean;
        try {
            daRenBean = new Gson().fromJson(dataDeBase64Str, DaRenBean.class);
            List<DaRenBean.ListBean> list = daRenBean.getList();

            // A new layout manager and adapter are built on each reply, so a repeated reply
            // replaces the strip contents.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //设置布局管理器
            binding.lvScrollIcon.setLayoutManager(linearLayoutManager);
            //设置数据
            IconTabAdapter iconTabAdapter = new IconTabAdapter(list, getContext());
            iconTabAdapter.setItemClickListenner(this);
            binding.lvScrollIcon.setAdapter(iconTabAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void selectTieBytypeSuccess(Result result) {
        // Stops the animation before parsing so it also ends when parsing throws.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }


        String dataDeBase64Str = Utils.DeBase64Str(result.getData());
        Utils.Logger(dataDeBase64Str);
        TieZiBean tieZiBean;
        try {
            tieZiBean = new Gson().fromJson(dataDeBase64Str, TieZiBean.class);
            // A null or empty page only shows a toast; the list and mCurrPage stay as they were.
            if (tieZiBean == null || tieZiBean.getList().size() < 1) {
                Utils.toastShort(mContext, "无更多数据");
            } else {
                // Example: a refresh clears and resets to page 1; a load-more from page 2 appends
                // up to 10 posts and mCurrPage becomes 3.
                if (isRefresh) {
                    listBeanAlls.clear();
                    mCurrPage = 1;
                } else {
                    mCurrPage++;
                }
                listBeanAlls.addAll(tieZiBean.getList());
                tieziAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectTieGuanzhuSuccess(Result result) {
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {
    }

    @Override
    public void followUserSuccess(Result result) {
        String dataDeBase64Str = Utils.DeBase64Str(result.getData());
        Utils.logiI("广场--关注" + dataDeBase64Str);
        // A "true" reply means the follow was toggled on the server; the new state is the opposite
        // of the tapped post's isFollow and is written to every post by the same author id.
        // Example: author 7 in rows 0 and 4 with "0" becomes "1" in both.
        int id = listBeanAlls.get(clickPosition).getAppUserModel().getId();
        if ("true".equals(dataDeBase64Str)) {
            if (listBeanAlls != null) {
                if (listBeanAlls.get(clickPosition).getAppUserModel().getIsFollow().equals("0")) {
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == id) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("1");
                            ;
                        }
                    }
                    ToastUtils.show(getContext(), "关注成功");
                } else {
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == id) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("0");
                            ;
                        }
                    }
                    ToastUtils.show(getContext(), "取消关注成功");
                }
                tieziAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Runs on the main thread; events with no class name or this tab's name are applied to the
     * post at clickPosition, with type choosing the field and msg the direction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TieziEvent event) {
        Utils.Logger(event.toString());
        //如果传value为 赞 回复 分享 下载
        if (event.getClassName() == null || TextUtils.equals(event.getClassName(), "广场")) {
            switch (event.getType()) {
                //点击赞
                case 0:
                    // msg 0 means the like was removed (count minus 1, isLike "0"); any other
                    // value adds one and sets "1".
                    if (event.getMsg() == 0) {
                        int likeNumber = listBeanAlls.get(clickPosition).getLikeNumber()-1;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                        listBeanAlls.get(clickPosition).setIsLike("0");
                    } else {
                        int likeNumber = listBeanAlls.get(clickPosition).getLikeNumber()+1;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                        listBeanAlls.get(clickPosition).setIsLike("1");
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                //点击回复
                case 1:
                    // Comment, share and download counts only grow when msg is 1; other values
                    // just redraw the row.
                    if (event.getMsg() == 1) {
                        int commentNumber = listBeanAlls.get(clickPosition).getCommentNumber()+1;
                        listBeanAlls.get(clickPosition).setCommentNumber(commentNumber);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                //点击分享
                case 2:
                    if (event.getMsg() == 1) {
                        int shareNumber = listBeanAlls.get(clickPosition).getShareNumber()+1;
                        listBeanAlls.get(clickPosition).setShareNumber(shareNumber);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                //点击下载
                case 3:
                    if (event.getMsg() == 1) {
                        int downloadNumber = listBeanAlls.get(clickPosition).getDownloadNumber()+1;
                        listBeanAlls.get(clickPosition).setDownloadNumber(downloadNumber);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                //点击关注
                case 4:
                    // Like followUserSuccess, the follow state goes to every post by this author,
                    // so the whole list is redrawn.
                    int authorId = listBeanAlls.get(clickPosition).getAppUserModel().getId();
                    String follow = event.getMsg() == 0 ? "0" : "1";
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == authorId) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow(follow);
                        }
                    }
                    tieziAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void zanSuccess(Result result) {
        // A "true" reply toggles the like locally. Example: count 5 with isLike "0" becomes 6 and
        // "1"; count 5 with "1" becomes 4 and "0".
        int likeNumber =listBeanAlls.get(clickPosition).getLikeNumber();
        String s = Utils.DeBase64Str(result.getData());
        if ("true".equals(s)) {
            if (listBeanAlls.get(clickPosition).getIsLike().equals("0")) {
                likeNumber = likeNumber +1;
                listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                listBeanAlls.get(clickPosition).setIsLike("1");
            } else {
                likeNumber = likeNumber -1;
                listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                listBeanAlls.get(clickPosition).setIsLike("0");
            }
           tieziAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // XRecyclerView refresh goes through the view model's own page counter, separate from
        // mCurrPage used by the SmartRefresh listeners.
        guangchangVM.loadRefreshData();
    }

    @Override
    public void onLoadMore() {
        guangchangVM.loadMoreData();
    }

    //点击达人列表的item
    @Override
    public void onItemClick(int position, DaRenBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            Intent intent = new Intent(getContext(), DarenDetailsActivity.class);
            // The DaRen id and its follow state travel as extras to the detail screen.
            intent.putExtra("id", listBean.getId());
            intent.putExtra("isFollow", listBean.getIsFollow());
            startActivity(intent);
        }
    }

    //点击列表的item
    @Override
    public void onItemClick(int position, TieZiBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            // Stored so a TieziEvent sent back from the detail screen updates this row.
            clickPosition = position;
            Intent intent = new Intent(getContext(), TieZiDetailsActivity.class);
            intent.putExtra("id", "" + listBean.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onGuanzhuClick(int position, TieZiBean.ListBean listBean) {
        Utils.logiI("点击关注" + position + listBean.toString());
        // Set before the request so followUserSuccess reads the author of this row.
        clickPosition = position;
        guangchangVM.followUser(listBean);
    }

    @Override
    public void onZanClick(int position, TieZiBean.ListBean listBean) {
        // Set before the request so zanSuccess toggles this row.
        clickPosition = position;
        guangchangVM.zanTieZi(listBean);
    }
    @Override
    public void onViewClick(List<String> list,int pos) {
        ScaleImageView scaleImageView = new ScaleImageView(activity);
        // The viewer receives the full URL list and the tapped index.
        scaleImageView.setUrls(list, pos);//传入图片url ArrayList与当前加载的位置
        scaleImageView.create();
    }
}
