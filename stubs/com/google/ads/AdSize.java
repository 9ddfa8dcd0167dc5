/*
 * Stand-in for an ad service's banner sizes: b is the 320x50 banner.
 */
package com.google.ads;

public class AdSize {
    public static final AdSize b = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
