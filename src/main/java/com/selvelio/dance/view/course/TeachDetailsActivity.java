/*
 * Shows one teacher's page and that teacher's albums. initData reads the teacher passed in the
 * intent extras under "listBean", fills the name, introduction and large photo, and asks
 * TeachDetailsVM for the teacher's albums by id. The view model answers through
 * selectByTeacherId(Result), which decodes the payload and shows the albums in a two-column grid.
 * Tapping an album opens AlbumDetailsActivity with its id. Screen-change requests raised by the
 * view model's UC event go through the same startActivity helper.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseTeacherAlbumAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseDetailBean;
import com.selvelio.dance.bean.CourseTeachBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TeacherAlbumBean;
import com.selvelio.dance.databinding.ActivityTeachDetailsBinding;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.DisplayUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import java.util.List;
import java.util.Map;

public class TeachDetailsActivity extends BaseActivity implements ICourseTeacherDetailsView,
        CourseTeacherAlbumAdapter.OnItemClickListenner {

    ActivityTeachDetailsBinding binding;
    private TeachDetailsVM courseVM;
    Context mContext;
    CourseTeachBean.ListBean listBean;

    private List<Fragment> mFragments;
    private String[] mList_title;
    CourseDetailBean.AppTeacherModelBean teacherModelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before initData touches any
        // bound view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teach_details);
        mContext = this;
        // The activity is passed twice: as the Activity the model is built from and as the view
        // that receives the album result.
        courseVM = new TeachDetailsVM(this, this);
        binding.setViewModel(courseVM);
        //界面跳转事件，统一收口
        courseVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The event map carries the target class and an optional Bundle under
                // BaseVM.ParameterField keys.
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // Runs after the observer is registered, so start requests raised while loading are not
        // missed.
        initData();
    }


    private void initData() {
        ViewGroup.LayoutParams layoutParams = binding.imgAlbumIcon.getLayoutParams();
        // The width is the DensityUtil.getScreenWidthTwo value minus 10dp in pixels, and the
        // height is half that raw value. For example, with 1080 and a dip2px result of 30, the
        // size is 1050 by 540. The params object is edited in place.
        layoutParams.width = DensityUtil.getScreenWidthTwo(mActvity) - DisplayUtil.dip2px(mActvity, 10.0f);
        layoutParams.height = DensityUtil.getScreenWidthTwo(mActvity) / 2;


        binding.tvComment.setSubTitle("分享");
        binding.tvComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }

            @Override
            public void onSubTitleClick(View v) {
                super.onSubTitleClick(v);
                // The login screen opens only when AppApplication reports no token.
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                }

            }
        });

        // The extra may hold either of two bean types. A failed cast, or missing extras, drops
        // into the catch, which tries the other type and copies its fields into a new ListBean so
        // the code below handles one shape. If both attempts fail, listBean stays null.
        try {
            listBean = (CourseTeachBean.ListBean) getIntent().getExtras().getSerializable("listBean");
        } catch (Exception e) {
            try {
                teacherModelBean = (CourseDetailBean.AppTeacherModelBean) getIntent().getExtras().getSerializable("listBean");
                listBean = new CourseTeachBean.ListBean();
                listBean.setCreateBy(teacherModelBean.getCreateBy());
                listBean.setCreateTime(teacherModelBean.getCreateTime());
                listBean.setId(teacherModelBean.getId());
                listBean.setIntroduce(teacherModelBean.getIntroduce());
                listBean.setName(teacherModelBean.getName());
                listBean.setPhoto(teacherModelBean.getPhoto());
                listBean.setDetailPhoto(teacherModelBean.getDetailPhoto());
                listBean.setSort(teacherModelBean.getSort());
                listBean.setUpdateBy(teacherModelBean.getUpdateBy());
                listBean.setUpdateTime(teacherModelBean.getUpdateTime());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // With no teacher, the screen keeps its layout defaults and sends no album request.
        if (listBean != null) {
            binding.tvMainSay.setText("主讲：" + listBean.getName());
            // The school line is hidden for every teacher.
            binding.tvTeachSchool.setVisibility(View.GONE);
            binding.tvTeachDes.setText(listBean.getIntroduce());
            // The numeric id is sent as a String, because that is the type the view model's
            // request takes.
            courseVM.selectByTeacherId(String.valueOf(listBean.getId()));
            // The detail photo, not the list photo, goes into the resized album image, using
            // Utils.getDefaultImage(15) as request options.
            Glide.with(this)
                    .asBitmap()
                    .load(listBean.getDetailPhoto())
                    .apply(Utils.getDefaultImage(15))
                    .into(binding.imgAlbumIcon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void selectByTeacherId(Result result) {
        // The payload is Base64-decoded before the JSON parse. A parse failure is caught, and the
        // grid is left as it was.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取相关课程成功" + data);
        try {
            List<TeacherAlbumBean> listTeacherAlbumBeans = JsonListUtil.jsonToList(data, TeacherAlbumBean.class);
            // A new adapter and grid manager are set on each result, which replaces any earlier
            // list.
            CourseTeacherAlbumAdapter courseTeacherAlbumAdapter = new CourseTeacherAlbumAdapter(listTeacherAlbumBeans, this);
            courseTeacherAlbumAdapter.setItemClickListenner(this);
            binding.xrvAllCourse.setLayoutManager(new GridLayoutManager(this,2));
            binding.xrvAllCourse.setAdapter(courseTeacherAlbumAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转至专辑详情
     *
     * @param position
     * @param teacherAlbumBean
     */
    @Override
    public void onItemClick(int position, TeacherAlbumBean teacherAlbumBean) {
        // The detail screen opens only when clickControler.canTrigger() allows it.
        if (clickControler.canTrigger()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", teacherAlbumBean.getId());
            startActivity(AlbumDetailsActivity.class, bundle);
        }
    }
}
