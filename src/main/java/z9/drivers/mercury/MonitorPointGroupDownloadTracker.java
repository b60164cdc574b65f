package z9.drivers.mercury;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;

/**
 * Tracks the Monitor Point Groups that have already been downloaded when connecting to this panel.
 * When downloading new Monitor Point Group information to this panel, we do not want to perform this work if an earlier
 * download has already successfully handled this Monitor Point Group.
 *
 * Not internally synchronized.
 */
@Obfuscate
class MonitorPointGroupDownloadTracker
{
	final int unid;
	List<Integer> monitorPointGroupNums = new ArrayList<Integer>();

	MonitorPointGroupDownloadTracker(int unid)
	{
		this.unid = unid;
	}

	String serialize()
	{
		StringBuilder b = new StringBuilder();
		// Numbers are space separated and end with -1, so -1 can never be a stored group number.
		for (int index = 0; index < monitorPointGroupNums.size(); index++)
		{
			b.append(monitorPointGroupNums.get(index));
			b.append(" ");
		}
		// terminate with -1
		b.append("-1 ");
		return b.toString();
	}

	List<String> buildClearCommands(int scpId)
	{
		List<String> commands = new ArrayList<String>();
		for(int index = 0; index < monitorPointGroupNums.size(); index++)
		{
			// One command with code 120 is built per tracked group, so only groups recorded here
			// are cleared.
			commands.add(ScpCommands.assembleCommand(
					120,
					0, scpId, monitorPointGroupNums.get(index), 0));
		}

		return commands;
	}
}
