/*
 * Subclasses Glide's AppGlideModule without overriding anything, adding no configuration.
 */
package com.selvelio.dance.app;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}
