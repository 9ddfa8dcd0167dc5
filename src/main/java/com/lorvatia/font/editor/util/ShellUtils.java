/*
 * Runs commands through a shell, as root or not, collecting their output lines through
 * LineCollector into a CommandResult. Failure to start the shell or to finish the command becomes
 * exit code -1.
 */
package com.lorvatia.font.editor.util;

import com.shell.core.Shell;
import com.shell.core.error.ShellException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class ShellUtils {
	
	public static CommandResult runCommand(boolean isRoot, String... command) {
		CommandResult result = new CommandResult();
		List<String> output = new ArrayList<String>();
		// Each output line is added to the list as it arrives; afterwards each line is joined with
		// a trailing newline, so lines "a" and "b" give "a\nb\n".
		LineCollector helper = new LineCollector(1, command, output);
		try {
			result.setExitCode(Shell.startShell(isRoot).add(helper).waitForFinish());
		} catch (IOException e) {
			e.printStackTrace();
			result.setExitCode(-1);
		} catch (TimeoutException e) {
			e.printStackTrace();
			result.setExitCode(-1);
		} catch (ShellException e) {
			e.printStackTrace();
			result.setExitCode(-1);
		} catch (InterruptedException e) {
			e.printStackTrace();
			result.setExitCode(-1);
		}
		
		
		Iterator<String> iterator = output.iterator();
		result.output = "";
		while (iterator.hasNext()) {
			result.output += iterator.next() + "\n";
		}
		return result;
	}
	
	public static boolean checkRoot(){
		try {
			Shell.startRootShell();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The result depends only on whether root access was granted, even if starting the root
		// shell threw.
		return Shell.isAccessGiven();
	}
	
	public static boolean grantPermission(String pkg, String permission){
		return runCommand(true, "pm grant " + pkg + " " + permission).isSuccess();
	}
	
	public static boolean runCommandsWithRootFallback(String... command){
		// Tries without root first, and repeats the whole command as root only if that attempt
		// fails.
		if(!runCommand(false, command).isSuccess())
			return runCommand(true, command).isSuccess();
		else
			return true;
	}
	

}
