/*
 * Values passed to onUpOrCancelMotionEvent when a gesture ends.
 */
package yz.brkpl.mscoad.observablelib;

public enum ScrollState {
    STOP,
    UP,
    DOWN
}
