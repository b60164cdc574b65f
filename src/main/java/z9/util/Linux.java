/*
 * Small process and file helpers built on the JDK's ProcessHandle and File APIs.
 */
package z9.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class Linux {
	private Linux() {}

	public static boolean isLinux() {
		// The empty default keeps a missing property from causing a null dereference.
		return System.getProperty("os.name", "").startsWith("Linux");
	}

	public static boolean isExecutable(String path) {
		File f = new File(path);
		return f.isFile() && f.canExecute();
	}

	/**
	 * The pids of the processes whose executable is named {@code processName}, as pgrep lists them.
	 */
	public static List<Integer> pgrep(String processName) {
		List<Integer> pids = new ArrayList<>();
		ProcessHandle.allProcesses().forEach(p -> {
			Optional<String> command = p.info().command();
			// Processes that expose no command are skipped, and only the file-name part of the
			// command path is compared, exactly and with case.
			if (command.isPresent() && Paths.get(command.get()).getFileName().toString().equals(processName)) {
				// The pid is narrowed from long to int.
				pids.add((int) p.pid());
			}
		});
		return pids;
	}

	/** Sends SIGKILL to the process. */
	public static void kill9(int pid) throws IOException {
		Optional<ProcessHandle> p = ProcessHandle.of(pid);
		// A pid with no current process is reported by throwing instead of returning quietly.
		if (p.isEmpty()) {
			throw new IOException("No process with pid " + pid);
		}
		// A false result means the forcible kill request was not accepted, and it is reported as
		// an IOException.
		if (!p.get().destroyForcibly()) {
			throw new IOException("Could not kill process with pid " + pid);
		}
	}
}
