package z9.drivers.mercury;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;

/**
 * Tracks the Procedures and Triggers that have already been downloaded when connecting to this panel.
 * When downloading new Procedures and Trigger information to this panel, we do not want to perform this work if an earlier
 * download has already successfully handled this Procedure/Trigger.
 *
 * Not internally synchronized.
 */
@Obfuscate
class ProcedureTriggerDownloadTracker
{
	final int unid;
	int procedureType = 0;
	List<Integer> procedureNums = new ArrayList<Integer>();
	List<Integer> triggerNums = new ArrayList<Integer>();
	List<Integer> triggerVariableNums = new ArrayList<Integer>();
	int sched_unid = 0;

	ProcedureTriggerDownloadTracker(int unid)
	{
		this.unid = unid;
	}

	ProcedureTriggerDownloadTracker(int unid, int type)
	{
		this.unid = unid;
		this.procedureType = type;
	}

	String serialize()
	{
		// Format: type, procedures, -1, triggers, -1, trigger variables, -1, then sched_unid with
		// no trailing space.
		StringBuilder b = new StringBuilder();
		b.append(procedureType);
		b.append(" ");
		for(int index = 0; index < procedureNums.size(); index++)
		{
			b.append(procedureNums.get(index));
			b.append(" ");
		}
		// terminate with -1
		b.append("-1 ");

		for(int index = 0; index < triggerNums.size(); index++)
		{
			b.append(triggerNums.get(index));
			b.append(" ");
		}
		// terminate with -1
		b.append("-1 ");

		for(int index = 0; index < triggerVariableNums.size(); index++)
		{
			b.append(triggerVariableNums.get(index));
			b.append(" ");
		}
		// terminate with -1
		b.append("-1 ");

		b.append(sched_unid);
		return b.toString();
	}

	/**
	 * Creates a list of commands to clear the Procedure/Trigger data that has already been downloaded previously.
	 * These commands are only created based on the information stored in this tracker, so only information that
	 * we know has already been downloaded, will be cleared.
	 */
	List<String> buildClearCommands(int scpId)
	{
		List<String> commands = new ArrayList<String>();
		// Procedures are cleared first, then triggers, then trigger variables.
		commands.addAll(buildClearProcedureCommands(scpId));
		for(int index = 0; index < triggerNums.size(); index++)
		{
			commands.add(ScpCommands.clearTrigger(scpId, triggerNums.get(index)));
		}
		for(int index = 0; index < triggerVariableNums.size(); index++)
		{
			// The false argument disables each trigger variable.
			commands.add(ScpCommands.triggerVariableCommand(scpId, triggerVariableNums.get(index), false));
		}
		return commands;
	}

	/**
	 * Creates a list of commands to clear only the Procedure data that has already been downloaded previously.
	 */
	List<String> buildClearProcedureCommands(int scpId)
	{
		List<String> commands = new ArrayList<String>();
		for (int index = 0; index < procedureNums.size(); index++) {
			commands.add(ScpCommands.deleteAllActions(scpId, procedureNums.get(index)));
		}
		return commands;
	}
}
