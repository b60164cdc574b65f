/*
 * Policies are built by hand from domain objects, and the command strings Domain2Mercury makes
 * from them are compared with fixed strings. Each device first gets its Mercury number from the
 * download map in state, and the commands carry that number: the horn is control point 0, the door
 * is door 0 and the motion sensor is monitor point 0. The generic test converts a device action, a
 * delay, a schedule condition and an event trigger one call at a time. The templated test gets the
 * whole sensor-to-actuator link from a single call, fed by a tracker that already holds the
 * procedure and trigger numbers.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.GeneralDevRestriction;
import z9.om.dev.actions.AssertionConditions;
import z9.om.dev.actions.AssertionConditionsDevActionParams;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtCode;
import z9.om.evt.EvtCodeRestriction;
import z9.om.evt.EvtRestriction;
import z9.om.policy.DelayPolicyAction;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.EvtPolicyTrigger;
import z9.om.policy.Policy;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.SchedPolicyCondition;
import z9.om.policy.expression.DevExpression;
import z9.om.policy.expression.DevExpressionType;
import z9.om.policy.expression.IntExpression;
import z9.om.policy.expression.IntExpressionType;
import z9.om.sched.Sched;
import z9.om.sched.SchedRestriction;

/** Policies become procedures (118) and triggers (117/1117), generic and templated. */
class PolicyConversionTest {

	/**
	 * The device numbers and schedule trackers registered by a test live in this state's download
	 * map, which the conversions read.
	 */
	final ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);

	/**
	 * A restriction naming just one device, used both as the action target and as the event
	 * source.
	 */
	static GeneralDevRestriction only(Dev dev) {
		GeneralDevRestriction r = new GeneralDevRestriction();
		r.getDevs().add(dev);
		return r;
	}

	@Test
	void genericPolicyBecomesProcedureActionsAndTriggers() throws Exception {
		Actuator horn = Fixtures.actuator(40, null);
		// The first findOrPutNext on an empty number map returns 0, the control point number the
		// action commands use.
		assertEquals(0, state.dlMap.controlPointNumbers.findOrPutNext(horn));
		Door door = Fixtures.door(30);
		assertEquals(0, state.dlMap.doorNumbers.findOrPutNext(door));
		Sched sched = new Sched();
		sched.setUnid(10);
		// The schedule is registered under its unid 10, so the schedule condition below can be
		// resolved through its tracker.
		state.dlMap.schedUnidToDownloadTracker.put(10, new SchedDownloadTracker(sched, state.dlMap));
		Policy policy = new Policy();
		policy.setName("horn on access");

		// activate for a constant 5 s: sent as a 5 s pulse of control point 0
		DevActionPolicyAction activate = new DevActionPolicyAction();
		DevExpression target = new DevExpression();
		target.setType(DevExpressionType.SPECIFIC);
		target.setGeneralDevRestriction(only(horn));
		activate.setDevExpression(target);
		activate.setDevActionType(DevActionType.ACTUATOR_ACTIVATE);
		IntExpression fiveSeconds = new IntExpression();
		fiveSeconds.setType(IntExpressionType.CONSTANT);
		fiveSeconds.setConstantValue(5);
		AssertionConditionsDevActionParams params = new AssertionConditionsDevActionParams();
		params.setAssertionConditions(new AssertionConditions());
		params.getAssertionConditions().setDurationSecsExpression(fiveSeconds);
		activate.setDevActionParams(params);
		assertEquals("118 0 7 40 2 0 0 3 5 0 0", Domain2Mercury.toProcedureAction(state, 40, 0, policy, activate));
		DelayPolicyAction delay = new DelayPolicyAction();
		delay.setDelayMillis(2500);
		assertEquals("118 0 7 40 383 2", Domain2Mercury.toProcedureAction(state, 40, 0x100, delay));

		SchedPolicyCondition during = new SchedPolicyCondition();
		during.setSchedRestriction(new SchedRestriction());
		during.getSchedRestriction().setSched(sched);
		// Schedule trigger 50 for procedure 40; the schedule is found by unid 10 in the map filled
		// above.
		assertEquals("117 0 7 50 2 40 15 2 12 4 1 0 0 0 0 0 0 0 0",
				Domain2Mercury.toSchedTrigger(state, 50, during, 40, 2, false, policy));

		EvtPolicyTrigger granted = new EvtPolicyTrigger();
		granted.setEvtRestriction(new EvtRestriction());
		granted.getEvtRestriction().setGeneralDevRestriction(only(door));
		granted.getEvtRestriction().setEvtCodeRestriction(new EvtCodeRestriction());
		// In the 1117 command expected below, the code mask 6442466688 is the sum of 2 to the
		// power of each listed code: 128 + 256 + 1024 + 2048 + 4096 + 8192 + 2147483648 +
		// 4294967296, which needs more than 32 bits.
		granted.getEvtRestriction().getEvtCodeRestriction().getEvtCodes().add(EvtCode.DOOR_ACCESS_GRANTED);
		// access granted: transaction codes 7, 8, 10-13, 31, 32 of door 0
		assertEquals("1117 0 7 51 2 40 9 0 6 6442466688 0 1 0 0 0 0 -1 0 -1 0",
				Domain2Mercury.toTrigger(state, 51, granted, 40, 2, "0 0 0 0", 1, policy));
	}

	@Test
	void templatedSensorActuatorLinkBecomesProcedureAndTriggers() throws Exception {
		Sensor motion = Fixtures.sensor(41, null, null);
		// The sensor gets monitor point 0, which the trigger commands test.
		assertEquals(0, state.dlMap.monitorPointNumbers.findOrPutNext(motion));
		Policy link = new Policy();
		link.setTemplateType(PolicyTemplateType.SENSOR_ACTUATOR_LINK);
		ProcedureTriggerDownloadTracker tracker = new ProcedureTriggerDownloadTracker(41, 0);
		tracker.procedureNums.add(41);
		// The link's procedure number 41 appears in all four commands and triggers 52 and 53 in
		// that order; their code masks follow the same power-of-two rule as above, 16 for code 4
		// and 8 for code 3.
		tracker.triggerNums.addAll(List.of(52, 53));
		// output 0 on while monitor point 0 is active (code 4), off when it clears (code 3)
		assertEquals(List.of("118 0 7 41 2 0 0 2 0 0 0", "118 0 7 41 258 0 0 1 0 0 0",
				"117 0 7 52 2 41 7 0 7 16 1 0 0 0 0 0 0 0 0", "117 0 7 53 4 41 7 0 7 8 1 0 0 0 0 0 0 0 0"),
				Domain2Mercury.toSensorCommonPolicyTriggeredProcedure(state, link, motion, tracker, 0, null));
	}
}
