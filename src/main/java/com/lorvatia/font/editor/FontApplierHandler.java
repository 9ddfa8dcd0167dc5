/*
 * Routes messages for a FontApplier on the handler's thread: what 1 starts a restore task, 2
 * starts an apply task with the Float scale in obj, and 3 picks the dialog shown when root access
 * is lacking; other codes do nothing. The no-argument Handler constructor binds to the creating
 * thread's Looper, so the handler must be built on a thread that has one.
 */
package com.lorvatia.font.editor;

import android.os.Handler;
import android.os.Message;

import com.lorvatia.font.editor.util.RootChecker;

class FontApplierHandler extends Handler {
    final FontApplier applier;

    FontApplierHandler(FontApplier applier) {
        this.applier = applier;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                RestoreTask task = new RestoreTask(applier);
                task.execute();
                break;
            case 2:
                // msg.obj must be a Float here; the unboxing cast throws otherwise.
                float fontScale = (Float) msg.obj;
                ApplyTask applyTask = new ApplyTask(applier);
                applyTask.execute(fontScale);
                break;
            case 3:
                // The device type comes from the app singleton and is read again for each message.
                FontEditorApp app = FontEditorApp.getInstance();
                // Only device type 1 with restricted root gets the no-root dialog. Every other
                // case shows the root help.
                if (app.getDeviceType() == 1) {
                    boolean rootRestricted = RootChecker.isRootRestricted();
                    if (rootRestricted) {
                        applier.showNoRootDialog();
                    } else if (RootChecker.requiresRoot()) {
                        applier.showNoRootHelp();
                    } else {
                        applier.showNoRootHelp();
                    }
                } else if (RootChecker.requiresRoot()) {
                    applier.showNoRootHelp();
                } else {
                    applier.showNoRootHelp();
                }
                break;
        }
    }
}
