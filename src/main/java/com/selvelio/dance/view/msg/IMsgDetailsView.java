/*
 * Marker view contract for the message detail screen; it adds nothing to IBaseView.
 */
package com.selvelio.dance.view.msg;

import com.selvelio.dance.base.IBaseView;

public interface IMsgDetailsView extends IBaseView {
}
