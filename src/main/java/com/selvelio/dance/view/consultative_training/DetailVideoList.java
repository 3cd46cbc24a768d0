/*
 * The void return type makes this an ordinary method, not a constructor, so the class keeps its
 * default one.
 */
package com.selvelio.dance.view.consultative_training;

public class DetailVideoList {

    public void DetailVideoList(){

    }
}
