/*
 * Turns settings made ahead of time into an AlertDialog. newInstance gives the fragment an empty
 * arguments Bundle, chained setters fill that Bundle or set fields, and onCreateDialog reads both
 * back into an AlertDialog.Builder. Each button or list click goes to a small wrapper object that
 * holds this fragment and forwards the click to whatever listener field is set at that moment. The
 * cancelable field is read by isCancelable, by the builder and by BackKeyListener. Both show
 * overloads catch IllegalStateException, so a refused show does not throw to the caller.
 */
package com.lorvatia.font.editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ListAdapter;

/**
 * Dialog fragment configured by chained setters. Title, message, icon and neutral text go into the
 * arguments Bundle; the button flags, choice-mode flags and listeners are plain fields, kept because
 * the fragment is retained across configuration changes.
 */
public class AlertDialogFragment extends DialogFragment {
	/**
	 * Positive and negative buttons are on by default and neutral is off; onCreateDialog adds a
	 * button only when its flag is true.
	 */
	private boolean positiveEnabled = true, negativeEnabled = true, neutralEnabled = false;
	private boolean multiChoiceMode = false, singleChoiceMode = false;
	private ListAdapter listAdapter;

	/**
	 * Package-private so BackKeyListener can read it on every key press.
	 */
	boolean cancelable = true;

	/**
	 * The wrappers read these at click time, not when the dialog is built, so a listener set after
	 * onCreateDialog still gets the next click; a null field makes that click a no-op.
	 */
	NegativeListener negativeListener;
	NeutralListener neutralListener;
	PositiveListener positiveListener;
	MultiChoiceListener multiChoiceListener;
	SingleChoiceListener singleChoiceListener;
	CancelCallback cancelListener;

	public static AlertDialogFragment newInstance() {
		AlertDialogFragment alertDialogFrag = new AlertDialogFragment();

		// The Bundle must exist before any setter runs, because every setter writes through
		// getArguments(), which is null on a fragment given no arguments.
		alertDialogFrag.setArguments(new Bundle());
		alertDialogFrag.setRetainInstance(true);

		return alertDialogFrag;
	}

	public AlertDialogFragment setIconId(int iconId) {
		getArguments().putInt("iconId", iconId);

		return this;
	}

	public AlertDialogFragment setTitle(String title) {
		getArguments().putString("title", title);

		return this;
	}

	public AlertDialogFragment setNegativeEnabled(boolean enabled) {
		this.negativeEnabled = enabled;

		return this;
	}

	public void setNegativeListener(NegativeListener listener) {
		this.negativeListener = listener;
	}

	public void setNeutralListener(NeutralListener listener) {
		this.neutralListener = listener;
	}

	public void setPositiveListener(PositiveListener listener) {
		this.positiveListener = listener;
	}

	/**
	 * Only stores the label; the button shows only after setNeutralEnabled(true).
	 */
	public AlertDialogFragment setNeutralText(int resId) {
		getArguments().putInt("neutralTextId", resId);

		return this;
	}

	public AlertDialogFragment setMessage(String message) {
		getArguments().putString("message", message);

		return this;
	}

	public AlertDialogFragment setNeutralEnabled(boolean enabled) {
		this.neutralEnabled = enabled;

		return this;
	}

	@Override
	public boolean isCancelable() {
		return cancelable;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments().getString("title");
		String message = getArguments().getString("message");
		// -1 marks an unset value: no icon is applied, and a button whose text id is -1 falls back
		// to android.R.string.ok for positive and neutral, or android.R.string.cancel for
		// negative.
		int iconId = getArguments().getInt("iconId", -1);
		int positiveTextId = getArguments().getInt("positiveTextId", -1);
		int negativeTextId = getArguments().getInt("negativeTextId", -1);
		int neutralTextId = getArguments().getInt("neutralTextId", -1);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title);

		// TextUtils.isEmpty is true for both null and "", so neither sets a message.
		if (!TextUtils.isEmpty(message)) {
			builder.setMessage(message);
		}

		if (iconId != -1) {
			builder.setIcon(iconId);
		}

		if (multiChoiceMode) {

			int itemsId = getArguments().getInt("itemsId", -1);
			String[] items = getArguments().getStringArray("items");
			boolean[] checkedItems = getArguments().getBooleanArray("checkedItems");

			// Either multi-choice form needs checkedItems; if it is null, no multi-choice list is
			// added.
			if (itemsId != -1 && checkedItems != null) {
				builder.setMultiChoiceItems(itemsId, checkedItems, new MultiChoiceResIdListener(this));
			}
			if (items != null && checkedItems != null) {
				builder.setMultiChoiceItems(items, checkedItems, new MultiChoiceStringListener(this));
			}
		}

		if (singleChoiceMode) {

			int itemsId = getArguments().getInt("itemsId", -1);
			String[] items = getArguments().getStringArray("items");
			// When no checkedItem is stored, the default 0 preselects the first row.
			int checkedItem = getArguments().getInt("checkedItem", 0);

			if (itemsId != -1) {
				builder.setSingleChoiceItems(itemsId, checkedItem, new SingleChoiceResIdListener(this));
			}

			if (items != null) {
				builder.setSingleChoiceItems(items, checkedItem, new SingleChoiceStringListener(this));
			}

			// The adapter comes from a field, not the Bundle, so it lasts only as long as this
			// retained instance does.
			if (listAdapter != null) {
				builder.setSingleChoiceItems(listAdapter, checkedItem, new SingleChoiceAdapterListener(this));
			}
		}

		if (positiveEnabled) {
			builder.setPositiveButton(positiveTextId == -1 ? android.R.string.ok : positiveTextId,
					new PositiveButtonListener(this));
		}
		if (neutralEnabled) {
			builder.setNeutralButton(neutralTextId == -1 ? android.R.string.ok : neutralTextId,
					new NeutralButtonListener(this));
		}
		if (negativeEnabled) {
			builder.setNegativeButton(negativeTextId == -1 ? android.R.string.cancel : negativeTextId,
					new NegativeButtonListener(this));
		}

		builder.setOnKeyListener(new BackKeyListener(this));
		// setCancelable also passes a later change on to the dialog, through DialogFragment.
		builder.setCancelable(cancelable);

		builder.setOnCancelListener(new CancelListener(this));

		return builder.create();
	}

	@Override
	public void setCancelable(boolean cancelable) {
		// The value is kept here as well as in DialogFragment because isCancelable and
		// BackKeyListener read this field.
		this.cancelable = cancelable;
		super.setCancelable(cancelable);
	}

	/**
	 * The retained fragment's old dialog is dismissed without its dismiss message, which would
	 * otherwise remove the fragment once the recreated dialog shows.
	 */
	@Override
	public void onDestroyView() {
		if (getDialog() != null && getRetainInstance()) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override
	public int show(FragmentTransaction transaction, String tag) {
		try {
			// If the FragmentManager refuses the commit, for example after the activity saved its
			// state, this returns -1 instead of a back-stack id and no dialog is shown.
			return super.show(transaction, tag);
		} catch (IllegalStateException e) {
			return -1;
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {

		try {
			// This overload has no return value, so after a refusal the stack trace is printed and
			// the caller is not told that nothing was shown.
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

}
