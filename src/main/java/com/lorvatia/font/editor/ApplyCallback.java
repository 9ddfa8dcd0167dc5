/*
 * Hook that ApplyTask and RestoreTask call once they finish, whether or not the work succeeded.
 */
package com.lorvatia.font.editor;

public interface ApplyCallback {
    void onApplied();
}
