/*
 * Checks RollingScpLogCheck on a simulated library. When the debug file exceeds the size limit, it
 * is rotated into numbered copies and the library's debug level is turned off and back on around
 * the move. A plan override records each debug level set, in order. One check runs twice over the
 * same directory, first over the limit and then under it. A second check with a one-file cap then
 * runs once.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import z9.drivers.mercury.sim.DefaultMplSimPlan;
import z9.drivers.mercury.sim.SimMplLibrary;

class RollingScpLogCheckTest {
	@TempDir
	Path dir;

	@Test
	void rollsPastTheSizeLimitAndKeepsAtMostMaxFiles() throws Exception {
		List<Integer> levels = new ArrayList<>();
		SimMplLibrary library = new SimMplLibrary(new DefaultMplSimPlan() {
			@Override
			public void onScpDebugSet(int nLevel) {
				levels.add(nLevel);
			}
		});
		// 2000 bytes is over the 1000-byte limit given below, and copies .1 and .2 already exist.
		Files.write(dir.resolve("scpdebug.txt"), new byte[2000]);
		Files.write(dir.resolve("scpdebug.txt.1"), new byte[11]);
		Files.write(dir.resolve("scpdebug.txt.2"), new byte[22]);
		// Limit 1000 bytes and at most 3 files: the base file plus .1 and .2.
		RollingScpLogCheck check = new RollingScpLogCheck(dir.toString(), "scpdebug.txt", 1000, 3, library);

		check.run();

		assertFalse(new File(dir.toFile(), "scpdebug.txt").exists());
		// After the run, the base file's 2000 bytes are in .1 and the old .1's 11 bytes in .2; the
		// old .2 (22 bytes) is dropped instead of becoming .3, and no new base file exists yet.
		assertEquals(2000, Files.size(dir.resolve("scpdebug.txt.1")));
		assertEquals(11, Files.size(dir.resolve("scpdebug.txt.2")));
		assertFalse(new File(dir.toFile(), "scpdebug.txt.3").exists());
		// Debug is set to 0 before the files move and back to 1 after.
		assertEquals(List.of(0, 1), levels);

		// Under the limit nothing moves; debug is only enabled again.
		Files.write(dir.resolve("scpdebug.txt"), new byte[10]);
		check.run();
		assertEquals(10, Files.size(dir.resolve("scpdebug.txt")));
		assertEquals(List.of(0, 1, 1), levels);

		// Fewer than two files is refused and leaves debug off.
		new RollingScpLogCheck(dir.toString(), "scpdebug.txt", 1, 1, library).run();
		assertEquals(List.of(0, 1, 1, 0), levels);
	}
}
