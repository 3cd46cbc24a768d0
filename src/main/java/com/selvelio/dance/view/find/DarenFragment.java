/*
 * Shows a paged list of users in a refresh layout, with DaRenVM making the requests and calling
 * back through the IFindingView methods. Pull-to-refresh resets mPage to 1 and clears the rows,
 * while load-more asks for mPage as it stands. loadSuccess Base64-decodes and parses the reply
 * into DaRenBean, then replaces or appends rows and advances mPage. isRefresh tells both result
 * callbacks which indicator to finish. A row tap opens DarenDetailsActivity; a follow tap stores
 * the row index, and followUserSuccess flips that row's follow flag.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.DarenAllAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.DaRenBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentDarenBinding;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.search.IFindingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DarenFragment extends BaseFragment implements IFindingView,
        XRecyclerView.LoadingListener, DarenAllAdapter.OnItemClickListenner, DarenAllAdapter.OnGuanzhuClickListenner {
    /**
     * Id parsed from the stored "appuser" JSON. It stays 0 when that value is empty or fails to
     * parse.
     */
    int mId;

    private DarenAllAdapter darenAllAdapter;
    private List<DaRenBean.ListBean> listBeans = new ArrayList<>();
    DaRenVM daRenVM;
    private boolean isFirst = true;

    FragmentDarenBinding binding;

    Context mContext;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when a reply brings at
     * least one row.
     */
    private int mPage=1;
    /**
     * Records whether the pending request came from refresh or load-more. The result callbacks
     * read it to choose finishRefresh or finishLoadMore, and to replace or append rows.
     */
    private boolean isRefresh=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daren, container, false);

        mContext = getActivity();
        daRenVM = new DaRenVM(getActivity(), this);
        binding.setViewModel(daRenVM);
        // The event map carries the target class and bundle under the ParameterField keys. They
        // are handed to the two-argument startActivity.
        daRenVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        // This parsing must run before the adapter is built below, because mId is passed to the
        // adapter's constructor.
        String userObj = (String) (AppApplication.preferencesUtil.getParam("appuser", ""));
        if (!TextUtils.isEmpty(userObj)) {
            try {
                AppUserMsgBean bean = new Gson().fromJson(userObj, AppUserMsgBean.class);
                mId = bean.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh=false;
                // mPage has already been advanced by the last successful loadSuccess. For example,
                // after the first page arrives it is 2, so load-more asks for page 2.
                daRenVM.getDR(mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                mPage=1;
                // Rows are dropped before the request and the adapter is notified. loadSuccess
                // clears again on refresh, so a late response cannot duplicate rows.
                listBeans.clear();
                darenAllAdapter.notifyDataSetChanged();
                daRenVM.getDR(mPage);
            }
        });

        // The fragment changes listBeans in place and then calls this adapter's notify methods.
        darenAllAdapter = new DarenAllAdapter(listBeans, getContext(), mId);
        darenAllAdapter.setGuanzhuClickListenner(this);
        darenAllAdapter.setItemClickListenner(this);
        binding.rvDaren.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDaren.setAdapter(darenAllAdapter);

        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void selectTieBytypeSuccess(Result result) {

    }

    @Override
    public void selectTieGuanzhuSuccess(Result result) {

    }

    @Override
    public void selectDaRenNostateSuccess(Result result) {

    }

    @Override
    public void followUserSuccess(Result result) {
        // Only the decoded text "true" counts as success. The row then has its isFollow flipped:
        // "1" becomes "0", and any other value becomes "1".
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("关注成功" + data);
        if ("true".equals(data)) {
            // clickPosition is the index stored by the most recent onGuanzhuClick.
            if (listBeans.get(clickPosition).getIsFollow().equals("1")) {
                listBeans.get(clickPosition).setIsFollow("0");
            } else {
                listBeans.get(clickPosition).setIsFollow("1");
            }
            darenAllAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void selectDaRenGuanzhuSuccess(Result result) {

    }

    @Override
    public void zanSuccess(Result result) {

    }


    @Override
    public void loadFailure(String loadMsg) {
        ToastUtils.show(getContext(), loadMsg);
        // mPage is left unchanged, so the next load-more asks for the same page again.
        if (isRefresh) {
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishLoadMore();
        }
    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result result) {

        // The indicator is finished before parsing, so it stops even if the parsing below throws.
        if (isRefresh) {
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishLoadMore();
        }
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询所有达人信息" + data);
        DaRenBean daRenBean;

        try {
            daRenBean = new Gson().fromJson(data, DaRenBean.class);
            // Rows change only for a non-null bean with at least one entry. A null list throws
            // here; the catch below only prints it.
            if (daRenBean != null && daRenBean.getList().size() >= 1) {
               // Refresh path: rows are replaced and mPage goes from 1 to 2. The load-more branch
               // appends instead, for example taking mPage from 2 to 3.
               if(isRefresh){
                   listBeans.clear();
                   mPage++;
                   listBeans.addAll(daRenBean.getList());
                   darenAllAdapter.notifyDataSetChanged();
               }else  if (!isRefresh){
                   mPage++;
                   listBeans.addAll(daRenBean.getList());
                   darenAllAdapter.notifyDataSetChanged();

               }
            }else{
                // With an empty reply mPage is not advanced, so a later load-more asks for the
                // same page again.
                if(isRefresh){
                    ToastUtils.show(getContext(), "暂无数据");
                }else if (!isRefresh){
                    ToastUtils.show(getContext(), "暂无更多数据");
                }


            }

            ((SimpleItemAnimator) Objects.requireNonNull(binding.rvDaren.getItemAnimator())).setSupportsChangeAnimations(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position, DaRenBean.ListBean bean) {
        // When canTrigger returns false the tap is dropped and nothing is started.
        if (clickControler.canTrigger()) {
            Intent intent = new Intent(getContext(), DarenDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("isFollow", bean.getIsFollow());
            startActivity(intent);
        }
    }


    /**
     * Row index of the last follow tap, read by followUserSuccess to find the row to flip.
     */
    private int clickPosition;
    @Override
    public void onGuanzhuClick(int position, DaRenBean.ListBean data) {
        Utils.logiI("点击关注"+position+data.toString());
        // Stored before the request so the reply can find its row.
        clickPosition = position;
        daRenVM.followUser(data);
    }

}
