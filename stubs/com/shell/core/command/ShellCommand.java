/*
 * Stand-in for the device shell library's command (com.shell.core.command.ShellCommand): the
 * lines to run, each output line handed to onOutput, and the exit code from waitForFinish.
 */
package com.shell.core.command;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ShellCommand {
    private final int id;
    private final String[] command;
    private Process process;

    public ShellCommand(int id, String... command) {
        this.id = id;
        this.command = command;
    }

    public int getId() {
        return id;
    }

    public String[] getCommand() {
        return command;
    }

    public void setProcess(Process process) {
        this.process = process;
    }

    public void onOutput(int id, String line) {
    }

    public int waitForFinish() throws InterruptedException, TimeoutException {
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroy();
            throw new TimeoutException("command timed out");
        }
        return process.exitValue();
    }
}
