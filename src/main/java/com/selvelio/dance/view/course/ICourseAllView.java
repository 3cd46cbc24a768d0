package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

/**
 * 接口
 */
interface ICourseAllView extends IBaseView {

    /**
     * 获取所有专辑
     *
     * @param data
     */
    void loadAlbumSuccess(Result data);

    /**
     * 获取所有老师
     *
     * @param data
     */
    void loadTeachSuccess(Result data);

    /**
     * 获取所有课程
     *
     * @param data
     */
    void loadCourseSuccess(Result data);
}
