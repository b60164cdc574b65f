/*
 * Shared mDNS filter for HID-family controllers: a service matches only if it maps to a supported
 * device model. Subclasses supply the service type. The static toDevMod decides the match and is
 * also called by the discovery routine to label each result.
 */
package z9.drivers.mercury.tools;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jmdns.ServiceInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.Domain2Mercury;
import z9.mdns.MDNSFilter;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.om.dev.DevMod;

@NoObfuscate(reason = NoObfuscateReason.EXTERNAL)
public abstract class HIDFamilyControllerMDNSFilter implements MDNSFilter {

	private static final Logger logger = LogManager.getLogger(HIDFamilyControllerMDNSFilter.class);

	/**
	 * find takes the first digit run after the key anywhere in the TXT string, e.g. "ProdId=12
	 * ProdVer=3" gives 12 and 3.
	 */
	private static final Pattern PROD_ID_PATTERN = Pattern.compile("ProdId=(\\d+)");
	private static final Pattern PROD_VER_PATTERN = Pattern.compile("ProdVer=(\\d+)");

	protected HIDFamilyControllerMDNSFilter() {
	}

	public boolean isTargetService(ServiceInfo info) {
		return toDevMod(info) != null;
	}

	@Override
	public String getDescription() {
		return String.format("[filter=%s]", getClass().getSimpleName());
	}

	@CheckForNull
	public static DevMod toDevMod(@NonNull ServiceInfo info) {

		// Names without this prefix are rejected before any TXT parsing.
		if (!info.getName().startsWith("MSC Servers")) {
			return null;
		}

		String txt = info.getNiceTextString();

		Matcher pidMatcher = PROD_ID_PATTERN.matcher(txt);
		Matcher pverMatcher = PROD_VER_PATTERN.matcher(txt);

		// -1 marks a missing field; the patterns match digits only, so a parsed value is never
		// negative, though a digit run past int range makes parseInt throw NumberFormatException.
		int prodId = -1;
		int prodVer = -1;

		if (pidMatcher.find()) {
			prodId = Integer.parseInt(pidMatcher.group(1));
		}

		if (pverMatcher.find()) {
			prodVer = Integer.parseInt(pverMatcher.group(1));
		}

		if (prodId == -1 || prodVer == -1) {
			logger.info("toDevMod: could not extract ProdId/ProdVer from: " + txt);
			return null;
		}

		// Both values are narrowed to short, so anything above 32767 wraps, e.g. 40000 becomes
		// -25536.
		DevMod devMod = Domain2Mercury.toDevMod((short) prodId, (short) prodVer);
		// A null here means the ProdId/ProdVer pair is not one the mapping supports.
		if (devMod == null) {
			logger.warn("toDevMod: niceTextString does not contain recognized/supported ProdId/ProdVer " + prodId + "/" + prodVer + ": returning null: " + txt);
			return null;
		}

		return devMod;
	}

}
