/*
 * Declares a view contract that adds no methods beyond IBaseView.
 */
package com.selvelio.dance.view.find;

import com.selvelio.dance.base.IBaseView;

public interface IFindingView extends IBaseView {


}
