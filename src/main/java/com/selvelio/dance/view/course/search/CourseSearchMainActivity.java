/*
 * Search screen for courses. It opens showing the server-side search history. A search from the
 * keyboard action, the search button or a history row saves the text in AppApplication static
 * fields and records it in the history through CourseSearchVM. The first search hides the history
 * panel and builds three result tabs. Later searches instead post SearchEvent(2) on EventBus, with
 * isFirst choosing between the two. Deleting one or all history rows goes through the view model,
 * and the replies come back through the ICourseSearchView callbacks.
 */
package com.selvelio.dance.view.course.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.SearchHistoryAdapter;
import com.selvelio.dance.adapter.TabAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.HotBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.SearchEventBean;
import com.selvelio.dance.bean.SearchHistoryBean;
import com.selvelio.dance.databinding.ActivityCourseSearchBinding;
import com.selvelio.dance.event.SearchEvent;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.course.SearchAlbumFragment;
import com.selvelio.dance.view.course.SearchCourseFragment;
import com.selvelio.dance.view.course.SearchLecturerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSearchMainActivity extends BaseActivity implements ICourseSearchView,
        SearchHistoryAdapter.OnItemClickListenner,
        SearchHistoryAdapter.OnDeleteItemClickListenner {

    ActivityCourseSearchBinding binding;
    CourseSearchVM mSearchVM;
    private List<Fragment> mFragments;
    private String[] mList_title;
    private TabAdapter tabAdapter;
    Context mContext;
    private List<SearchHistoryBean.ListBean> listHistoryBeans;
    private SearchHistoryAdapter searchHistoryAdapter;
    private List<HotBean.ListBean> hotLists;
    String type;
    /**
     * True until the result tabs are built. After that, searches post an event instead of
     * rebuilding the pager.
     */
    private boolean isFirst = true;
    SearchContantListennr searchContantListennr;
    /**
     * Position of the row whose delete request is pending. Only the latest tap is held, and
     * searchDeleteOneSuccess removes that index.
     */
    private int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_search);
        mContext = this;
        // The view model later casts this activity to ICourseSearchView to deliver history
        // results.
        mSearchVM = new CourseSearchVM(this, this);
        initData();
        // Local listeners are wired first, then history page 1 is requested.
        mSearchVM.initData();
    }

    private void initData() {
        type = "0";
        // Starts in history mode: the type strip is hidden and the history panel is shown.
        binding.linShowSearchType.setVisibility(View.GONE);
        binding.linSearchShow.setVisibility(View.VISIBLE);


        binding.searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.logiI("搜索按钮" + binding.searchview.getText().toString().trim());
                    // Empty or whitespace-only text shows a toast and lets the editor handle the
                    // action.
                    if ("".equals(binding.searchview.getText().toString().trim())) {
                        Utils.toastShort(mContext, "请输入搜索内容");
                        return false;
                    }
                    String searchContant = binding.searchview.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContant)) {
                        showIMM(false, binding.searchview);
                        // On the first search initVp runs before search, so the tabs exist before
                        // the history insert. On later searches the statics are updated before the
                        // event is posted.
                        if (isFirst) {
                            initVp(searchContant);
                            search(searchContant);
                        } else {
                            search(searchContant);
                            EventBus.getDefault().post(new SearchEvent(2));
                        }
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });

        binding.lyBack.setOnClickListener(view -> {
            finish();
        });

        // Follows the keyboard path. With empty text the toast is shown and the isEmpty check
        // below skips the search.
        binding.tvSearch.setOnClickListener(view -> {
            Utils.logiI("搜索按钮" + binding.searchview.getText().toString().trim());
            if ("".equals(binding.searchview.getText().toString().trim())) {
                Utils.toastShort(mContext, "请输入搜索内容");
            }
            String searchContant = binding.searchview.getText().toString().trim();
            if (!TextUtils.isEmpty(searchContant)) {
                showIMM(false, binding.searchview);
                if (isFirst) {
                    initVp(searchContant);
                    search(searchContant);
                } else {
                    search(searchContant);
                    EventBus.getDefault().post(new SearchEvent(2));
                }
            }
        });
        binding.tvDeleteAllHisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives in searchDeleteAllSuccess.
                mSearchVM.deleteAllHistory();
            }
        });
    }

    public void setSearchContantListennr(SearchContantListennr listennr) {
        this.searchContantListennr = listennr;
    }

    private void search(String searchContant) {
        // An empty string changes neither static field and sends no insert.
        if (!TextUtils.isEmpty(searchContant)) {
            AppApplication.searchContant = searchContant;
            // the result tabs read this one
            AppApplication.searchContantCourse = searchContant;
            // The insert reply comes back in insertSuccess, which closes the loading dialog.
            mSearchVM.insert(AppApplication.searchContant);
        }
    }


    public interface SearchContantListennr {
        void setSearchContant(String searchContant);
    }

    private void initVp(String searchContantCourse) {
        // Swaps panels: results are shown and history is hidden. Clearing isFirst makes every
        // later search go through the event path.
        binding.linShowSearchType.setVisibility(View.VISIBLE);
        binding.linSearchShow.setVisibility(View.GONE);
        AppApplication.searchContantCourse = searchContantCourse;
        isFirst = false;
        initSearch();
    }


    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void searchHistorySuccess(Result result) {
        // Closes the dialog opened by CourseSearchVM.initData.
        DialogHelper.getInstance().close();
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询搜索历史成功" + data);
        try {
            // If the JSON parse fails, the exception is caught, no adapter is set and
            // listHistoryBeans may stay null.
            SearchHistoryBean searchHistoryBean = new Gson().fromJson(data, SearchHistoryBean.class);

            binding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
            listHistoryBeans = searchHistoryBean.getList();
            searchHistoryAdapter = new SearchHistoryAdapter(listHistoryBeans, this);
            searchHistoryAdapter.setItemClickListenner(this);

            searchHistoryAdapter.setDeleteItemClickListenner(this);

            binding.rvSearchHistory.setAdapter(searchHistoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchDeleteOneSuccess(Result result) {
        Utils.toastShort(this, "删除一条记录成功！");
        // Removes by the stored index. This relies on the list keeping the same order between the
        // tap and the reply.
        listHistoryBeans.remove(deletePosition);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchDeleteAllSuccess(Result result) {
        Utils.toastShort(this, "删除所有记录成功！");
        // Delete-all can be tapped before history has loaded, when the list and adapter are still
        // null.
        if (listHistoryBeans != null && searchHistoryAdapter != null) {
            listHistoryBeans.clear();
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void insertSuccess(Result result) {
        DialogHelper.getInstance().close();
        String data = Utils.DeBase64Str(result.getData());
        try {
            // Empty decoded data shows the server message. A value of "true" is only logged, and
            // any other value does nothing.
            if (TextUtils.isEmpty(data)) {
                Utils.toastShort(mContext, result.getMsg());
                return;
            }
            if ("true".equals(data)) {
                Utils.Logger("添加一条搜索记录", "成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索
     */
    private void initSearch() {
        mList_title = getResources().getStringArray(R.array.course_search_title);

        mFragments = new ArrayList<>();
        // Three fragments, in order album, course and lecturer, are handed to TabAdapter with the
        // title array.
        mFragments.add(new SearchAlbumFragment(mContext));
        mFragments.add(new SearchCourseFragment(mContext));
        mFragments.add(new SearchLecturerFragment(mContext));


        tabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mList_title);
        // The offscreen limit equals the page count, so all three pages stay created when the user
        // swipes between tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(tabAdapter);
        binding.tabTitle.setupWithViewPager(binding.viewPager);

    }


    @Override
    public void onItemClick(int position, SearchHistoryBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            // The chosen history text is put in the search box so the field shows the term being
            // searched.
            binding.searchview.setText(listBean.getSearchContent());
            if (isFirst) {
                initVp(listBean.getSearchContent());
                search(listBean.getSearchContent());
            } else {
                search(listBean.getSearchContent());
                EventBus.getDefault().post(new SearchEvent(2));

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEventBean searchEventBean) {

    }

    @Override
    public void onDeleteItemClick(int position, SearchHistoryBean.ListBean listBean) {
        if (clickControler.canTrigger()) {
            // The position is stored before the request, because the success reply carries no row
            // index.
            deletePosition = position;
            mSearchVM.deleteOneHistory(String.valueOf(listBean.getId()));
        }
    }
}
