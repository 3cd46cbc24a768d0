/*
 * Empty package-private view interface that adds nothing to IBaseView.
 */
package com.selvelio.dance.music.bean.activity;

import com.selvelio.dance.base.IBaseView;

interface IMyMusicView extends IBaseView {

}
