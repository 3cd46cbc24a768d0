/*
 * A view interface that adds no methods to those inherited from IBaseView.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;

interface IZhuxiaoAccountView extends IBaseView {
}
