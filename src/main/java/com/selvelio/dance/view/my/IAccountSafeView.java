/*
 * Marker view contract for the account safety screen, adding nothing to IBaseView.
 */
package com.selvelio.dance.view.my;

import com.selvelio.dance.base.IBaseView;

interface IAccountSafeView extends IBaseView {
}
