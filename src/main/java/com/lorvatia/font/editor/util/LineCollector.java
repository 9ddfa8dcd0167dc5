package com.lorvatia.font.editor.util;

import com.shell.core.command.ShellCommand;

import java.util.List;

// Collects every output line of the command into the given list
final class LineCollector extends ShellCommand {

	final List lines;

	LineCollector(int type, String command[], List list) {
		super(type, command);
		lines = list;
	}

	/**
	 * The int argument is ignored; lines are kept in arrival order.
	 */
	@Override
	public void onOutput(int i, String line) {
		lines.add(line);

	}

}
