/*
 * Shows the course contents for the course whose id comes in the fragment's arguments. When the
 * fragment becomes visible to the user, it first fetches the course detail to learn whether the
 * course was bought. Only then does it fetch up to 100 videos for that course and fill the list.
 * Both requests run on the io scheduler, deliver on the main thread and are added to one
 * CompositeDisposable, which onDestroyView clears. Tapping a row opens the dance detail screen,
 * but only when the purchase flag equals 1.
 */
package com.selvelio.dance.view.consultative_training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.TrainItemAdapter;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TrainDetailBean;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.dancetype.DanceDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailVideoListFragment extends Fragment implements TrainItemAdapter.OnItemClickListenner {
    Context mContext;
    private String TAG = DetailVideoListFragment.class.getSimpleName();
    /**
     * Starts empty, so each formatItem call made before the video reply arrives shows an empty
     * list.
     */
    private List<CourseCourseBean.ListBean> TDBeanList = new ArrayList<>();
    //展示数据
    RecyclerView tdItemList;
    private TrainItemAdapter trainItemAdapter;
    Activity mActvity;
    String id;
    /**
     * Stays 0 until the detail reply arrives, so taps before then are refused with a toast.
     */
    int isBuy;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_train_detail_list, container, false);
        id = (String) getArguments().getSerializable("id");
        String type = (String) getArguments().getSerializable("isBuy");
        tdItemList = root.findViewById(R.id.td_itemlist);

        mActvity = getActivity();
        mContext = getActivity();
        return root;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes both pending requests, so their callbacks do not touch the views after
        // they are gone. The container can still be used if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the fragment becomes visible, so each visit sends the detail and video
        // requests again.
        if (isVisibleToUser) {
            disposables.add(HttpUtils.getRetrofitInterface().searchTrainById(id + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Result>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.i(TAG, "onStart: ");
                        }

                        @Override
                        public void onNext(Result value) {
                            String data = Utils.DeBase64Str(value.getData());
                            TrainDetailBean trainDetail = new Gson().fromJson(data, TrainDetailBean.class);
                            // Only after the purchase flag is known does the video request start,
                            // so the two requests always run one after the other.
                            isBuy = trainDetail.getIsBuy();
                            loadData();
                        }
                    }));
            // Attaches an adapter at once over the current list, before any reply has arrived.
            formatItem();
        }
    }

    private void loadData() {
        // Asks for page 1 with 100 rows, filtered only by this course's id.
        disposables.add(HttpUtils.getRetrofitInterface().searchVideo("", "0", "0", "0", "0", "0", id + "", 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                        Utils.toastShort(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(Result value) {
                        String data = Utils.DeBase64Str(value.getData());
                        CourseCourseBean courseBean = new Gson().fromJson(data, CourseCourseBean.class);
                        // Replaces the list reference, so formatItem builds a new adapter over the
                        // new list instead of changing the old one.
                        TDBeanList = courseBean.getList();
                        formatItem();
                    }
                }));
        formatItem();
    }

    //格式化课程目录
    private void formatItem() {
        // Creates a new adapter and layout manager on every call, which replaces whatever rows
        // were shown before.
        trainItemAdapter = new TrainItemAdapter(TDBeanList, mContext, mActvity);
        trainItemAdapter.setItemClickListenner(this);
        tdItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tdItemList.setAdapter(trainItemAdapter);
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean listBean) {
        if (isBuy!=1){
            Utils.toastShort(mContext,"请购买谭程");
            return;
        }else {
            Bundle bundle=new Bundle();
            bundle.putSerializable("type",""+listBean.getType());
            bundle.putSerializable("tag",""+listBean.getTag());
            bundle.putSerializable("id",""+listBean.getId());
            startActivity(DanceDetailsActivity.class,bundle);
        }
    }

    /**
     * Extras are added only when a bundle is given, so a null bundle starts the screen with a bare
     * Intent.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
