/*
 * Callbacks that a TieZi detail view implements, each receiving the Result of one finished
 * request: one- and two-level PingLun searches and sends, tag search, zan, follow, lookup by id
 * and video download.
 */
package com.selvelio.dance.view.find;

import com.selvelio.dance.base.IBaseView;
import com.selvelio.dance.bean.Result;

public interface ITieziDetailsView extends IBaseView {

    void searchOnePingLunSuccess(Result object);

    void searchTwoPingLunSuccess(Result object);

    void sendOnePingLunSuccess(Result object);

    void sendTwoPingLunSuccess(Result object);

    void searchTieByTagSuccess(Result object);

    void zanSuccess(Result object);

    void followUserSuccess(Result object);

    void searchTieZiById(Result object);

    void downVideoSuccess(Result object);
}
