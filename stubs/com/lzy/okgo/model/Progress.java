/*
 * Stand-in for OkGo's download progress (see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.model;

public class Progress {
    /** Share of the body received so far, 0..1. */
    public float fraction;
}
