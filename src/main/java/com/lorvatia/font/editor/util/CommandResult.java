/*
 * Holds a shell command's exit code and output, where only exit code zero counts as success.
 */
package com.lorvatia.font.editor.util;

public class CommandResult {
	
	private int exitCode = -1;
	
	public void setExitCode(int code){
		this.exitCode = code;
	}
	
	public boolean isSuccess(){
		return exitCode == 0;
	}
	
	String output;
}
