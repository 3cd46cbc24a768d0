/*
 * Callback a view gets when contact data has loaded.
 */
package com.selvelio.dance.view.fragment;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

interface ITabBar3View extends IBaseView {
    void initContactUsSuccess(Result result);
}
