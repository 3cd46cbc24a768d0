/*
 * View contract for the training list; adds nothing to IBaseView.
 */
package com.selvelio.dance.view.special_training;

import com.selvelio.dance.base.IBaseView;

public interface ITrainListView extends IBaseView {

}
