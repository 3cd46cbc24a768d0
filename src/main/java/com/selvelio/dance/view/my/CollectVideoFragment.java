/*
 * Shows the user's collected videos in a vertical list and opens the matching detail screen when
 * an item is tapped. onCreateView binds the views, attaches an adapter over the shared list and
 * starts one request. getVideo Base64-decodes the response, parses it into CollectVideoBean rows,
 * appends them to that list and refreshes the adapter. onItemClick routes each course by its type
 * string to one of three activities. onDestroyView cancels the pending request before the views
 * are unbound.
 */
package com.selvelio.dance.view.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.video.player.lib.manager.SqlLiteVideoCacheManager;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CollectVideoAdapter;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.bean.CollectVideoBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.video.VideoDetailsActivity;
import com.selvelio.dance.view.course.CourseDetailsActivity;
import com.selvelio.dance.view.dancetype.DanceDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CollectVideoFragment extends BaseFragment implements CollectVideoAdapter.OnItemClickListener {

    /**
     * Assigned by the ButterKnife bind call in onCreateView, so it is null until that call has
     * run.
     */
    RecyclerView recyclerView;
    Unbinder unbinder;
    private String TAG = "CollectVideoFragment";
    /**
     * The adapter is built over this same list object, so getVideo only has to add rows here and
     * notify the adapter.
     */
    private List<CollectVideoBean> list = new ArrayList<>();
    private CollectVideoAdapter adapter;
    /**
     * Held so that onDestroyView can cancel a request that is still running.
     */
    private Disposable disposable;

    Activity activity;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_video, container, false);
        // Has to run before recyclerView is touched, because the bind call is what fills that
        // field.
        unbinder = ButterKnife.bind(this, view);

        activity = getActivity();
        context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new CollectVideoAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, so rows that arrive later have a list to show in.
        initData();
        return view;
    }

    private void initData() {
        getVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SqlLiteVideoCacheManager.getInstance().onDestroy();
        if (disposable != null) {
            // Cancelling here keeps a late response from reaching the adapter and context after
            // the view is gone.
            disposable.dispose();
        }
        // Comes last because unbinding clears the bound view fields.
        unbinder.unbind();
    }

    private void getVideo() {
        disposable = HttpUtils.getRetrofitInterface().selectCollectVideo()
                .subscribeOn(Schedulers.io())               //在子线程获取数据
                .observeOn(AndroidSchedulers.mainThread())  //在主线程更新数据
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String msg = result.getMsg();
                        // An empty decoded payload means there are no rows, so the server's
                        // message is shown in place of the list.
                        String s = Utils.DeBase64Str(result.getData());
                        if (TextUtils.isEmpty(s)){
                            Utils.toastShort(context, msg);
                        }else {

                            try {
                                List<CollectVideoBean> datas = JsonListUtil.jsonToList(s, CollectVideoBean.class);
                                if (datas != null && datas.size() >= 1){
                                    // Rows are appended, not replacing what is already in the
                                    // list.
                                    list.addAll(datas);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    Utils.toastShort(context, "无更多数据");
                                }
                            } catch (Exception e) {
                                // A parse failure is only printed, and the list stays as it was.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 请求失败
                        e.printStackTrace();
                        // A failed request is only logged, so the list stays empty and no message
                        // is shown.
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }

    @Override
    public void onItemClick(int groupPosition, int position, CollectVideoBean.CourseBean courseBean) {
        // Nothing happens unless canTrigger returns true.
        if (clickControler.canTrigger()) {
            try {
                // Dereferences courseBean, so a null item throws here and is caught below.
                Utils.Logger("测试输出", courseBean.getDanceTypeId() + "，" +courseBean.getName());
                Intent intent = new Intent();
                // Items are routed by type. Type "0" just sets the target class here; the id
                // extra and the start happen after the switch.
                if (courseBean.getType() != null){
                    switch (courseBean.getType()){
                        case "0":
                            intent.setClass(context, CourseDetailsActivity.class);
                            break;
                        case "1":
                            Bundle bundle = new Bundle();
                            // Each value goes in as a String through ""+, so a null tag or id is
                            // stored as "null"; for example, type "5" with id 12 gives type "5"
                            // and id "12".
                            bundle.putSerializable("type", ""+ courseBean.getType());

                            bundle.putSerializable("tag", ""+courseBean.getTag());
                            bundle.putSerializable("id", ""+courseBean.getId());
                            startActivity(DanceDetailsActivity.class, bundle);
                            break;
                        case "2":
                            bundle = new Bundle();
                            bundle.putSerializable("type", ""+ courseBean.getType());

                            bundle.putSerializable("tag", ""+courseBean.getTag());
                            bundle.putSerializable("id", ""+courseBean.getId());
                            startActivity(DanceDetailsActivity.class, bundle);
                            break;
                        case "3":
                        case "5"://中国舞
                        case "6"://街舞
                            bundle = new Bundle();
                            bundle.putSerializable("type", ""+ courseBean.getType());

                            bundle.putSerializable("tag", ""+courseBean.getTag());
                            bundle.putSerializable("id", ""+courseBean.getId());
                            startActivity(DanceDetailsActivity.class, bundle);
                            break;
                        case "4":
                            bundle = new Bundle();
                            bundle.putSerializable("type", ""+ courseBean.getType());

                            bundle.putSerializable("tag", ""+courseBean.getTag());
                            bundle.putSerializable("id", ""+courseBean.getId());
                            // Type "4" is the only type that opens VideoDetailsActivity; types
                            // "1", "2", "3", "5" and "6" all pass the same three extras to
                            // DanceDetailsActivity.
                            startActivity(VideoDetailsActivity.class, bundle);
                            break;
                    }
                }

                // Only type "0" gives the intent a component. The other known types have already
                // started their own screen, and a null or unknown type opens nothing.
                if (intent.getComponent() != null) {
                    // Unlike the bundle extras, this id is passed with its own type, not turned
                    // into a String.
                    intent.putExtra("id", courseBean.getId());
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMenuClick(int groupPosition, int position, CollectVideoBean.CourseBean courseBean) {

    }
}
