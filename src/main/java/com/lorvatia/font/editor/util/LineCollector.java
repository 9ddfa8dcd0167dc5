package com.lorvatia.font.editor.util;

import java.util.List;

// Collects every output line of the command into the given list
final class LineCollector extends com.e.a.c.a_2 {

	final List lines;

	LineCollector(int type, String command[], List list) {
		super(type, command);
		lines = list;
	}

	/**
	 * The int argument is ignored; lines are kept in arrival order.
	 */
	@Override
	public void a(int i, String line) {
		lines.add(line);

	}

}
