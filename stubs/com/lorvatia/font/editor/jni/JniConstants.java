/*
 * Stand-in for the native library that holds the expected signature, which can't be had here. It
 * matches no signature, so the signature check always refuses.
 */
package com.lorvatia.font.editor.jni;

public class JniConstants {
    /** No signature's hash: Signature.hashCode() of a real certificate never gives it here. */
    public static int a() {
        return 0;
    }
}
