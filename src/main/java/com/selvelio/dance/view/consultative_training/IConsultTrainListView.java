/*
 * Adds nothing to IBaseView; the view model reaches the activity through this type to deliver
 * loadSuccess and loadFailure.
 */
package com.selvelio.dance.view.consultative_training;

import com.selvelio.dance.base.IBaseView;

public interface IConsultTrainListView extends IBaseView {
}
