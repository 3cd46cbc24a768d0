package com.selvelio.dance.view.vipcenter;

import com.selvelio.dance.base.IBaseView;

/**
 * 会员中心消费记录View接口
 */
public interface ISpendHistoryView extends IBaseView {
}
