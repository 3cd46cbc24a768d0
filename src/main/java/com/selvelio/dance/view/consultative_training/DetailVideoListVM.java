/*
 * A class with only an empty constructor and no state.
 */
package com.selvelio.dance.view.consultative_training;

public class DetailVideoListVM {


    public DetailVideoListVM(){

    }
}
