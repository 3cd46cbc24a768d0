/*
 * Shows the current user's bought videos and courses in a vertical list, fetched once from the
 * selectBuyVideo endpoint when the screen is created. The response data is Base64-decoded, parsed
 * into CollectVideoBean items and appended to the list that the adapter displays. A tap on a row
 * opens a details screen chosen by the item's type string. The request's observer is kept so that
 * onDestroy can cancel it.
 */
package com.selvelio.dance.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CollectVideoAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.CollectVideoBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.video.VideoDetailsActivity;
import com.selvelio.dance.view.course.CourseDetailsActivity;
import com.selvelio.dance.view.dancetype.DanceDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyVideoActivity extends BaseActivity implements CollectVideoAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_comment)
    MusicCommentTitleView tvComment;

    /**
     * The adapter holds this same list, so rows appear by appending here and calling notify;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CollectVideoBean> list = new ArrayList<>();
    private CollectVideoAdapter adapter;
    /**
     * Kept so onDestroy can dispose of the pending request.
     */
    private DisposableObserver<Result> videoObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        ButterKnife.bind(this);
        recycler.setLayoutManager(new LinearLayoutManager(mActvity, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(recycler.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new CollectVideoAdapter(mActvity, list);
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
        // Runs after the adapter is attached, so the first response has a list to fill.
        initData();
        tvComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }



    private void initData() {
        getVideo();
    }

    private void initView() {

        tvComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }

    private void getVideo() {
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // so onNext can change the adapter and show toasts directly.
        videoObserver = HttpUtils.getRetrofitInterface().selectBuyVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String msg = result.getMsg();
                        // The payload arrives Base64-encoded; the server's msg is shown only when
                        // the decoded payload is empty, and then the list is left unchanged.
                        String data = Utils.DeBase64Str(result.getData());
                        if (TextUtils.isEmpty(data)) {
                            Utils.toastShort(mActvity, msg);
                            return;
                        }
                        try {
                            // A parse failure is caught below and only printed, leaving the list
                            // as it was.
                            List<CollectVideoBean> collectVideoBeans = JsonListUtil.jsonToList(data, CollectVideoBean.class);
                            if (collectVideoBeans != null && collectVideoBeans.size() >= 1) {
                                // Appends rather than replaces; getVideo runs once per onCreate,
                                // so the list starts empty.
                                list.addAll(collectVideoBeans);
                                adapter.notifyDataSetChanged();
                            } else {
                                Utils.toastShort(mActvity, "无更多数据");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a response that arrives late from touching this
        // screen's adapter.
        if (videoObserver != null) {
            videoObserver.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, int collectPosition, CollectVideoBean.CourseBean item) {
        // Taps that clickControler rejects are ignored.
        if (clickControler.canTrigger()) {
            try {
                Utils.Logger("测试输出",item.getDanceTypeId()+"，"+item.getName());
                Intent intent = new Intent();
                // Items are routed by type. Types 1 to 3, 5 and 6 open DanceDetailsActivity and
                // type 4 opens VideoDetailsActivity.
                if (item.getType() != null) {
                    // The null check above matters because a switch on a null String throws a
                    // NullPointerException; any type outside "0" to "6" matches no case, so
                    // nothing opens.
                    switch (item.getType()) {
                        case "0"://课程
                            intent.setClass(mActvity, CourseDetailsActivity.class);
                            break;
                        case "1":
                        {
                            Bundle bundle = new Bundle();
                            // Each value is turned into text by concatenation, so a null reference
                            // reaches the details screen as the text "null".
                            bundle.putSerializable("type", item.getType() + "");
                            bundle.putSerializable("tag", item.getTag() + "");
                            bundle.putSerializable("id", item.getId() + "");
                            startActivity(DanceDetailsActivity.class, bundle);
                        }
                        break;
                        case "2":
                        {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("type", item.getType() + "");
                            bundle.putSerializable("tag", item.getTag() + "");
                            bundle.putSerializable("id", item.getId() + "");
                            startActivity(DanceDetailsActivity.class, bundle);
                        }
                        break;
                        case "3":
                        case "5"://中国舞
                        case "6"://街舞
                        {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("type", item.getType() + "");
                            bundle.putSerializable("tag", item.getTag() + "");
                            bundle.putSerializable("id", item.getId() + "");
                            startActivity(DanceDetailsActivity.class, bundle);
                        }
                        break;
                        case "4"://视频
                        {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("type", item.getType() + "");
                            bundle.putSerializable("tag", item.getTag() + "");
                            bundle.putSerializable("id", item.getId() + "");
                            startActivity(VideoDetailsActivity.class, bundle);
                        }
                        break;
                    }
                }
                // Only case "0" gives the intent a target class, which is CourseDetailsActivity.
                if (intent.getComponent() != null) {
                    // Unlike the bundle routes, the course screen gets the id as getId() returns
                    // it, not converted to text.
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMenuClick(int position, int collectPosition, CollectVideoBean.CourseBean item) {

    }

}
