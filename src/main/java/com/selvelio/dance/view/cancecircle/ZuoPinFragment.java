/*
 * Shows a paged feed of posts in a RecyclerView inside a SmartRefreshLayout, and a horizontal
 * strip of user icons above it. GuangchangVM fetches the data and reports back through the
 * IFindingView callbacks. listBeanAlls is shared with the adapter, so each change is made to that
 * list and then the adapter is notified. isRefresh and mCurrPage decide whether a page replaces or
 * extends the list. clickPosition remembers the last tapped row, so follow and like results and
 * EventBus TieziEvents from the detail screen update that row.
 */
package com.selvelio.dance.view.cancecircle;

import android.app.Activity;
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
import com.selvelio.dance.view.find.GuangchangVM;
import com.selvelio.dance.view.find.TieZiDetailsActivity;
import com.selvelio.dance.view.search.IFindingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter listener interfaces and the view callbacks so that row taps, icon taps
 * and network results all arrive in this one object.
 */
public class ZuoPinFragment extends BaseFragment implements IFindingView ,IconTabAdapter.OnItemClickListenner, XRecyclerView.LoadingListener ,GuangchangAdapter.OnGuanzhuClickListenner,GuangchangAdapter.OnZanClickListenner,GuangchangAdapter.OnItemClickListenner,GuangchangAdapter.OnViewClickListenner{

    FragmentGuangchangBinding binding;

    GuangchangVM guangchangVM;
    private GuangchangAdapter tieziAdapter;
    /**
     * The same list instance is handed to GuangchangAdapter in initData, so it is cleared and
     * refilled in place, never reassigned.
     */
    private List<TieZiBean.ListBean> listBeanAlls = new ArrayList<>();

    /**
     * Id of the logged-in user, read from the stored "appuser" JSON; it stays 0 if nothing is
     * stored or parsing fails.
     */
    int mId;
    Context mContext;
    Activity activity;

