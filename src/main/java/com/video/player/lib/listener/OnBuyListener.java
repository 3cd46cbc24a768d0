/*
 * Declares a single callback, onBuy, which takes no arguments and returns nothing.
 */
package com.video.player.lib.listener;

public interface OnBuyListener {
    void onBuy();
}
