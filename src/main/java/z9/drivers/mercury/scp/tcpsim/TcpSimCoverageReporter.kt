/*
 * Writes a plain-text coverage report for one test method, taking the per-cmdWord hit counts and
 * the decoded and field-decoded sets from a ScpControllerState. Each report line shows a cmdWord
 * in ascending order, its high and low bytes, its hit count and two yes/no flags.
 */
package z9.drivers.mercury.scp.tcpsim

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

/**
 * Dumps the controller's per-cmdWord hit map to
 * `build/reports/tcpsim-coverage/<testClass>__<method>.txt`.
 */
object TcpSimCoverageReporter {

   private val logger: Logger = LogManager.getLogger(TcpSimCoverageReporter::class.java)

   private const val REPORT_DIR = "build/reports/tcpsim-coverage"

   fun dump(testClass: Class<*>, methodName: String, state: ScpControllerState) {
      // With no hits recorded, no file is written.
      if (state.cmdWordHits.isEmpty()) return

      val dir = File(REPORT_DIR)
      // If the directory is missing and cannot be created, the dump is skipped with a warning, not
      // an exception.
      if (!dir.exists() && !dir.mkdirs()) {
         logger.warn("Could not create $dir; skipping coverage dump")
         return
      }
      // The same test class and method always map to one file name, so a rerun overwrites the
      // earlier report.
      val outFile = File(dir, "${testClass.simpleName}__${methodName}.txt")
      try {
         PrintWriter(outFile, "UTF-8").use { out ->
            out.println("# Mercury TCP sim outbound-command coverage")
            out.println("# test: ${testClass.name}.$methodName")
            out.println("# columns: cmdWord(hex) | cmdByte1 | cmdByte2 | hits | decoded | field_decoded")
            for (cmdWord in state.cmdWordHits.keys.sorted()) {
               // A key with no entry at read time is reported as 0 hits.
               val hits = state.cmdWordHits[cmdWord]?.get() ?: 0
               // For example, cmdWord 0x1234 gives b1 0x12 and b2 0x34.
               val b1 = (cmdWord shr 8) and 0xFF
               val b2 = cmdWord and 0xFF
               val decoded = if (state.decodedCmdWords.contains(cmdWord)) "yes" else "no"
               val fieldDecoded = if (state.fieldDecodedCmdWords.contains(cmdWord)) "yes" else "no"
               out.printf("0x%04X 0x%02X 0x%02X %d %s %s%n", cmdWord, b1, b2, hits, decoded, fieldDecoded)
            }
         }
         logger.info("Wrote tcpsim coverage report: $outFile (${state.cmdWordHits.size} opcodes)")
      } catch (e: IOException) {
         // Write failures are only logged, so a failed dump never fails the calling test.
         logger.warn("Failed to write tcpsim coverage report $outFile: ${e.message}")
      }
   }
}
