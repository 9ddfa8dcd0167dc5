/*
 * Stand-in for the device shell library's error (com.shell.core.error.ShellException).
 */
package com.shell.core.error;

public class ShellException extends Exception {
    public ShellException(String message) {
        super(message);
    }
}
