/*
 * Carries an int index and an optional Integer parameters, which stays null when the one-argument
 * constructor is used.
 */
package com.cynerex.zjy.mainapp.event;

public class MainJumpEvent {
    public int index;
    public Integer parameters;


    public MainJumpEvent(int index) {
        this.index = index;
    }

    public MainJumpEvent(int index, Integer parameters) {
        this.index = index;
        this.parameters = parameters;
    }
}
