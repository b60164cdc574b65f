package z9.drivers;

/**
 * Told when a process run by a {@link ProcessExecutor} has exited.
 */
public interface ProcessListener {
	/**
	 * @param stopping true when the exit follows {@link ProcessExecutor#stop()}
	 * @param code the process's exit code
	 */
	void onProcessExit(boolean stopping, int code);
}
