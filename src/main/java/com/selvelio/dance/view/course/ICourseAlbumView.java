package com.selvelio.dance.view.course;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

/**
 * 接口
 */
interface ICourseAlbumView extends IBaseView {

    /**
     * 获取所有专辑
     *
     * @param data
     */
    void loadAlbumSuccess(Result data);

    /**
     * 获取根据名字搜索的专辑详情
     *
     * @param data
     */
    void loadAlbumByContantSuccess(Result data);
}
