/*
 * Runs the search screen: a text box, history and hot-term lists, and a tab pager of result pages.
 * The first search, whether from the keyboard, the button, a hot term or a history entry, swaps
 * the lists for the pager and builds its five fragments once. Each search stores the term in the
 * shared AppApplication.searchContant and records it through SearchVM.insert.
 * SearchConsultativeFragment, for one, reads that shared term itself, and later searches post
 * SearchEvent(1) so the visible page reloads. SearchVM answers through the ISearchView callbacks,
 * whose payloads go through Utils.DeBase64Str and are then parsed with Gson.
 */
package com.selvelio.dance.view.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.BiaoqianAdapter;
import com.selvelio.dance.adapter.SearchHistoryAdapter;
import com.selvelio.dance.adapter.TabAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.HotBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SearchHistoryBean;
import com.selvelio.dance.databinding.ActivitySearchBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements ISearchView, BiaoqianAdapter.OnItemClickListenner, SearchHistoryAdapter.OnItemClickListenner, SearchHistoryAdapter.OnDeleteItemClickListenner {
    ActivitySearchBinding binding;
    SearchVM mSearchVM;
    Context mContext;
    /**
     * Raw "from" extra as a string; only "Music" changes which tab the pager opens on.
     */
    private String form;
    private List<HotBean.ListBean> hotLists;
    /**
     * Tab titles from R.array.search_title, matched by index to mFragments.
     */
    private String[] mList_title;
    /**
     * Null until the first search; initSearch fills it once and later calls reuse it.
     */
    private List<Fragment> mFragments;
    /**
     * Adapter position of the history row whose delete request is pending; searchDeleteOneSuccess
     * removes that index.
     */
    int deleteClick;

    /**
     * The list given to searchHistoryAdapter; the delete callbacks edit it and then notify the
     * adapter.
     */
    private List<SearchHistoryBean.ListBean> listHistoryBeans;
    private SearchHistoryAdapter searchHistoryAdapter;
    SearchContantListennr searchContantListennr;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mContext = this;

        mSearchVM = new SearchVM(this, this);
        // If the intent has no extras, bundle is null and the call below throws; the catch leaves
        // form null. A missing key yields the string "null" because of the + "" concatenation.
        try {
            Bundle bundle = getIntent().getExtras();
            form = bundle.get("from") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        initData();
        mSearchVM.initData();
    }

    interface SearchContantListennr {
        void setSearchContant(String searchContant);

    }

    /**
     * True until initVp first runs; decides whether a search builds the pager or posts
     * SearchEvent(1) to pages already built.
     */
    private boolean isFirst = true;

    /**
     * Starts on the history/hot panel with the pager hidden and focus in the box, then wires the
     * keyboard search action, the search button, clear-all and back.
     */
    private void initData() {
        binding.searchview.requestFocus();
         type = "0";
        binding.linShowSearchType.setVisibility(View.GONE);
        binding.linSearchShow.setVisibility(View.VISIBLE);
        binding.searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and it is consumed even when the text is
                // blank, so a blank search does nothing; other actions return false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(binding.searchview.getText().toString().trim())) {

                        showIMM(false, binding.searchview);
                        // Like the button: the first search builds the pager, later ones post
                        // SearchEvent(1) so the visible result tab reloads.
                        if(isFirst){
                            initVp();
                            search();
                        }else {
                            search();
                            EventBus.getDefault().post(new SearchEvent(1));
                        }
                    }
                    return true;
                }

                return false;
            }


        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text shows a toast instead of searching.
                if ("".equals(binding.searchview.getText().toString().trim())) {
                    Utils.toastShort(mContext, "请输入搜索内容");
                } else {
                    showIMM(false, binding.searchview);
                    Utils.logiI("搜索按钮" + binding.searchview.getText().toString().trim());
                    if(isFirst){
                        initVp();
                        search();
                    }else {
                        search();
                        EventBus.getDefault().post(new SearchEvent(1));
                    }


                }
            }
        });
        binding.tvDeleteAllHisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows are cleared only once searchDeleteAllSuccess gets "true" back.
                mSearchVM.deleteAllHistory();
            }
        });
        binding.lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setSearchContantListennr(SearchContantListennr searchContantListennr) {
        this.searchContantListennr = searchContantListennr;
    }

    /**
     * Clears isFirst and shows the pager; because initSearch builds fragments only while
     * mFragments is null, repeat calls from the item clicks just reset visibility.
     */
    private void initVp() {
        isFirst = false;

        binding.linShowSearchType.setVisibility(View.VISIBLE);
        binding.linSearchShow.setVisibility(View.GONE);
        initSearch();
    }

    /**
     * A blank box keeps the previous AppApplication.searchContant, so the stored term, not the box
     * text, is what gets recorded and searched. Example: after searching "jazz", a call with an
     * empty box records "jazz" again.
     */
    private void search() {
        String searchContant = binding.searchview.getText().toString().trim();
        if (!"".equals(searchContant)) {
            AppApplication.searchContant = searchContant;
        }
        // Only the history record goes through SearchVM here; result pages read
        // AppApplication.searchContant on their own.
        mSearchVM.insert(AppApplication.searchContant);
    }


    @Override
    public void loadStart(int typeone) {

    }

    @Override
    public void loadComplete() {

    }

    /**
     * Failures are the only load callback with visible behaviour: they are shown as a toast.
     */
    @Override
    public void loadFailure(String failure) {
        Utils.toastShort(mContext, failure);
    }


    @Override
    public void loadSuccess(Result result) {
    }

    /**
     * Closes the dialog, then rebuilds the history list with a new adapter each time; if parsing
     * throws, the exception is only printed and the current list stays.
     */
    @Override
    public void searchHistorySuccess(Result result) {
        DialogHelper.getInstance().close();
        String info = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询搜索历史成功" + info);
        try {
            SearchHistoryBean baseBeans = new Gson().fromJson(info, SearchHistoryBean.class);
            binding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
            listHistoryBeans = baseBeans.getList();
            searchHistoryAdapter = new SearchHistoryAdapter(listHistoryBeans, this);
            searchHistoryAdapter.setItemClickListenner(this);
            searchHistoryAdapter.setDeleteItemClickListenner(this);
            binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchHotSuccess(Result result) {
        DialogHelper.getInstance().close();
        String info = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询搜索热门成功" + info);
        try {
            HotBean baseBeans = new Gson().fromJson(info, HotBean.class);
            // Hot terms are laid out three per row.
            binding.rvHotSearch.setLayoutManager(new GridLayoutManager(this, 3));
            hotLists = baseBeans.getList();
            BiaoqianAdapter biaoqianAdapter = new BiaoqianAdapter(hotLists, this);
            biaoqianAdapter.setItemClickListenner(this);

            binding.rvHotSearch.setAdapter(biaoqianAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchDeleteOneSuccess(Result result) {
        String info = Utils.DeBase64Str(result.getData());
        Utils.logiI("删除一条记录成功" + info);
        // Only a decoded payload of exactly "true" counts as success; anything else leaves the
        // list unchanged.
        if (info.equals("true")) {
            // deleteClick was stored by onDeleteItemClick when the request went out.
            listHistoryBeans.remove(deleteClick);
            // rows keep the position they were bound with, so all of them are bound again
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchDeleteAllSuccess(Result result) {
        String info = Utils.DeBase64Str(result.getData());
        Utils.logiI("删除所有记录成功" + info);
        if (info.equals("true")) {
            listHistoryBeans.clear();
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A hot-term tap, when clickControler.canTrigger() allows it, fills the box and searches at
     * once, switching to the pager.
     */
    @Override
    public void onItemClick(int position, HotBean.ListBean item) {
        if (clickControler.canTrigger()) {
            AppApplication.searchContant = item.getName();
            binding.searchview.setText(item.getName());
            showIMM(false, binding.searchview);
            initVp();
            search();
        }

    }

    /**
     * Same flow for a history entry, using its saved search text.
     */
    @Override
    public void onItemClick(int position, SearchHistoryBean.ListBean item) {
        if (clickControler.canTrigger()) {
            AppApplication.searchContant = item.getSearchContent();
            binding.searchview.setText(item.getSearchContent());
            showIMM(false, binding.searchview);
            initVp();
            search();
        }
    }

    /**
     * Only remembers the position and sends the id; the row disappears in searchDeleteOneSuccess
     * once that reports "true".
     */
    @Override
    public void onDeleteItemClick(int position, SearchHistoryBean.ListBean item) {
        if (clickControler.canTrigger()) {
            deleteClick = position;
            mSearchVM.deleteOneHistory(String.valueOf(item.getId()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared term so pages opened later start without a stale search;
        // SearchConsultativeFragment makes no request while it is empty.
        AppApplication.searchContant = null;
    }

    private void initSearch() {
        mList_title = getResources().getStringArray(R.array.search_title);
        {
            // The pager is built once per activity; later searches reuse these fragments.
            if (mFragments == null) {
                mFragments = new ArrayList<>();
                {

                    // Tab order: 0 video, 1 music, 2 image/text, 3 Daren, 4 consult; titles come
                    // from search_title by the same index.
                    mFragments.add(new SearchVideoFragment());
                    mFragments.add(new SearchMusicFragment());
                    mFragments.add(new SearchImgOrTextFragment());
                    mFragments.add(new SearchDarenFragment());
                    mFragments.add(new SearchConsultativeFragment());
                }
                TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mList_title);
                binding.viewPager.setAdapter(tabAdapter);
                binding.tabTitle.setupWithViewPager(binding.viewPager);
                // Only form "Music" moves the start tab, to index 1, SearchMusicFragment; null,
                // "null" or any other value stays on tab 0.
                if (!TextUtils.isEmpty(form)) {
                    if ("Music".equals(form)) {
                        binding.viewPager.setCurrentItem(1);
                    }
                }
            }
        }
    }

}
