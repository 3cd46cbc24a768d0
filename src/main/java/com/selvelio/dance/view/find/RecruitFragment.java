/*
 * Shows a paged feed of posts of one type and reacts to the user's taps on it. Each fetch goes
 * through GuangchangVM, which calls back through IFindingView; the success handler decodes the
 * Base64 payload into TieZiBean and either replaces the list (refresh) or appends to it
 * (load-more), depending on isRefresh. Taps on follow, like and a post first store clickPosition.
 * The later server callbacks and the EventBus events posted by other screens then update the post
 * at that position and refresh the adapter. The fragment registers on the EventBus in onStart and
 * unregisters in onDestroy.
 */
package com.selvelio.dance.view.find;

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
import com.selvelio.dance.view.search.IFindingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitFragment extends BaseFragment implements IFindingView, IconTabAdapter.OnItemClickListenner, XRecyclerView.LoadingListener, GuangchangAdapter.OnGuanzhuClickListenner, GuangchangAdapter.OnZanClickListenner, GuangchangAdapter.OnItemClickListenner, GuangchangAdapter.OnViewClickListenner {


    FragmentGuangchangBinding binding;
    private GuangchangAdapter tieziAdapter;
    /**
     * Backing list that the adapter gets by reference in initData, so every change made here must
     * be followed by a notify call on tieziAdapter.
     */
    private List<TieZiBean.ListBean> listBeanAlls=new ArrayList<>();
    /**
     * Index of the post last tapped. Follow, like and EventBus updates all apply to this index, so
     * it must be set before the request or screen it leads to starts.
     */
    int clickPosition;
    private int mId;
    GuangchangVM guangchangVM;

    /**
     * Tells loadComplete, loadFailure and the success handler whether to end the refresh or the
     * load-more animation, and whether to replace the list or append to it.
     */
    private boolean isRefresh = true;
    /**
     * Last page loaded successfully; load-more asks for currPage+1, and only a non-empty response
     * moves it.
     */
    private int currPage = 1;
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guangchang, container, false);
        mContext=getActivity();
        activity=getActivity();
        guangchangVM = new GuangchangVM(getActivity(),this);
        binding.setViewModel(guangchangVM);
        // Launches the screens the view model asks for through its start-activity event, passing
        // the class and bundle it put in the map.
        guangchangVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Starts the first fetch with currPage, which is still 1 when the view is created, and
        // isRefresh still true, so the result replaces the list.
        guangchangVM.selectTieBytype("1","2",currPage);
        return binding.getRoot();
    }
    Activity activity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (AppApplication.isNeedRefreshOnFind&&"招聘".equals(AppApplication.isNeedRefreshOnFindFrom)) {
                AppApplication.isNeedRefreshOnFind=false;
                AppApplication.isNeedRefreshOnFindFrom="";
                isRefresh = true;
                currPage = 1;
                guangchangVM.selectTieBytype("1","2",currPage);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
        {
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
        initData();
    }

    private void initData() {
        // Reads the stored user JSON for the current user id. If it is empty or does not parse,
        // mId stays 0 and the adapter gets 0.
        String appuserInfo= (String) AppApplication.preferencesUtil.getParam("appuser", "");
        if (!TextUtils.isEmpty(appuserInfo)) {
            try {
                AppUserMsgBean appUserMsgBean=new Gson().fromJson(appuserInfo,AppUserMsgBean.class);
                mId=appUserMsgBean.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tieziAdapter = new GuangchangAdapter(listBeanAlls,getContext(),mId);
        tieziAdapter.setGuanzhuClickListenner(this);
        tieziAdapter.setZanClickListenner(this);
        tieziAdapter.setItemClickListenner(this);
        tieziAdapter.setViewClickListenner(this);
        binding.rvTiezi.setLayoutManager(new LinearLayoutManager(getContext()));
        // Change animations are turned off on the next line, so the notifyItemChanged calls for
        // like and count updates redraw the row without a crossfade.
        binding.rvTiezi.setAdapter(tieziAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvTiezi.getItemAnimator())).setSupportsChangeAnimations(false);


        binding. smartLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        binding. smartLayout.setEnableNestedScroll(true);// 开启滚动不悬停,需要协调者布局
        // Pull-to-refresh always asks for page 1 but leaves currPage alone; the success handler
        // sets it back to 1 only when the page has posts.
        binding. smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                guangchangVM.selectTieBytype("1","2",1);
            }
        });
        // Asks for the page after the last one loaded: with currPage 3 it sends 4, and currPage
        // becomes 4 only when that page has posts.
        binding. smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                guangchangVM.selectTieBytype("1","2",currPage+1);
            }
        });
    }

    @Override
    public void loadStart(int state) {


    }

    @Override
    public void loadComplete() {
        if (isRefresh) {
            binding. smartLayout.finishRefresh();
        } else {
            binding. smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String msg) {
        Utils.toastShort(getActivity(), msg );
        // currPage only advances on a loaded page, so a failed or empty load-more leaves it as is.
        if (isRefresh) {
            binding. smartLayout.finishRefresh();
        } else {
            binding. smartLayout.finishLoadMore();
        }
    }

    @Override
    public void selectDaRenNostateSuccess(Result result) {
        Gson gson = new Gson();
        String data = result.getData();
        String deBase64Str = Utils.DeBase64Str(data);
        Utils.logiI("查询无状态返回达人信息"+deBase64Str);
        try {
            DaRenBean daRenBean=gson. fromJson(deBase64Str, DaRenBean.class);
            List<DaRenBean.ListBean> listBeans = daRenBean.getList();
            LinearLayoutManager lm = new LinearLayoutManager(getContext());
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding. lvScrollIcon.setLayoutManager(lm);
            IconTabAdapter iconTabAdapter = new IconTabAdapter(listBeans,getContext());
            iconTabAdapter.setItemClickListenner(this);
            binding. lvScrollIcon.setAdapter(iconTabAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {

    }

    @Override
    public void selectTieBytypeSuccess(Result result) {
        if (isRefresh) {
            binding. smartLayout.finishRefresh();
        } else {
            binding. smartLayout.finishLoadMore();
        }
        String data = result.getData();
        String deBase64Str = Utils.DeBase64Str(data);
        Utils.Logger(deBase64Str);
        TieZiBean tieZiBean = new Gson().fromJson(deBase64Str, TieZiBean.class);
        if (tieZiBean.getList() != null && tieZiBean.getList().size() != 0) {
            if (isRefresh) {
                listBeanAlls.clear();
                currPage = 1;
            } else {
                currPage++;
            }
            listBeanAlls.addAll(tieZiBean.getList());
            tieziAdapter.notifyDataSetChanged();
        } else {
            loadFailure("当前已无更多数据可刷新");
            //加载没有更多数据  该页数减一
            guangchangVM.revertCurrPage();
        }
    }

    @Override
    public void selectTieGuanzhuSuccess(Result result) {

    }

    @Override
    public void followUserSuccess(Result result) {
        // A decoded "true" means the follow toggle worked. The new state is the opposite of the
        // tapped post's isFollow ("0" becomes "1" and "1" becomes "0"), and it is written to every
        // loaded post by that author. Example: posts 0 and 3 by user 7, both at "0", both become
        // "1". Any other response changes nothing.
        String deBase64Str = Utils.DeBase64Str(result.getData());
        Utils.logiI("广场--关注"+deBase64Str);
        //            true  关注    false  取消关注
        int userid = listBeanAlls.get(clickPosition).getAppUserModel().getId();
        if ("true".equals(deBase64Str)) {
            if (listBeanAlls != null) {
                if (listBeanAlls.get(clickPosition).getAppUserModel().getIsFollow().equals("0")) {//判断是否关注     0  未关注     1  已关注
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == userid) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("1");
                        }
                    }
                    ToastUtils.show(getContext(),"关注成功");
                } else {
                    for (int i = 0; i < listBeanAlls.size(); i++) {
                        if (listBeanAlls.get(i).getAppUserModel().getId() == userid) {
                            listBeanAlls.get(i).getAppUserModel().setIsFollow("0");
                        }
                    }
                    ToastUtils.show(getContext(),"取消关注成功");
                }
                tieziAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TieziEvent event) {
        Utils.Logger(event.toString());
        if (event.getClassName()==null||event.getClassName().equals("广场")) {
            switch (event.getType()) {
                // Like toggle: msg 0 lowers the like count by one and marks it unliked, and any
                // other msg raises it by one and marks it liked; only that row is redrawn.
                case 0:
                    if (event.getMsg() == 0) {
                        int likeNumber = listBeanAlls.get(clickPosition).getLikeNumber();
                        likeNumber -= 1;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                        listBeanAlls.get(clickPosition).setIsLike("0");
                    } else {
                        int likeNumber = listBeanAlls.get(clickPosition).getLikeNumber();
                        likeNumber += 1;
                        listBeanAlls.get(clickPosition).setLikeNumber(likeNumber);
                        listBeanAlls.get(clickPosition).setIsLike("1");
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                // Comment, share and download events each add one to their count only when msg is
                // 1, but the row is redrawn in either case.
                case 1:
                    if (event.getMsg()==1) {
                        int commentNumber = listBeanAlls.get(clickPosition).getCommentNumber();
                        listBeanAlls.get(clickPosition).setCommentNumber(commentNumber+=1);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 2:
                    if (event.getMsg()==1) {
                        int shareNumber = listBeanAlls.get(clickPosition).getShareNumber();
                        listBeanAlls.get(clickPosition).setShareNumber(shareNumber+=1);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                case 3:
                    if (event.getMsg()==1) {
                        int downloadNumber = listBeanAlls.get(clickPosition).getDownloadNumber();
                        listBeanAlls.get(clickPosition).setDownloadNumber(downloadNumber+=1);
                    }
                    tieziAdapter.notifyItemChanged(clickPosition);
                    break;
                // Follow state from the event (msg 0 means "0", anything else "1") is copied to
                // every loaded post by the tapped post's author, so the whole list is redrawn.
                case 4:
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

    @Override
    public void zanSuccess(Result result) {
        int mlikeNumber = listBeanAlls.get(clickPosition).getLikeNumber();
        String deBase64Str = Utils.DeBase64Str(result.getData());
        if ("true".equals(deBase64Str)) {
            if (listBeanAlls.get(clickPosition).getIsLike().equals("0")) {//判断是否点赞     0  未点赞     1  已点赞
                mlikeNumber++;
                listBeanAlls.get(clickPosition).setLikeNumber(mlikeNumber);
                listBeanAlls.get(clickPosition).setIsLike("1");
            } else {
                mlikeNumber--;
                listBeanAlls.get(clickPosition).setLikeNumber(mlikeNumber);
                listBeanAlls.get(clickPosition).setIsLike("0");
            }
            tieziAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        guangchangVM.loadRefreshData();
    }

    @Override
    public void onLoadMore() {
        guangchangVM.loadMoreData();
    }

    @Override
    public void onItemClick(int position, DaRenBean.ListBean bean) {
        // The detail screen for a featured user opens only when clickControler.canTrigger() allows
        // it, and it gets the user's id and follow state.
        if (clickControler.canTrigger()) {
            Intent intent = new Intent(getContext(), DarenDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("isFollow", bean.getIsFollow());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int position, TieZiBean.ListBean listBeans) {
        // Stores the position before the details screen opens, so the EventBus updates it sends
        // back later reach this row.
        clickPosition=position;
        Intent intent=new Intent(getContext(), TieZiDetailsActivity.class);
        intent.putExtra("id",""+listBeans.getId());
        startActivity(intent);
    }

    @Override
    public void onGuanzhuClick(int position, TieZiBean.ListBean listBeans) {
        Utils.logiI("点击关注"+position+listBeans.toString());
        clickPosition = position;
        guangchangVM.followUser(listBeans);
    }

    @Override
    public void onZanClick(int position, TieZiBean.ListBean listBeans) {
        clickPosition = position;
        guangchangVM.zanTieZi(listBeans);
    }

    @Override
    public void onViewClick(List<String> urls, int pos) {
        // Opens a zoomable viewer over all the post's image URLs, starting at the tapped index
        // pos.
        ScaleImageView viewer = new ScaleImageView(activity);
        viewer.setUrls(urls, pos);
        viewer.create();
    }

}
