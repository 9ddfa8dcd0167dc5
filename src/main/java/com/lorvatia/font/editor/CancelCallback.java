/*
 * Callback with no arguments, run when the dialog is cancelled.
 */
package com.lorvatia.font.editor;

public interface CancelCallback {

	void onCancel();
}
