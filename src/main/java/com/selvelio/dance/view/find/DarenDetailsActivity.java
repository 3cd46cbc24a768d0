/*
 * Shows one user's profile and that user's posts, with the user id taken from the "id" intent
 * extra. onCreate reads the signed-in user's id in initView and then asks DarenDetailsVM for the
 * profile. loadDarenDetailsSuccess decodes the base64 JSON reply, fills the shared DarenDetails
 * and starts an auto-refresh. That refresh requests page 1 of posts, and initFabuTieziSuccess
 * replaces or extends listBeanAlls. Like, follow and blacklist taps update local state only after
 * the server replies "true". Returning from a post's detail screen reloads page 1 in onResume.
 */
package com.selvelio.dance.view.find;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.TieziAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TieZiBean;
import com.selvelio.dance.databinding.ActivityDarenDetailsBinding;
import com.selvelio.dance.utils.StringUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.customview.ScaleImageView;
import com.selvelio.dance.view.my.MyFansActivity;
import com.selvelio.dance.view.my.MyFollowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DarenDetailsActivity extends BaseActivity implements IDarenDetailsView, TieziAdapter.OnZanClickListenner, TieziAdapter.OnItemClickListenner, TieziAdapter.OnViewClickListenner {

    Context mContext;

    ActivityDarenDetailsBinding binding;

    DarenDetailsVM darenDetailsVM;

    private TieziAdapter tieziAdapter;

    /**
     * Set just before each request. It is true for pull-to-refresh and resume reloads and false
     * for load-more. The callbacks read it to decide which indicator to finish and whether to
     * replace or append the list.
     */
    private boolean isRefresh = true;

    /**
     * Set when a post is opened and consumed once in onResume.
     */
    private boolean isNeedRefresh = false;

    /**
     * mCurrPage is the last page that returned posts. mScrollY is the header's upward offset,
     * clamped in the scroll listener.
     */
    private int  mCurrPage = 1, mOffset = 0, mScrollY = 0;

    /**
     * The signed-in user's id from preferences. It keeps the int default 0 when nothing is stored
     * or parsing fails.
     */
    int mId;

    /**
     * The row whose like request is pending. zanSuccess reads it, and onItemClick also overwrites
     * it.
     */
    int clickPosition;

    String id,isFollow;
    DaRenBean.ListBean appUserMsgBean;
    /**
     * Bound once in onCreate. Its setters then update the view in place, so the instance is never
     * replaced.
     */
    DarenDetails darenDetails = new DarenDetails();

    private List<TieZiBean.ListBean> listBeanAlls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daren_details);
        mContext = this;
        darenDetailsVM = new DarenDetailsVM(this,this);
        binding.setViewModel(darenDetailsVM);
        // Routes the view model's start-activity events to the activity's startActivity(Class,
        // Bundle).
        darenDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>(){
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle); //跳转页面
            }
        });
        // Must run before the follow-button check below, which compares id with mId. The adapter
        // also receives mId here.
        initView();
        binding.setDaren(darenDetails);
        // requireNonNull throws if the activity starts with no extras. Concatenating with "" turns
        // a missing key into the text "null" rather than null.
        id = ""+Objects.requireNonNull(getIntent().getExtras()).get("id");
        isFollow = ""+Objects.requireNonNull(getIntent().getExtras()).get("isFollow");
        if (!TextUtils.isEmpty(id)){
            darenDetailsVM.searchDarenDetailsByUserId(id);
        }
        if (StringUtils.isStrEmpty(isFollow)){
            binding.tvGz.setVisibility(View.GONE);
        }else{
            if (isFollow.equals("1")){
                binding.tvGz.setVisibility(View.VISIBLE);
                binding.tvGz.setText("已关注");
            }else if (isFollow.equals("0")){
                binding.tvGz.setVisibility(View.VISIBLE);
                binding.tvGz.setText("+ 关注");
            }
            // This branch always sets visibility again, so the id comparison alone decides it. The
            // button is hidden on the user's own profile and shown on every other.
            if (id.equals(""+mId)){
                binding.tvGz.setVisibility(View.GONE);
            }else{
                binding.tvGz.setVisibility(View.VISIBLE);
            }
        }
        binding.tvGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                darenDetailsVM.followUser(id);
            }
        });
    }

    private void initView() {
        try {
            // The "appuser" preference holds the signed-in user as JSON. Any parse error is
            // printed and mId stays 0.
            String userStr = (String) AppApplication.preferencesUtil.getParam("appuser","");
            if (!TextUtils.isEmpty(userStr)){
                AppUserMsgBean appUserMsgBean = new Gson().fromJson(userStr,AppUserMsgBean.class);
                mId = appUserMsgBean.getId();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        tieziAdapter = new TieziAdapter(listBeanAlls, this,mId,true);
        tieziAdapter.setZanClickListenner(this);
        tieziAdapter.setItemClickListenner(this);
        tieziAdapter.setViewClickListenner(this);
        binding.rvFabu.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFabu.setAdapter(tieziAdapter);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SimpleItemAnimator) Objects.requireNonNull(binding.rvFabu.getItemAnimator())).setSupportsChangeAnimations(false);
        binding.tvTitleCameraSearch.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener(){
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
        binding.lyFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen only when clickControler.canTrigger() allows it, and passes
                // along the profile's id.
                if (clickControler.canTrigger()){
                    Intent intent = new Intent(mContext, MyFollowActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        });
        binding.lyFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickControler.canTrigger()){
                    Intent intent = new Intent(mContext, MyFansActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        });
        binding.tvBalck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                darenDetailsVM.blank(id);
            }
        });
        binding.smartLayout.setEnableAutoLoadMore(true);
        binding.smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                if (!TextUtils.isEmpty(id)){
                    darenDetailsVM.searchTieziByUserId(id, 1);
                }
            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                if (!TextUtils.isEmpty(id)){
                    // Asks for the page after the last one loaded. For example, with pages 1 and 2
                    // loaded, mCurrPage is 2 and page 3 is requested. mCurrPage only advances when
                    // that page returns posts.
                    darenDetailsVM.searchTieziByUserId(id, mCurrPage+1);
                }
            }
        });
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            int h = SmartUtil.dp2px(170);
            int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Moves the header image up by the scroll amount, capped at 170dp in pixels. For
                // example, a scrollY of 100px gives a translation of -100, since mOffset is 0.
                // Once the previous reported position reaches the cap, later events only record
                // lastScrollY.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    binding.imgBgHead.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });
    }

    @Override
    public void loadStart(int reqcode) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String message) {
        Utils.toastShort(mContext,message);
        // Stops whichever indicator the pending request started, so the refresh layout does not
        // stay stuck loading.
        if  (isRefresh){
            binding.smartLayout.finishRefresh();
        }else{
            binding.smartLayout.finishLoadMore();
        }
    }

    @Override
    public void loadComplete() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A post was opened from this screen. The page-1 reload here replaces the list once the
        // user is back.
        if (isNeedRefresh){
            isNeedRefresh = false;
            isRefresh = true;
            mCurrPage =1;
            if (!TextUtils.isEmpty(id)){
                darenDetailsVM.searchTieziByUserId(id, mCurrPage);
            }
        }
    }

    @Override
    public void loadDarenDetailsSuccess(Result result) {
        // The payload arrives base64-encoded and is decoded before Gson parses it.
        String string = Utils.DeBase64Str(result.getData());
        Utils.logiI("加载个人资料成功"+string);
        // Any exception in this block, such as a null blacklist flag reaching equals, is printed.
        // Fields set after the failing line keep their previous values, and no auto-refresh
        // starts.
        try {
            appUserMsgBean = new Gson().fromJson(string,DaRenBean.ListBean.class);
            if (appUserMsgBean.getAppAuthenticationModel()!=null) {
                darenDetails.setDescrtion(appUserMsgBean.getAppAuthenticationModel().getTitle());
                darenDetails.setRealname(appUserMsgBean.getAppAuthenticationModel().getRealname());
                // Runs only when an authentication model is present. The VIP badge is hidden for
                // authentication "0" or "1" and shown for any other value.
                if (("0".equals(appUserMsgBean.getAuthentication()) || "1".equals(appUserMsgBean.getAuthentication()))) {
                    binding.ivVip.setVisibility(View.GONE);
                }else {
                    binding.ivVip.setVisibility(View.VISIBLE);
                }
            }
            darenDetails.setNickname(appUserMsgBean.getNickname());
            darenDetails.setFensicount(""+appUserMsgBean.getFans());
            darenDetails.setGuanzhucount(""+appUserMsgBean.getFollow());
            darenDetails.setFabucount("发布（"+appUserMsgBean.getRelease()+"）");
            if (appUserMsgBean.getId() == mId){
                // INVISIBLE keeps the button's layout space on the user's own profile.
                binding.tvBalck.setVisibility(View.INVISIBLE);
            }else
            {
                binding.tvBalck.setVisibility(View.VISIBLE);
                if (appUserMsgBean.getIsBlank().equals("1")){
                    darenDetails.setAddblack("移除黑名单");
                }
            }
            Glide.with(mContext).load(appUserMsgBean.getPhoto()).apply(Utils.getDefaultImage(10)).into(binding.imgBgHead);
            Glide.with(mContext).load(appUserMsgBean.getPhoto()).apply(Utils.getDefaultIcon()).into(binding.userIcon);
            // Fires the refresh listener, so posts load only after the profile details arrive.
            binding.smartLayout.autoRefresh();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initFabuTieziSuccess(Result result) {
        // Finished before parsing, so the indicator stops even if the data is empty or fails to
        // parse.
        if  (isRefresh){
            binding.smartLayout.finishRefresh();
        }else{
            binding.smartLayout.finishLoadMore();
        }
        String string = Utils.DeBase64Str(result.getData());
        Utils.Logger(string);
        try {
            TieZiBean tieZiBean = new Gson().fromJson(string,TieZiBean.class);
            // On an empty page the current list stays as it is and mCurrPage does not change, even
            // during a refresh.
            if (tieZiBean==null || tieZiBean.getList().size()<1){
                Utils.toastShort(mContext,"无更多数据");
            }else{
                // A refresh replaces the list and resets the page to 1. Load-more appends the new
                // posts and moves, for example, from 2 to 3.
                if (isRefresh){
                    listBeanAlls.clear();
                    mCurrPage = 1;
                }else{
                    mCurrPage++;
                }
                listBeanAlls.addAll(tieZiBean.getList());
                tieziAdapter.notifyDataSetChanged();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void blankSuccess(Result result) {
        String string = Utils.DeBase64Str(result.getData());
        Utils.logiI("操作黑名单"+string);
        // Toggles the local flag and label only after a "true" reply and once the profile has
        // loaded. A flag of "0" becomes "1", and any other value becomes "0".
        if (string.equals("true") && appUserMsgBean != null){
            if ("0".equals(appUserMsgBean.getIsBlank())){
                appUserMsgBean.setIsBlank("1");
                darenDetails.setAddblack("移除黑名单");
            }else{
                appUserMsgBean.setIsBlank("0");
                darenDetails.setAddblack("加入黑名单");
            }
        }
    }

    @Override
    public void zanSuccess(Result result) {
        // A "true" reply toggles the like of the tapped row, as on the square.
        TieZiBean.ListBean bean = listBeanAlls.get(clickPosition);
        if ("true".equals(Utils.DeBase64Str(result.getData()))) {
            boolean liked = "1".equals(bean.getIsLike());
            // For example, a post liked with 5 likes becomes 4 likes and isLike "0". An unliked
            // post with 5 becomes 6 and isLike "1".
            bean.setLikeNumber(bean.getLikeNumber() + (liked ? -1 : 1));
            bean.setIsLike(liked ? "0" : "1");
            tieziAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void followUserSuccess(Result result) {
        String string = Utils.DeBase64Str(result.getData());
        // Only the exact text "true" flips the follow state; any other response leaves it as it was.
        if ("true".equals(string)){
            // Only "1" turns into "0". Any other value, including the text "null", becomes "1".
            isFollow = "1".equals(isFollow) ? "0" : "1";
            if ("1".equals(isFollow)){
                ToastUtils.show(mContext,"关注成功");
                binding.tvGz.setText("已关注");
            }else{
                ToastUtils.show(mContext,"取消关注成功");
                binding.tvGz.setText("+ 关注");
            }
        }
    }

    @Override
    public void onZanClick(int position, TieZiBean.ListBean listBean) {
        // Must be stored before the request, because zanSuccess reads it to find the row.
        clickPosition = position;
        darenDetailsVM.zanTieZi(listBean);
    }

    @Override
    public void onItemClick(int position, TieZiBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            // Makes onResume reload the posts once the detail screen closes.
            isNeedRefresh = true;
            clickPosition = position;
            Bundle bundle = new Bundle();
            bundle.putInt("id", listBean.getId());
            startActivity(TieZiDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onViewClick(List<String> arrayList, int position) {
        // mActvity is the inherited activity field used to build the full-screen image viewer,
        // which starts at the tapped image.
        ScaleImageView scaleImageView = new ScaleImageView(mActvity);
        scaleImageView.setUrls(arrayList,position);
        scaleImageView.create();
    }
}
