package z9.drivers.mercury.scp.tcpsim

/** One fired procedure. @property trigger the source trigger; @property procedure the defined procedure, or null if it was never defined; @property tranCode the transaction code. */
data class FiredProcedureRecord(val trigger: TriggerRecord, val procedure: ProcedureRecord?, val tranCode: Int)
