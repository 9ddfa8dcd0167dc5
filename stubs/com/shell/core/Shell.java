/*
 * Stand-in for the device shell library (com.shell.core), which can't be had here: it runs each
 * command in a real `sh` process, through `su -c` for a root shell. The device's own commands
 * (getprop, su, reboot, pm) come from stubs/device/bin, put first on the PATH; the folder is the
 * system property "shell.device.bin" (default stubs/device/bin under the working folder). The
 * system properties "device.props" (a key=value file for getprop) and "device.root" ("granted" or
 * not, for su) reach those commands as DEVICE_PROPS and DEVICE_ROOT; "device.log" names a file
 * where reboot and pm report what they were asked. With "device.root" set to "absent" the device
 * has no su: the PATH is one folder linking every command of those folders but su.
 */
package com.shell.core;

import com.shell.core.command.ShellCommand;
import com.shell.core.error.ShellException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Map;

public class Shell {
    private final boolean root;
    private static String pathWithoutSu;

    private Shell(boolean root) {
        this.root = root;
    }

    public static Shell startShell(boolean root) throws IOException, ShellException {
        return new Shell(root);
    }

    public static Shell startRootShell() throws IOException {
        return new Shell(true);
    }

    /** Whether su grants root. */
    public static boolean isAccessGiven() {
        try {
            ShellCommand id = new ShellCommand(0, "id");
            return new Shell(true).add(id).waitForFinish() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static String deviceBin() {
        return System.getProperty("shell.device.bin",
                new File(System.getProperty("user.dir"), "stubs/device/bin").getAbsolutePath());
    }

    private static synchronized String pathWithoutSu(String path) throws IOException {
        if (pathWithoutSu == null) {
            Path folder = Files.createTempDirectory("device-no-su");
            folder.toFile().deleteOnExit();
            for (String bin : path.split(":")) {
                for (File command : new File(bin).listFiles()) {
                    Path link = folder.resolve(command.getName());
                    if (!command.getName().equals("su") && !Files.exists(link, LinkOption.NOFOLLOW_LINKS)) {
                        Files.createSymbolicLink(link, command.toPath()).toFile().deleteOnExit();
                    }
                }
            }
            pathWithoutSu = folder.toString();
        }
        return pathWithoutSu;
    }

    /** Runs the command to its end, handing each output line to it. */
    public ShellCommand add(ShellCommand command) throws IOException {
        String script = String.join("\n", command.getCommand());
        ProcessBuilder builder = root
                ? new ProcessBuilder("sh", "-c", "exec su -c \"$0\"", script)
                : new ProcessBuilder("sh", "-c", script);
        Map<String, String> env = builder.environment();
        String path = deviceBin() + ":/usr/bin:/bin";
        env.put("PATH", "absent".equals(System.getProperty("device.root")) ? pathWithoutSu(path) : path);
        env.put("DEVICE_PROPS", System.getProperty("device.props", ""));
        env.put("DEVICE_ROOT", System.getProperty("device.root", "denied"));
        env.put("DEVICE_LOG", System.getProperty("device.log", "/dev/null"));
        builder.redirectErrorStream(true);
        Process process = builder.start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                command.onOutput(command.getId(), line);
            }
        }
        command.setProcess(process);
        return command;
    }
}
