/*
 * An immutable set of the device actions a platform supports, built from the constructor's
 * arguments.
 */
package z9.platform;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import z9.om.dev.actions.DevActionType;

/**
 * The device actions that a platform supports.
 */
public final class DevActionCapabilities {
	private final Set<DevActionType> supported;

	public DevActionCapabilities(DevActionType... supported) {
		// Copying into an EnumSet merges duplicates and orders iteration by the enum's
		// declaration. Calling with no arguments gives an empty set, and a null element throws
		// NullPointerException.
		EnumSet<DevActionType> set = EnumSet.noneOf(DevActionType.class);
		set.addAll(Arrays.asList(supported));
		this.supported = Collections.unmodifiableSet(set);
	}

	public Set<DevActionType> getSupported() {
		return supported;
	}
}
