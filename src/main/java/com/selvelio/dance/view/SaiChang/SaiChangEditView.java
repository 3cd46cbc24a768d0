/*
 * Callbacks the view model uses to pass each successful response to the screen.
 */
package com.selvelio.dance.view.SaiChang;

import com.selvelio.dance.bean.Result;

public interface SaiChangEditView {
  void loadItemDataSuccess(Result result);
  void loadItemMusicListSuccess(Result result);
}
