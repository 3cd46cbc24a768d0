/*
 * Package-private callbacks through which a screen receives search, category and video Result
 * objects.
 */
package com.selvelio.dance.view.dancetype;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ILadingView extends IBaseView {


    void searchCourseDanceByTypeAndContant(Result result);//搜索拉丁舞视频

    void searchDanceAllTypeSuccess(Result result);//拉丁舞分类

    void loadVedioSuccess(Result result);
}
