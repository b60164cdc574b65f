/*
 * Tests MercuryLocalPolicyExecutionFilter's two decisions for a policy that activates outputs:
 * whether it could execute locally on a given controller, and whether it would execute exclusively
 * locally. Helpers build bare controllers and a policy whose one action activates the listed
 * actuators. The test starts from an output under one EP1502 and then varies the panel, the panel
 * type, the devices' panels and the action types.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import z9.daemon.Z9DaemonGlobals;
import z9.db.SessionHolder;
import z9.om.dev.DevMod;
import z9.om.dev.GeneralDevRestriction;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Controller;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAction;
import z9.om.policy.PolicyActionType;
import z9.om.policy.expression.DevExpression;

/** Whether a policy could, or would only, run on a Mercury controller. */
class MercuryLocalPolicyExecutionFilterTest {

	final MercuryLocalPolicyExecutionFilter filter = new MercuryLocalPolicyExecutionFilter();
	final Z9DaemonGlobals globals = new Z9DaemonGlobals();

	static Controller panel(int unid, DevMod devMod) {
		Controller panel = new Controller();
		panel.setUnid(unid);
		panel.setDevMod(devMod);
		return panel;
	}

	/**
	 * Builds a policy with a single ACTUATOR_ACTIVATE action whose device restriction lists
	 * exactly the given actuators.
	 */
	static Policy actOn(Actuator... outputs) {
		Policy policy = new Policy();
		DevActionPolicyAction action = new DevActionPolicyAction();
		action.setDevActionType(DevActionType.ACTUATOR_ACTIVATE);
		action.setDevExpression(new DevExpression());
		action.getDevExpression().setGeneralDevRestriction(new GeneralDevRestriction());
		action.getDevExpression().getGeneralDevRestriction().getDevs().addAll(List.of(outputs));
		policy.getActions().add(action);
		return policy;
	}

	@Test
	void policyRunsLocallyOnlyOnOneMercuryPanelWithoutServerActions() {
		Controller ep1502 = panel(1, DevMod.IO_CONTROLLER_MERCURY_EP1502);
		Controller sio = Fixtures.sio(2, DevMod.IO_CONTROLLER_MERCURY_MR52, null, null, null);
		// The output sits on an MR52 SIO whose physical parent is the EP1502, so the panel reaches
		// it through that parent.
		sio.setPhysicalParent(ep1502);
		Actuator local = Fixtures.dev(new Actuator(), 10, null, "0", sio, null);
		Policy policy = actOn(local);
		assertTrue(filter.couldExecuteLocally(globals, policy, ep1502));
		assertTrue(filter.wouldExecuteExclusivelyLocally(globals, policy, null, new SessionHolder(null)));
		// not on another panel, nor on an Aero panel
		assertFalse(filter.couldExecuteLocally(globals, policy, panel(5, DevMod.IO_CONTROLLER_MERCURY_EP1502)));
		Controller aero = panel(6, DevMod.IO_CONTROLLER_MERCURY_AERO_X1100);
		// The output hangs directly under an Aero X1100, and the answer is false.
		assertFalse(filter.couldExecuteLocally(globals, actOn(Fixtures.dev(new Actuator(), 11, null, "0", aero, null)), null));
		// devices on two panels
		Actuator remote = Fixtures.dev(new Actuator(), 12, null, "0", panel(7, DevMod.IO_CONTROLLER_MERCURY_LP1502), null);
		// One output under panel 1 through the SIO and one under LP1502 unid 7: no single panel
		// holds both.
		assertFalse(filter.couldExecuteLocally(globals, actOn(local, remote), null));
		// a server-side action
		PolicyAction mail = new PolicyAction();
		mail.setType(PolicyActionType.MAIL);
		policy.getActions().add(mail);
		// The same policy as before, now with a MAIL action beside the device action, so it no
		// longer runs only locally.
		assertFalse(filter.wouldExecuteExclusivelyLocally(globals, policy, null, new SessionHolder(null)));
	}
}
