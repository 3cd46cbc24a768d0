/*
 * Declares no members of its own and only inherits IBaseView.
 */
package com.selvelio.dance.view;

import com.selvelio.dance.base.IBaseView;

public interface INewsView extends IBaseView {
}
