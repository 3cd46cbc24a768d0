/*
 * A paged news list: the view model fetches pages of ten, and this activity turns each reply into
 * rows and opens a web detail page for a tapped row. Pull-to-refresh and load-more events go to
 * the view model, and the replies come back through the loadSuccess, loadFailure and loadComplete
 * callbacks. A successful page is Base64-decoded, parsed from JSON into ConsultBean and passed to
 * initRv, which either rebuilds the adapter or appends to it. The mReplaceRows flag links the two
 * halves: a refresh sets it, and the next successful page uses it to replace the rows instead of
 * adding to them.
 */
package com.selvelio.dance.view.consultative_training;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.ConsultTrainAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.ConsultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityConsultTrainBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;

import java.util.List;
import java.util.Map;

public class ConsultTrainActivity extends BaseActivity implements IConsultTrainListView, XRecyclerView.LoadingListener, ConsultTrainAdapter.OnItemClickListenner {
    private ActivityConsultTrainBinding binding;
    /**
     * Built in onCreate. Its constructor already sends the page-1 request, so the first reply can
     * arrive after the listeners below are set up.
     */
    public ConsultTrainListVM trainListVM;
    private ConsultTrainActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consult_train);
        mContext = this;
        // The activity is passed twice: once as the Activity that hosts the loading dialog and
        // builds the model, and once as the view that receives the results.
        trainListVM = new ConsultTrainListVM(this, this);
        binding.setViewModel(trainListVM);

        //监听vm
        trainListVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                //跳转页面
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        //禁用自动加载更多
        binding.smartLayout.setEnableAutoLoadMore(false);

        //上拉
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                trainListVM.loadMoreData();
            }
        });

        //下啦
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before the request, so the page-1 reply replaces the existing rows. If the
                // refresh fails, loadFailure clears the flag again.
                mReplaceRows = true;
                trainListVM.loadRefreshData();
            }
        });

        initData();
    }

    private void initData() {
        Fun.Log("开始加载");
        binding.titleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener(){

            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }

        });
    }


    @Override
    public void loadStart(int currPage) {

    }

    @Override
    public void loadComplete() {
        // Closes the dialog the view model opened and stops both the refresh and the load-more
        // animations, whichever one is running.
        DialogHelper.getInstance().close();
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
    }

    @Override
    public void loadFailure(String s) {
        Utils.toastShort(this, s);
        // Clearing the flag keeps a failed or empty refresh from wiping the list when a later
        // load-more succeeds, so the current rows stay.
        mReplaceRows = false;
        DialogHelper.getInstance().close();
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
    }

    @Override
    public void loadSuccess(Result result) {
        binding.smartLayout.finishRefresh();
        binding.smartLayout.finishLoadMore();
        // The payload arrives Base64-encoded and is decoded to JSON text before Gson parses it. An
        // empty page brings no change, so the rows on screen stay as they are.
        String data = Utils.DeBase64Str(result.getData());
        Fun.Log(data);
        ConsultBean bean = new Gson().fromJson(data, ConsultBean.class);

        if (bean.getList() != null&&bean.getList().size() != 0) {
            initRv(bean.getList());
        }
    }

    private ConsultTrainAdapter consultTrainAdapter;
    /**
     * True between a refresh request and its reply. It forces initRv to build a new adapter
     * instead of appending.
     */
    private boolean mReplaceRows;

    /**
     * The first non-empty page (and the first after a refresh) creates the adapter and the layout
     * manager. Later pages are appended through addData.
     */
    private void initRv(List<ConsultBean.ListBean> list) {
        // Example: page 1 builds the adapter, page 2 is appended, then a pull-refresh sets the
        // flag and page 1 arrives again. That page gets a new adapter holding only its own rows.
        if (consultTrainAdapter == null || mReplaceRows){
            mReplaceRows = false;
            binding.rvConsultTrain.setLayoutManager(new LinearLayoutManager(this));
            consultTrainAdapter = new ConsultTrainAdapter(list, this);
            consultTrainAdapter.setItemClickListenner(this);
            binding.rvConsultTrain.setAdapter(consultTrainAdapter);
        }else {
            consultTrainAdapter.addData(list);
        }

    }

    @Override
    public void onRefresh() {
        // The same as the SmartRefresh listener, for refresh events coming through
        // XRecyclerView.LoadingListener.
        mReplaceRows = true;
        trainListVM.loadRefreshData();
    }

    @Override
    public void onLoadMore() {
        trainListVM.loadMoreData();
    }


    @Override
    public void onItemClick(int position, ConsultBean.ListBean listBean) {
        // The detail page opens only when clickControler allows the tap. Its web address is built
        // from the row's id, and the row's title goes along as the page title.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putString("webtype","资讯详情");
            bundle.putString("title",listBean.getTitle());
            bundle.putString("weburl","http://dance.example:8082/app/Information.html?id="+listBean.getId());
            startActivity(WebViewActivity.class, bundle);
        }

    }
}
