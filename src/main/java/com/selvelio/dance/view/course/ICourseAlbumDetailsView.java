package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

/**
 * 接口
 */
interface ICourseAlbumDetailsView extends IBaseView {


    /**
     * 获取根据名字搜索的专辑详情
     * @param data
     */
    void loadAlbumByDetailsSuccess(Result data);

    /**
     * 获取专辑课程列表
     * @param data
     */
    void loadAlbumCourseSuccess(Result data);
}
