/*
 * Marker view contract for the invited-people screen, adding nothing to IBaseView.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;

interface IInvitedPeopleView extends IBaseView {
}
