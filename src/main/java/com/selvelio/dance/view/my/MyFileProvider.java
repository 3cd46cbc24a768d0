/*
 * Inherits all FileProvider behaviour unchanged, under a class in this package.
 */
package com.selvelio.dance.view.my;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
