/*
 * Extends BaseLoadListener with three Result callbacks: searchTeachByPage, searchTeachByContent
 * and selectByTeacherId.
 */
package com.selvelio.dance.listenner;

import com.selvelio.dance.base.BaseLoadListener;
import com.selvelio.dance.bean.Result;

public interface TeacherLoadListenner extends BaseLoadListener {
    void searchTeachByPage(Result result);

    void searchTeachByContent(Result result);

    void selectByTeacherId(Result result);
}
