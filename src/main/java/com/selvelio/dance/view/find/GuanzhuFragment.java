/*
 * Shows a paged vertical feed of TieZiBean rows under a horizontal strip of DaRenBean icons,
 * backed by GuanzhuVM, which makes the requests and calls back into this fragment. The first time
 * the fragment becomes visible it asks for both lists. After that, pull-to-refresh and load-more
 * page the feed, and isRefresh tells the shared callbacks which spinner to stop and whether to
 * replace or append rows. Like and follow taps record clickPosition before their request, and the
 * success callbacks use it to find the row in listBeanAlls to update.
 */
package com.selvelio.dance.view.find;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.IconTabAdapter;
import com.selvelio.dance.adapter.TieziAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.databinding.FragmentGuanzhuBinding;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GuanzhuFragment extends BaseFragment implements com.selvelio.dance.view.search.IFindingView,
        IconTabAdapter.OnItemClickListenner, TieziAdapter.OnItemClickListenner, TieziAdapter.OnGuanzhuClickListenner,
        TieziAdapter.OnZanClickListenner {
    Context mContext;
    GuanzhuVM guanzhuVM;
    FragmentGuanzhuBinding binding;
    /**
     * Logged-in user's id, read from saved preferences in initData and handed to the feed adapter;
     * it stays 0 if nothing is saved or parsing fails.
     */
    int mId;
    String id;
    /**
     * Row of the last tapped feed item; zanSuccess and followUserSuccess assume it still points at
     * the row whose request is being answered.
     */
    int clickPosition;
    TieziAdapter tieziAdapter;
    /**
     * Cleared only when the DaRenBean list arrives, so later visibility changes skip the initial
     * load; if that load fails, the next visibility retries it.
     */
    private boolean isFirst = true;
    private List<TieZiBean.ListBean> listBeanAlls = new ArrayList<>();
    /**
     * True for the initial load and pull-to-refresh, false for load-more; callbacks read it to
     * pick finishRefresh or finishLoadMore and to choose between replacing and appending rows.
     */
    boolean isRefresh = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guanzhu, container, false);
        mContext = getActivity();
        guanzhuVM = new GuanzhuVM(getActivity(), this);
        binding.setViewModel(guanzhuVM);
        // Carries out activity launches that the view model requests through its start-activity
        // event, using the class and bundle from the map.
        guanzhuVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // The saved user is a JSON string under "appuser"; when it is empty, mId stays 0 and id
        // stays null.
        String string = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                Gson gson = new Gson();
                AppUserMsgBean userMsgBean = gson.fromJson(string, AppUserMsgBean.class);
                id = userMsgBean.getId() + "";
                mId = userMsgBean.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tieziAdapter = new TieziAdapter(listBeanAlls, getContext(), mId);
        tieziAdapter.setItemClickListenner(this);
        tieziAdapter.setZanClickListenner(this);
        tieziAdapter.setGuanzhuClickListenner(this);
        binding.rvTiezi.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTiezi.setAdapter(tieziAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvTiezi.getItemAnimator())).setSupportsChangeAnimations(false);
        binding.smartLayout.setEnableAutoLoadMore(false);
        binding.smartLayout.setEnableNestedScroll(true);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before each request so the callbacks answering it see the right
                // mode.
                isRefresh = true;
                guanzhuVM.loadRefreshData();
            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                guanzhuVM.loadMoreData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible time triggers the combined load of the icon strip and the first
        // feed page.
        if (isVisibleToUser) {
            if (isFirst) {
                guanzhuVM.initDaren(id);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void selectTieBytypeSuccess(Result result) {

    }

    @Override
    public void zanSuccess(Result result) {
        // Once the decoded reply is "true", the tapped row's like state flips: likeNumber 5 with
        // isLike "0" becomes 6 and "1", and a second tap returns it to 5 and "0". Any other reply
        // changes nothing.
        int likeNum = listBeanAlls.get(clickPosition).getLikeNumber();
        String res = Utils.DeBase64Str(result.getData());
        if ("true".equals(res)) {
            if (listBeanAlls.get(clickPosition).getIsLike().equals("0")) {
                likeNum = likeNum + 1;
                listBeanAlls.get(clickPosition).setLikeNumber(likeNum);
                listBeanAlls.get(clickPosition).setIsLike("1");
            } else {
                likeNum = likeNum - 1;
                listBeanAlls.get(clickPosition).setLikeNumber(likeNum);
                listBeanAlls.get(clickPosition).setIsLike("0");
            }
            tieziAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void followUserSuccess(Result result) {
        String res = Utils.DeBase64Str(result.getData());
        // The author id is read first so that every row by the same author can be switched
        // together.
        int daren_id = listBeanAlls.get(clickPosition).getAppUserModel().getId();
        if ("true".equals(res)) {
            if (listBeanAlls != null) {
                // The tapped row's isFollow picks the direction, and every row whose author id
                // equals daren_id gets the new value, so an author shown several times stays
                // consistent; the whole list is then rebound.
                if (listBeanAlls.get(clickPosition).getAppUserModel().getIsFollow().equals("0")) {
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == daren_id) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("1");
                        }
                    }
                    ToastUtils.show(getContext(), "关注成功");
                } else {
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == daren_id) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("0");
                        }
                    }
                    ToastUtils.show(getContext(), "取消关注成功");
                }
                tieziAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {
        String res = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询达人信息" + res);
        Gson gson = new Gson();
        DaRenBean daRenBean = gson.fromJson(res, DaRenBean.class);
        List<DaRenBean.ListBean> list = daRenBean.getList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.lvScrollIcon.setLayoutManager(linearLayoutManager);
        IconTabAdapter iconTabAdapter = new IconTabAdapter(list, getContext());
        iconTabAdapter.setItemClickListenner(this);
        binding.lvScrollIcon.setAdapter(iconTabAdapter);
        isFirst = false;
    }

    @Override
    public void selectTieGuanzhuSuccess(Result result) {
        String res = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询所有关注达人的帖子信息" + res);
        try {
            // The matching spinner is stopped before parsing, so it ends even if parsing throws.
            if (isRefresh) {
                binding.smartLayout.finishRefresh();
            } else {
                binding.smartLayout.finishLoadMore();
            }
            Gson gson = new Gson();
            TieZiBean tieZiBean = gson.fromJson(res, TieZiBean.class);
            // A non-empty page replaces the feed on refresh (this includes the initial load, since
            // isRefresh starts true) or is appended on load-more.
            if (tieZiBean != null && tieZiBean.getList().size() >= 1) {
                if (isRefresh)
                    listBeanAlls.clear();
                listBeanAlls.addAll(tieZiBean.getList());
                tieziAdapter.notifyDataSetChanged();

            } else {
                // An empty load-more page steps currPage back, so the next pull asks for the same
                // page again: a page 3 that comes back empty leaves currPage at 2.
                if (!isRefresh)
                    guanzhuVM.revertCurrPage();
                Utils.toastShort(mContext, "无更多数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectDaRenNostateSuccess(Result result) {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {
        // Stops the spinner that matches the mode of the request that just ended.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadFailure(String exception) {
        // The view model separately steps the page back after a failed load-more.
        if (isRefresh) {
            binding.smartLayout.finishRefresh();
        } else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(int position, DaRenBean.ListBean object) {
        // Opens the detail screen only when clickControler.canTrigger() allows it, passing the
        // item's id and isFollow as extras.
        if (clickControler.canTrigger()) {
            Intent intent = new Intent(getContext(), DarenDetailsActivity.class);
            intent.putExtra("id", object.getId());
            intent.putExtra("isFollow", object.getIsFollow());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int position, TieZiBean.ListBean object) {
        clickPosition = position;
        Intent intent = new Intent(getContext(), TieZiDetailsActivity.class);
        intent.putExtra("id", object.getId() + "");
        startActivity(intent);
    }

    @Override
    public void onZanClick(int position, TieZiBean.ListBean object) {
        Utils.logiI("点击关注" + position + object.toString());
        // The row is remembered before the request, because zanSuccess finds it only through
        // clickPosition.
        clickPosition = position;
        guanzhuVM.zanTieZi(object);
    }

    @Override
    public void onGuanzhuClick(int position, TieZiBean.ListBean object) {
        Utils.logiI("点击关注" + position + object.toString());
        clickPosition = position;
        guanzhuVM.followUser(object);
    }
}