    private boolean isFirst =true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_guangchang,container,false);
        mContext=getActivity();
        activity=getActivity();
        guangchangVM=new GuangchangVM(getActivity(),this);
        binding.setViewModel(guangchangVM);
        guangchangVM.setModuleName("8888");
        // The view model asks for screen changes by posting a map that holds a target class and a
        // bundle; observing with this fragment as owner stops delivery once the fragment's
        // lifecycle ends.
        guangchangVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // initData must run before the first request, because selectTieBytypeSuccess writes into
        // the adapter; with isRefresh true and mCurrPage 1, the first page replaces the empty
        // list.
        initData();
        guangchangVM.selectTieBytype(mCurrPage);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, and EventBus throws when an
        // already registered subscriber registers again, hence the check; unregistering only in
        // onDestroy keeps events arriving while the detail screen covers this one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * True while the pending request is a pull-to-refresh, so its result replaces the list and
     * ends the refresh indicator; false for load-more.
     */
    private boolean isRefresh = true;
    /**
     * Last page actually applied to the list; it changes only in selectTieBytypeSuccess, not when
     * a request is sent.
     */
    private int mCurrPage = 1;
    @Override
    public void onResume() {
        super.onResume();
        // Another screen sets this flag together with the origin "广场"; both are cleared before
        // reloading so the next resume does not load again.
        if (AppApplication.isNeedRefreshOnFind&&"广场".equals(AppApplication.isNeedRefreshOnFindFrom)){
            AppApplication.isNeedRefreshOnFind = false;
            AppApplication.isNeedRefreshOnFindFrom = "";
            isRefresh = true;
            mCurrPage = 1;
            guangchangVM.selectTieBytype(mCurrPage);
        }
    }

    private void initData() {
        String appUserJson = (String) AppApplication.preferencesUtil.getParam("appuser","");
        if (!TextUtils.isEmpty(appUserJson)){
            try {
                // A malformed stored value is only logged, leaving mId at 0.
                mId = new Gson().fromJson(appUserJson, AppUserMsgBean.class).getId();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        tieziAdapter = new GuangchangAdapter(listBeanAlls,getContext(),mId);
        tieziAdapter.setGuanzhuClickListenner(ZuoPinFragment.this);
        tieziAdapter.setZanClickListenner(ZuoPinFragment.this);
        tieziAdapter.setItemClickListenner(ZuoPinFragment.this);
        tieziAdapter.setViewClickListenner(ZuoPinFragment.this);

        binding.rvTiezi.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTiezi.setAdapter(tieziAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvTiezi.getItemAnimator())).setSupportsChangeAnimations(false);
        // Load-more then runs only on an explicit pull-up, not when the list is scrolled to its
        // end.
        binding.smartLayout.setEnableAutoLoadMore(false);
        binding.smartLayout.setEnableNestedScroll(true);

        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // mCurrPage is reset only once the first page comes back non-empty.
                guangchangVM.selectTieBytype(1);
            }
        });

        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with mCurrPage 3 this asks for page 4; if the page fails or comes back
                // empty, mCurrPage stays 3 and the next pull asks for page 4 again.
                guangchangVM.selectTieBytype(mCurrPage + 1);
            }
        });
    }

    @Override
    public void loadStart(int i) {

    }

    @Override
    public void loadSuccess(Result result) {
    }

    /**完成*/
    @Override
    public void loadComplete() {
        // Ends whichever indicator the current request started, chosen by isRefresh.
        if (isRefresh){
            binding.smartLayout.finishRefresh();
        }else {
            binding.smartLayout.finishLoadMore();
        }
    }
    /**完成*/
    @Override
    public void loadFailure(String error) {
        Utils.toastShort(getActivity(),error);
        if (isRefresh){
            binding.smartLayout.finishRefresh();
        }else {
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void followUserSuccess(Result result) {
        // The response data is Base64 text, and only the exact value "true" counts as a successful
        // follow toggle.
        String s=Utils.DeBase64Str(result.getData());
        Utils.logiI("广场--关注"+s);
        int id=listBeanAlls.get(clickPosition).getAppUserModel().getId();
        if ("true".equals(s)){
            if (listBeanAlls!=null){
                // The new state is the inverse of the clicked row's state and is written to every
                // post by that author. Example: if the author of the clicked row has id 42 and
                // isFollow "0", every row whose author id is 42 becomes "1", so the whole list is
                // redrawn.
                if (listBeanAlls.get(clickPosition).getAppUserModel().getIsFollow().equals("0")){
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if(listBeanAlls.get(i).getAppUserModel().getId()==id){
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("1");
                        }
                    }
                    ToastUtils.show(getContext(),"关注成功");
                }else {
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if(listBeanAlls.get(i).getAppUserModel().getId()==id){
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("0");
                        }
                    }
                    ToastUtils.show(getContext(),"取消关注成功");
                }
                tieziAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void zanSuccess(Result result) {
        // The count is read before the check and then pre-incremented or pre-decremented. Example:
        // likeNumber 5 with isLike "0" becomes 6 and "1"; with isLike "1" it becomes 4 and "0".
        int count=listBeanAlls.get(clickPosition).getLikeNumber();
        if("true".equals(Utils.DeBase64Str(result.getData()))){
            if (listBeanAlls.get(clickPosition).getIsLike().equals("0")){
                listBeanAlls.get(clickPosition).setLikeNumber(++count);
                listBeanAlls.get(clickPosition).setIsLike("1");
            }else {
                listBeanAlls.get(clickPosition).setLikeNumber(--count);
                listBeanAlls.get(clickPosition).setIsLike("0");
            }
            tieziAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectTieGuanzhuSuccess(Result result) {

    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {

    }

    @Override
    public void selectDaRenNostateSuccess(Result result) {
        String daren = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询无状态返回达人信息"+daren);
        try {
            // Each success builds a fresh layout manager and IconTabAdapter for the strip; a parse
            // failure is only logged and leaves the strip as it was.
            List<DaRenBean.ListBean> listBeans = new Gson().fromJson(daren, DaRenBean.class).getList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.lvScrollIcon.setLayoutManager(linearLayoutManager);

            IconTabAdapter iconTabAdapter = new IconTabAdapter(listBeans,getContext());
            iconTabAdapter.setItemClickListenner(this);
            binding.lvScrollIcon.setAdapter(iconTabAdapter);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectTieBytypeSuccess(Result result) {
        // The indicator is stopped first, so it also stops when the page is empty or fails to
        // parse.
        if (isRefresh){
            binding.smartLayout.finishRefresh();
        }else {
            binding.smartLayout.finishLoadMore();
        }
        String json = Utils.DeBase64Str(result.getData());
        Utils.Logger(json);
        try {
            TieZiBean tieZiBean = new Gson().fromJson(json, TieZiBean.class);
            // A null or empty page only shows a toast; the list and mCurrPage stay as they were,
            // so a refresh that returns nothing keeps the old posts. A null list throws here and
            // is caught below.
            if (tieZiBean==null||tieZiBean.getList().size()<1){
                Utils.toastShort(mContext,"无更多数据");
                return;
            }
            // A refresh clears the list and resets the page to 1; load-more advances the counter.
            // Example: after page 2, a load-more request for page 3 succeeds and mCurrPage becomes
            // 3.
            if (isRefresh){
                listBeanAlls.clear();
                mCurrPage = 1;
            }else {
                mCurrPage++;
            }
            listBeanAlls.addAll(tieZiBean.getList());
            tieziAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // These XRecyclerView callbacks go to separate view model methods; the SmartRefreshLayout
        // listeners set in initData call selectTieBytype instead.
        guangchangVM.loadRefreshData();
    }

    @Override
    public void onLoadMore() {
        guangchangVM.loadMoreData();
    }

    /**图标跳转达人点击事件*/
    @Override
    public void onItemClick(int position, DaRenBean.ListBean listBean) {
        // Opens the detail screen only when clickControler.canTrigger() returns true, passing the
        // id and follow state of the tapped icon.
        if (clickControler.canTrigger()){
            Intent intent=new Intent(getContext(), DarenDetailsActivity.class);
            intent.putExtra("id",listBean.getId());
            intent.putExtra("isFollow", listBean.getIsFollow());
            startActivity(intent);
        }
    }

    /**
     * Index into listBeanAlls of the last tapped row, read by followUserSuccess, zanSuccess and
     * onMessageEvent. If the list is refreshed before a result arrives, it may point at a
     * different post.
     */
    int clickPosition;
    /**广场点击事件*/
    @Override
    public void onItemClick(int position, TieZiBean.ListBean listBean) {
        if (clickControler.canTrigger()){
            // Recorded before the detail screen opens, so events posted from there are applied to
            // this row.
            clickPosition = position;
            Intent intent=new Intent(getContext(), TieZiDetailsActivity.class);
            intent.putExtra("id", listBean.getId()+"");
            startActivity(intent);
        }

    }

    /**关注*/
    @Override
    public void onGuanzhuClick(int position, TieZiBean.ListBean listBean) {
        Utils.logiI("点击关注"+position+listBean.toString());
        clickPosition=position;
        // The result comes back in followUserSuccess, which uses the clickPosition set just above.
        guangchangVM.followUser(listBean);
    }

    /**点赞*/
    @Override
    public void onZanClick(int position, TieZiBean.ListBean listBean) {
        clickPosition=position;
        // The result comes back in zanSuccess, which toggles the like state of the row at
        // clickPosition.
        guangchangVM.zanTieZi(listBean);
    }

    /**大图预览*/
    @Override
    public void onViewClick(List<String> list, int position) {
        // Opens a zoomable preview of the image URLs, starting at the tapped index.
        ScaleImageView scaleImageView = new ScaleImageView(activity);
        scaleImageView.setUrls(list,position);
        scaleImageView.create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TieziEvent event) {
        Utils.Logger(event.toString());
        // Events whose class name is null or "广场" are handled here. Types 0 to 3 update only the
        // tapped row: type 0 sets the like state (msg 0 decrements, any other value increments),
        // and types 1 to 3 add one comment, share or download when msg is 1.
        if (event.getClassName() == null || event.getClassName().equals("广场")) {
            switch (event.getType()) {
                case 0:
                    if (event.getMsg() == 0) {//-1
                        int likeCount = listBeanAlls.get(clickPosition).getLikeNumber();
                        likeCount --;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeCount);
                        listBeanAlls.get(clickPosition).setIsLike("0");
                    } else {
                        int likeCount = listBeanAlls.get(clickPosition).getLikeNumber();
                        likeCount ++;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeCount);
                        listBeanAlls.get(clickPosition).setIsLike("1");
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 1:
                    if (event.getMsg()==1){
                        int count = listBeanAlls.get(clickPosition).getCommentNumber();
                        count++;
                        listBeanAlls.get(clickPosition).setCommentNumber(count);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 2:
                    if (event.getMsg()==1){
                        int count = listBeanAlls.get(clickPosition).getShareNumber();
                        count++;
                        listBeanAlls.get(clickPosition).setShareNumber(count);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 3:
                    if (event.getMsg()==1){
                        int count = listBeanAlls.get(clickPosition).getDownloadNumber();
                        count++;
                        listBeanAlls.get(clickPosition).setDownloadNumber(count);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 4:
                    // Follow state changes for an author, not a post, so it is copied to every row
                    // by the same author and the whole list is redrawn.
                    int authorId = listBeanAlls.get(clickPosition).getAppUserModel().getId();
                    String follow = event.getMsg() == 0 ? "0" : "1";
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == authorId) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow(follow);
                        }
                    }
                    tieziAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
