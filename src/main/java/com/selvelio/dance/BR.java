/*
 * Integer ids for data-binding variables: _all is 0 and the named variables take 1 to 6 in
 * alphabetical order.
 */
package com.selvelio.dance;

public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int cameraListBean = 2;

    public static final int daren = 3;

    public static final int position = 4;

    public static final int simpleNewsBean = 5;

    public static final int viewModel = 6;
}
