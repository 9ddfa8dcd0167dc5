/*
 * Shell command that appends its output lines to a list owned by the caller, dropping any line
 * that contains "not found". FontEditorApp reads the first collected line as a property value.
 */
package com.lorvatia.font.editor;

import com.shell.core.command.ShellCommand;

import java.util.List;

class CommandLineCollector extends ShellCommand {

   final FontEditorApp app;
   final List            lines;

   CommandLineCollector(FontEditorApp app, int id, String[] command, List lines) {
       super(id, command);
       this.app = app;
       this.lines = lines;
   }

   @Override
   public void onOutput(int id, String line) {
       if (! line.contains("not found")) {
           lines.add(line);
       }
   }
}
