package z9.drivers.mercury;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Deletes old tcpproxy log file sets from a directory. Each connection produces
 * a set of files: "tcpproxy_conn{N}_{timestamp}.log", plus optional "_frames"
 * and "_decoded" companions. The pruner treats the base name as the set key.
 *
 * Two policies are applied:
 *   1. Count cap (maxConnLogs): keep only the newest N file sets.
 *   2. Age cap (maxAgeDays): delete any set whose newest file is older than
 *      this many days.
 *
 * A value of 0 disables the corresponding cap; both apply simultaneously when
 * set (a set is deleted if EITHER fails).
 */
public final class TcpProxyLogPruner {

    private static final Logger logger = LogManager.getLogger(TcpProxyLogPruner.class);

    /**
     * Group 1 is the set key, so a base log and its _frames and _decoded companions fall into one
     * set. Names with other suffixes or extensions do not match and are never deleted.
     */
    private static final Pattern FILE_PATTERN = Pattern.compile(
        "^(tcpproxy_conn\\d+_\\d{8}_\\d{6})(?:_frames|_decoded)?\\.log$");

    private TcpProxyLogPruner() {}

    /**
     * Prune {logDir} using the given count & age caps. Zero on either cap
     * disables that cap. Negative values are treated as zero.
     */
    public static void prune(File logDir, int maxConnLogs, int maxAgeDays) {
        // A missing path or a plain file is a no-op, and so is a directory listing that fails and
        // returns null.
        if (!logDir.isDirectory()) return;
        File[] all = logDir.listFiles();
        if (all == null) return;

        // Sort newest-first by lastModified so count policy keeps the newest.
        Arrays.sort(all, Comparator.comparingLong(File::lastModified).reversed());

        // Group files into sets keyed by base name.
        Map<String, List<File>> setsByKey = new LinkedHashMap<>();
        for (File f : all) {
            // Subdirectories are skipped even when their names match the pattern.
            if (!f.isFile()) continue;
            Matcher m = FILE_PATTERN.matcher(f.getName());
            if (!m.matches()) continue;
            String key = m.group(1);
            setsByKey.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(f);
        }

        // For example, 7 days gives 7 * 86,400,000 = 604,800,000 ms before now. The long cast
        // keeps large day counts from overflowing int arithmetic. -1 marks the age cap as off.
        long ageCutoffMs = maxAgeDays > 0
            ? System.currentTimeMillis() - (long) maxAgeDays * 24L * 3600L * 1000L
            : -1L;

        int kept = 0;
        int prunedSets = 0;
        int prunedAge = 0;
        // Iteration order is newest-first because setsByKey inherits the
        // sort order of `all` and first-insertion wins in a LinkedHashMap.
        for (Map.Entry<String, List<File>> e : setsByKey.entrySet()) {
            List<File> setFiles = e.getValue();

            // Age check: if newest file in the set is older than cutoff, delete the whole set.
            if (ageCutoffMs > 0) {
                // Sets are not ordered by every member, so the newest member is taken here. One
                // recent companion file keeps the whole set alive.
                long newest = 0;
                for (File f : setFiles) newest = Math.max(newest, f.lastModified());
                if (newest < ageCutoffMs) {
                    for (File f : setFiles) deleteQuiet(f);
                    prunedAge++;
                    continue;
                }
            }
            // Count check: keep only the newest N sets.
            if (maxConnLogs > 0 && kept >= maxConnLogs) {
                for (File f : setFiles) deleteQuiet(f);
                prunedSets++;
                continue;
            }
            // A set counts as kept even when some of its deletes fail, because deleteQuiet only
            // logs.
            kept++;
        }

        // The log line is written only when something was pruned, so idle runs stay silent.
        if (prunedSets > 0 || prunedAge > 0) {
            logger.info("TcpProxyLogPruner pruned {} log sets (count cap) and {} log sets (age cap > {} days) in {}; {} kept",
                prunedSets, prunedAge, maxAgeDays, logDir.getAbsolutePath(), kept);
        }
    }

    /**
     * A failure is logged and then swallowed, so one undeletable file never stops the rest of the
     * pruning pass.
     */
    private static void deleteQuiet(File f) {
        try {
            if (!f.delete()) {
                logger.warn("TcpProxyLogPruner failed to delete: {}", f.getAbsolutePath());
            }
        } catch (Exception e) {
            logger.warn("TcpProxyLogPruner exception deleting {}: {}", f.getAbsolutePath(), e.getMessage());
        }
    }
}
