/*
 * A package-private view contract with four callbacks, each of which receives a raw Result from a
 * request.
 */
package com.selvelio.dance.view.consultative_training;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ITrainDetailsView extends IBaseView {

    void selectMoneySuccess(Result result);

    void getSearchDeatilSuccess(Result result);

    void getPayResultSuccess(Result result);

    void searchCourseDanceByTypeAndContant(Result result);
}
