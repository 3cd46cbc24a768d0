/*
 * Callbacks for a blacklist screen: the blacklist search result and blankSuccess, each carrying
 * the server Result.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface IBlackListView extends IBaseView {


    void searchBlackListSucccess(Result result);

    void blankSuccess(Result result);
}
