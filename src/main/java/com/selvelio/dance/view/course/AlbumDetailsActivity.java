/*
 * Shows one album's details and a two-column grid of its courses. onCreate binds the layout and
 * creates a CourseAlbumDetailsVM with this activity as both context and view. It then observes the
 * VM's start-activity event, so the VM can open screens from a class and a bundle. initData reads
 * the album id from the intent and sends two requests, one for details and one for courses. Both
 * answers arrive as Base64 data that is decoded to JSON before it fills the views. Tapping a
 * course opens CourseDetailsActivity with that course's id.
 */
package com.selvelio.dance.view.course;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAlbumCourseAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.CourseAlbumCourseBean;
import com.selvelio.dance.bean.CourseAlbumDetailsBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityAlbumDetailsBinding;
import com.selvelio.dance.utils.DensityUtil;
import com.selvelio.dance.utils.JsonListUtil;
import com.selvelio.dance.utils.Utils;

import java.util.List;
import java.util.Map;

public class AlbumDetailsActivity extends BaseActivity  implements ICourseAlbumDetailsView,CourseAlbumCourseAdapter.OnItemClickListenner {
    ActivityAlbumDetailsBinding binding;
    private CourseAlbumDetailsVM courseVM; //viewModel

    private List<Fragment> mFragments;
    private String[] mList_title;
    String id;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_details);
        mContext = this;
        //初始化VM
        courseVM = new CourseAlbumDetailsVM(this, this);
        binding.setViewModel(courseVM);
        // The event map holds the target class under ParameterField.CLASS and an optional Bundle
        // under ParameterField.BUNDLE. Because it is observed with this activity as owner, it is
        // tied to the activity's lifecycle.
        courseVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        initData();
    }

    private void initData() {
        binding.titleComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
        });
        /**
         * 专辑详情获取ID
         */
        id = "" + getIntent().getExtras().get("id");
        Utils.Logger("专辑详情获取ID", "" + id);
        // AlbumFragment puts the id as an int, and concatenating it with "" turns it into text, so
        // 12 becomes "12". A missing key gives "null". The two requests go out back to back, and
        // each one shows the loading dialog.
        courseVM.initAlbumDetails(id);
        courseVM.searchAlbumCourse(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String msg) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadStart(int type) {

    }

    @Override
    public void loadAlbumByDetailsSuccess(Result result) {
        // The payload is Base64 text, so it is decoded to a JSON string before Gson parses it.
        String string  = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取专辑详情成功" + string );
        // A parse error or a missing teacher model ends up in the catch, which tells the user the
        // details could not be loaded.
        try {
            CourseAlbumDetailsBean courseAlbumDetailsBean = new Gson().fromJson(string, CourseAlbumDetailsBean.class);
            // The image takes the screen width minus 60 and half that as height, with 30 margins
            // on each side. A 1080-wide screen gives a 1020 by 510 image.
            int width = DensityUtil.getScreenWidthTwo(AlbumDetailsActivity.this);
            width = width - 60;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width/2);
            params.setMargins(30, 30, 30, 30);
            binding.imgAlbumIcon.setLayoutParams(params);
            Glide.with(this).asBitmap().load(courseAlbumDetailsBean.getPhoto()).apply(Utils.getDefaultImage()).into( binding.imgAlbumIcon);
            // The teacher photo, name and introduction all come from the nested teacher model of
            // the parsed album.
            Glide.with(this).asBitmap().load(courseAlbumDetailsBean.getAppTeacherModel().getPhoto()).apply(Utils.getDefaultCenterCrop()).into( binding.ivTeacherHead);
            binding.tvMainSay.setText("主讲："+courseAlbumDetailsBean.getAppTeacherModel().getName());
            binding.tvCourseContant.setText("课程内容："+courseAlbumDetailsBean.getName());
            binding.tvCourseTedian.setText("课程特点："+courseAlbumDetailsBean.getIntroduce());
            binding.tvName.setText("姓名："+ courseAlbumDetailsBean.getAppTeacherModel().getName());
            binding.tvUserDes.setText("简介："+ courseAlbumDetailsBean.getAppTeacherModel().getIntroduce());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "获取专辑详情失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadAlbumCourseSuccess(Result result) {
        String string  = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取专辑课程成功" + string );
        List<CourseAlbumCourseBean> courseAlbumCourseBeans;
        // The decoded JSON array becomes a list of course beans. Each call builds a new adapter
        // and layout manager, so a second answer replaces the grid instead of adding to it.
        courseAlbumCourseBeans = JsonListUtil.jsonToList(string,CourseAlbumCourseBean.class);
        CourseAlbumCourseAdapter courseAlbumCourseAdapter = new CourseAlbumCourseAdapter(courseAlbumCourseBeans,this);
        binding.xrvAllCourse.setLayoutManager(new GridLayoutManager(this,2));
        binding.xrvAllCourse.setAdapter(courseAlbumCourseAdapter);
        // The listener is set after the adapter is attached, and taps are sent to onItemClick.
        courseAlbumCourseAdapter.setItemClickListenner(this);

    }

    @Override
    public void onItemClick(int position, CourseAlbumCourseBean bean) {
        Bundle bundle = new Bundle();
        // The course id is passed as a string, made by concatenating with "".
        bundle.putString("id",""+ bean.getId());

        // This is the class-and-bundle startActivity helper, not the framework one that takes an
        // Intent.
        startActivity(CourseDetailsActivity.class,bundle);

    }
}
