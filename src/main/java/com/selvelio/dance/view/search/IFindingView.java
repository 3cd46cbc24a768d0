/*
 * Success callbacks for six requests: two selectTie queries, two selectDaRen queries, followUser
 * and zan, each handed the raw Result.
 */
package com.selvelio.dance.view.search;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface IFindingView extends IBaseView {

        void selectTieBytypeSuccess(Result result);
        void selectTieGuanzhuSuccess(Result result);
        void selectDaRenGuanzhuSuccess(Result result);
        void selectDaRenNostateSuccess(Result result);
        void followUserSuccess(Result result);
        void zanSuccess(Result result);
}
