/*
 * Runs MercuryDriver end to end from the command line. main picks a library factory from the first
 * argument, builds a fixed Model of devices, a card format, a schedule, a holiday, a privilege,
 * two cards and two policies, and starts the driver. It keeps only the policies the local policy
 * filter accepts for the panel, then hands the panel in under SCP_ID. It then polls the controller
 * state every 200 ms until the given seconds run out. The first time the controller reports
 * initialized, it sends a momentary unlock and two anti-passback resets, once. answeringShutdown
 * wraps a simulation plan for the tcp and sim back-ends so that their receiver can stop.
 */
package z9.drivers.mercury;

import java.math.BigInteger;
import java.nio.file.Files;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

import z9.daemon.Z9DaemonGlobals;
import z9.db.commondata.CommonDoorModes;
import z9.db.commondata.CommonKeyMaps;
import z9.drivers.mercury.grpc.GrpcMplLibraryFactory;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.scp.tcpsim.ScpTcpMplLibrary;
import z9.drivers.mercury.sim.DefaultMplSimPlan;
import z9.drivers.mercury.sim.MplSimControl;
import z9.drivers.mercury.sim.MplSimPlan;
import z9.drivers.mercury.sim.SimMplLibraryFactory;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.om.cred.CardPinTemplate;
import z9.om.cred.Cred;
import z9.om.cred.CredTemplate;
import z9.om.cred.dataformat.DataFormatField;
import z9.om.cred.dataformat.binary.BinaryFormat;
import z9.om.cred.dataformat.binary.FieldBinaryElement;
import z9.om.cred.dataformat.binary.ParityBinaryElement;
import z9.om.cred.datalayout.basic.BasicDataLayout;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.cred.priv.DoorAccessPrivElement;
import z9.om.cred.priv.PrivBinding;
import z9.om.credholder.CredHolder;
import z9.om.dev.CommFamily;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevSubType;
import z9.om.dev.DevUse;
import z9.om.dev.GeneralDevRestriction;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.actions.DoorModeDevActionParams;
import z9.om.dev.actions.DoorMomentaryUnlockDevActionParams;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Controller;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderConfig;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorConfig;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtCode;
import z9.om.evt.EvtCodeRestriction;
import z9.om.evt.EvtRestriction;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.EvtPolicyTrigger;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAction;
import z9.om.policy.PolicyActionType;
import z9.om.policy.expression.DevExpression;
import z9.om.policy.expression.DevExpressionType;
import z9.om.sched.Hol;
import z9.om.sched.HolCal;
import z9.om.sched.HolType;
import z9.om.sched.Sched;
import z9.om.sched.SchedDay;
import z9.om.sched.SchedElement;
import z9.om.sched.SchedRestriction;
import z9.platform.DevPlatformInfo;
import z9.platform.DevPlatformInfoHolder;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * The host's part, and no more: reads the Mercury platform description the way the host does,
 * builds a small model (one controller with an SIO; a door with reader, REX, contact and strike;
 * a card format, a schedule, a holiday, a privilege, two credentials and two policies), starts
 * MercuryDriver on the chosen back-end, asks the driver's local policy filter which policies the
 * controller can run, hands the controller in (SCP 7001) with those, asks for a momentary
 * unlock of the door once it is downloaded and the anti-passback resets of a card and of its
 * holder's cards, and stops after the given seconds.
 *
 * <pre>
 * MercuryDriverExample tcp [port] [seconds]           ScpTcpMplLibrary listening (default 3001)
 * MercuryDriverExample sim [seconds]                  SimMplLibraryFactory with DefaultMplSimPlan
 * MercuryDriverExample native mercuryPath [seconds]   NativeMplLibraryFactory (libmpl.so, mpl_drv)
 * MercuryDriverExample grpc host port [seconds]       GrpcMplLibraryFactory, a running bridge
 * MercuryDriverExample grpc-embedded mercuryPath binary port [seconds]   the bridge as a child process
 * </pre>
 */
@NoObfuscate(reason = NoObfuscateReason.ENTRYPOINT)
final class MercuryDriverExample {
	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(MercuryDriverExample.class, "z9.drivers.mercury", "MercuryDriverExample");

	/** The SCP number ScpTcpMplLibrary and the stand-in gRPC bridge report their controller under */
	static final int SCP_ID = 7001;

	/**
	 * Only static members are used, so no instance is ever made.
	 */
	private MercuryDriverExample() {}

	public static void main(String[] args) throws Exception {
		// The platform holder is loaded by class name through reflection and its no-argument
		// constructor, so a missing class fails here with ClassNotFoundException before any
		// back-end starts.
		DevPlatformInfoHolder holder = (DevPlatformInfoHolder) Class.forName("z9.platform.MercuryDevPlatformInfoHolder")
				.getDeclaredConstructor().newInstance();
		DevPlatformInfo platform = holder.getInstance();
		logger.info(String.format("Platform %s: %d device actions, %d access levels per credential, %d creation templates",
				platform.getDevPlatform(), platform.getDevActionCapabilities().getSupported().size(),
				platform.getCredCapabilities().getMaxAccessLvlPerCred(), platform.getCreationTemplateFactories().size()));

		// With no arguments the tcp back-end runs on port 3001 for 60 seconds. Argument positions
		// after the back-end name differ per case, and a missing required one, such as mercuryPath
		// for native, throws ArrayIndexOutOfBoundsException.
		String backEnd = args.length > 0 ? args[0] : "tcp";
		int seconds;
		MercuryLibraryFactory factory;
		// Stays empty except for native and grpc-embedded, which take it from args[1]; it is the
		// first argument of the MercuryDriver constructor.
		String mercuryPath = "";
		switch (backEnd) {
			case "tcp": {
				int port = args.length > 1 ? Integer.parseInt(args[1]) : 3001;
				seconds = args.length > 2 ? Integer.parseInt(args[2]) : 60;
				// A lambda, so each library the driver asks for is a new ScpTcpMplLibrary on the
				// same port; the plan has no delegate, so it only answers the shutdown command.
				factory = () -> new ScpTcpMplLibrary(port, answeringShutdown(null));
				break;
			}
			case "sim":
				seconds = args.length > 1 ? Integer.parseInt(args[1]) : 20;
				// The default plan is wrapped, so its startup and config callbacks still run
				// before the shutdown reply is queued.
				factory = new SimMplLibraryFactory(answeringShutdown(new DefaultMplSimPlan()));
				break;
			case "native":
				mercuryPath = args[1];
				seconds = args.length > 2 ? Integer.parseInt(args[2]) : 20;
				factory = new NativeMplLibraryFactory(mercuryPath);
				break;
			case "grpc":
				// Here args[1] is the host and args[2] the port, so seconds moves to args[3]; for
				// example "grpc localhost 50051 30" runs for 30 seconds.
				seconds = args.length > 3 ? Integer.parseInt(args[3]) : 20;
				factory = new GrpcMplLibraryFactory(args[1], Integer.parseInt(args[2]));
				break;
			case "grpc-embedded":
				mercuryPath = args[1];
				seconds = args.length > 4 ? Integer.parseInt(args[4]) : 20;
				// Takes mercuryPath, the bridge binary and its port from args[1] to args[3], with
				// a thread group named bridge; seconds is then the fifth argument.
				factory = new GrpcMplLibraryFactory(mercuryPath, args[2], Integer.parseInt(args[3]), new ThreadGroup("bridge"));
				break;
			default:
				// An unknown back-end name stops main before any driver or temporary directory is
				// created.
				throw new IllegalArgumentException("back-end: tcp, sim, native, grpc or grpc-embedded");
		}

		// Each run writes driver logs to a fresh temporary directory.
		MercuryDriver driver = new MercuryDriver(mercuryPath, Files.createTempDirectory("mercury-log").toString(), null,
				1000000, 5, factory);
		// The driver is started before the controller is handed in with addController.
		driver.start();
		Model m = new Model();
		MercuryLocalPolicyExecutionFilter filter = new MercuryLocalPolicyExecutionFilter();
		List<Policy> localPolicies = new ArrayList<>();
		// Both policies are checked against the panel, each with a new Z9DaemonGlobals; only those
		// the filter accepts reach addController, and the rest are just logged.
		for (Policy policy : List.of(m.policy, m.mailPolicy)) {
			boolean local = filter.couldExecuteLocally(new Z9DaemonGlobals(), policy, m.panel);
			logger.info(String.format("policy %s runs on controller: %b", policy.getName(), local));
			if (local) {
				localPolicies.add(policy);
			}
		}
		// Hands in the panel under SCP_ID with its card format, schedule, holiday calendar,
		// privilege, both cards and the filtered policies; the last argument is an empty map.
		driver.addController(SCP_ID, m.panel, List.of(m.cardFormat), List.of(m.weekdays), List.of(m.holidays),
				List.of(m.priv), List.of(m.card, m.secondCard), localPolicies, Map.of());

		// Multiplying by 1000L makes the product a long, so a large seconds value does not
		// overflow int; 20 seconds gives an end 20000 ms from now.
		long end = System.currentTimeMillis() + seconds * 1000L;
		boolean unlocked = false;
		while (System.currentTimeMillis() < end) {
			// The actions are sent only on the first pass where the SCP state reports initialized;
			// if it never does, nothing is sent and unlocked stays false.
			if (!unlocked && driver.getScpState(SCP_ID).initialized) {
				DoorMomentaryUnlockDevActionParams unlock = new DoorMomentaryUnlockDevActionParams();
				unlock.setStrikeTime(5);
				driver.devAction(m.door, DevActionType.DOOR_MOMENTARY_UNLOCK, unlock);
				// anti-passback resets of a card and of its holder's cards
				driver.devAction(m.card, DevActionType.CRED_STATE_RESET, null);
				// The holder reset goes through the card's holder, whom both model cards share, so
				// it reaches card and secondCard alike.
				driver.devAction(m.card.getCredHolder(), DevActionType.CRED_HOLDER_STATE_RESET, null);
				unlocked = true;
			}
			// Polling every 200 ms means the actions follow initialization by about that delay at
			// most, plus the time of the calls.
			Thread.sleep(200);
		}
		// Here "downloaded" reports whether the actions were sent, which happens only after the
		// controller reported initialized.
		logger.info("Controller online: " + driver.getScpState(SCP_ID).online + ", model "
				+ driver.getScpState(SCP_ID).initializedDevMod + ", downloaded: " + unlocked);
		driver.stop();
		// System.exit ends the process even if threads started by the driver or the back-end are
		// still running after stop.
		System.exit(0);
	}

	/**
	 * The simulated libraries block in scpGetMessage until a reply comes: this plan answers the
	 * shutdown command (203) with an empty reply, so that the receiver thread sees its stop.
	 */
	static MplSimPlan answeringShutdown(MplSimPlan delegate) {
		// The delegate may be null, as the tcp back-end passes it; each callback then does only
		// its own part.
		return new MplSimPlan() {
			public void onScpStartup(MplSimControl control) {
				if (delegate != null) delegate.onScpStartup(control);
			}

			// Debug levels and tagged config commands are ignored and not passed on to the
			// delegate.
			public void onScpDebugSet(int level) {}

			public void onScpCfgCmndWithTag(tagCFG_CMND cmnd) {}

			public void onScpConfigCommand(MplSimControl control, String command) {
				// The delegate sees each command first, so any reply it queues comes before the
				// empty one.
				if (delegate != null) delegate.onScpConfigCommand(control, command);
				// The trailing space in the prefix keeps a command such as "2030 ..." from
				// matching.
				if (command.startsWith("203 ")) {
					tagSCPReply reply = new tagSCPReply();
					// Only the type is set to 1; every other field of the reply keeps what its
					// constructor gives.
					reply.type = 1;
					control.enqueueReply(reply);
				}
			}
		};
	}

	/** The small model a host would load for one controller. */
	static final class Model {
		final Controller panel = new Controller();
		final Controller sio = new Controller();
		final Door door = new Door();
		final Actuator strike = new Actuator();
		final CredTemplate cardFormat = new CredTemplate();
		final Sched weekdays = new Sched();
		final HolCal holidays = new HolCal();
		final DoorAccessPriv priv = new DoorAccessPriv();
		final Cred card = new Cred();
		final Cred secondCard = new Cred();
		final Policy policy = new Policy();
		final Policy mailPolicy = new Policy();

		/**
		 * Fills the fields in an order where later parts use earlier ones: the door needs the
		 * panel, the reader and sensors need the sio and door, the privilege needs the door and
		 * schedule, and the cards need the holder bound to the privilege.
		 */
		Model() {
			// The panel's port 3001 matches the tcp back-end's default listening port.
			dev(panel, 1, null, "127.0.0.1", null, null);
			panel.setDevMod(DevMod.IO_CONTROLLER_MERCURY_LP1502);
			panel.setPort(3001);
			// The sio is a serial sub-controller at address "0", port 1, physically under the
			// panel and with no logical parent.
			dev(sio, 2, null, "0", panel, null);
			sio.setDevMod(DevMod.IO_CONTROLLER_MERCURY_MR52);
			sio.setDevSubType(DevSubType.IO_CONTROLLER_SUB);
			sio.setCommFamily(CommFamily.SERIAL);
			sio.setPort(1);

			// The door has no address and no physical parent; its logical parent is the panel.
			dev(door, 10, null, null, null, panel);
			door.setDoorConfig(new DoorConfig());
			door.getDoorConfig().setDefaultDoorMode(CommonDoorModes.CARD_ONLY());
			// Reader, REX, contact and strike are all physically on the sio and logically on the
			// door; the two sensors differ by DevUse and by addresses "1" and "0".
			CredReader reader = dev(new CredReader(), 11, null, "0", sio, door);
			reader.setCredReaderConfig(new CredReaderConfig());
			reader.getCredReaderConfig().setCommType(CredReaderCommType.DATA01);
			reader.getCredReaderConfig().setKeyMap(CommonKeyMaps.HID());
			reader.getCredReaderConfig().setLedType(CredReaderLedType._2_WIRE);
			dev(new Sensor(), 12, DevUse.SENSOR_REX, "1", sio, door);
			dev(new Sensor(), 13, DevUse.SENSOR_DOOR_CONTACT, "0", sio, door);
			dev(strike, 14, DevUse.ACTUATOR_DOOR_STRIKE, "0", sio, door);

			// 26 bit Wiegand: even parity, 8 bit facility code 42, 16 bit card number, odd parity
			BinaryFormat wiegand26 = new BinaryFormat();
			// Equal min and max bits fix the length at exactly 26.
			wiegand26.setMinBits(26);
			wiegand26.setMaxBits(26);
			// Bit 0 is even parity over the 12 bits from bit 1, that is bits 1 to 12.
			wiegand26.getElements().add(parity(false, 0, 1));
			wiegand26.getElements().add(field(DataFormatField.FACILITY_CODE, 1, 8));
			// After the 8-bit facility code in bits 1 to 8, the card number fills bits 9 to 24.
			wiegand26.getElements().add(field(DataFormatField.CRED_NUM, 9, 16));
			// Bit 25 is odd parity over bits 13 to 24, the second half of the 24 data bits.
			wiegand26.getElements().add(parity(true, 25, 13));
			BasicDataLayout layout = new BasicDataLayout();
			layout.setUnid(20);
			layout.setDataFormat(wiegand26);
			cardFormat.setUnid(20);
			cardFormat.setName("26 bit");
			cardFormat.setCardPinTemplate(new CardPinTemplate());
			cardFormat.getCardPinTemplate().setDataLayout(layout);
			cardFormat.getCardPinTemplate().setFacilityCode(42);

			HolType holType = new HolType();
			holType.setUnid(30);
			Hol newYear = new Hol();
			newYear.setUnid(31);
			// The holiday starts on 31 December of the current year, and setNumDays(2) gives it
			// two days from that date.
			newYear.setDate(java.sql.Date.valueOf(java.time.LocalDate.now().getYear() + "-12-31"));
			newYear.setNumDays(2);
			newYear.getHolTypes().add(holType);
			holidays.setUnid(32);
			holidays.getElements().add(newYear);

			weekdays.setUnid(40);
			weekdays.setName("office hours");
			SchedElement hours = new SchedElement();
			hours.setUnid(41);
			hours.setStart(Time.valueOf("08:00:00"));
			hours.setStop(Time.valueOf("17:00:00"));
			hours.getSchedDays().addAll(List.of(SchedDay.MON, SchedDay.TUES, SchedDay.WED, SchedDay.THUR, SchedDay.FRI));
			weekdays.getElements().add(hours);

			priv.setUnid(50);
			priv.setName("front door, office hours");
			DoorAccessPrivElement element = new DoorAccessPrivElement();
			// The privilege grants this door only within the weekdays schedule.
			element.setDoor(door);
			element.setSchedRestriction(new SchedRestriction());
			element.getSchedRestriction().setSched(weekdays);
			priv.getElements().add(element);

			CredHolder holder = new CredHolder();
			holder.setUnid(60);
			// Both cards point at this one holder, so they share its PIN and its single privilege
			// binding.
			holder.setPin("1234");
			PrivBinding binding = new PrivBinding();
			binding.setPriv(priv);
			holder.getPrivBindings().add(binding);
			// Card numbers 12345 and 12346 fit the 16-bit card number field, whose largest value
			// is 65535.
			cred(card, 61, 12345, holder);
			cred(secondCard, 62, 12346, holder);

			// an access granted at the door leaves it unlocked
			policy.setUnid(70);
			policy.setName("unlock on first access");
			// The same trigger object is added to mailPolicy as well, so both policies start on a
			// granted access at this door.
			EvtPolicyTrigger granted = new EvtPolicyTrigger();
			granted.setEvtRestriction(new EvtRestriction());
			granted.getEvtRestriction().setGeneralDevRestriction(only(door));
			granted.getEvtRestriction().setEvtCodeRestriction(new EvtCodeRestriction());
			granted.getEvtRestriction().getEvtCodeRestriction().getEvtCodes().add(EvtCode.DOOR_ACCESS_GRANTED);
			policy.getStartTriggers().add(granted);
			DevActionPolicyAction unlock = new DevActionPolicyAction();
			unlock.setDevExpression(new DevExpression());
			// SPECIFIC, together with a restriction to the door, aims the mode change at that door
			// alone.
			unlock.getDevExpression().setType(DevExpressionType.SPECIFIC);
			unlock.getDevExpression().setGeneralDevRestriction(only(door));
			unlock.setDevActionType(DevActionType.DOOR_MODE_CHANGE);
			DoorModeDevActionParams unlocked = new DoorModeDevActionParams();
			unlocked.setDoorMode(CommonDoorModes.STATIC_STATE_UNLOCKED());
			unlock.setDevActionParams(unlocked);
			policy.getActions().add(unlock);

			// a mail on the same access needs the server, so the filter keeps it off the controller
			mailPolicy.setUnid(71);
			mailPolicy.setName("mail on access");
			mailPolicy.getStartTriggers().add(granted);
			PolicyAction mail = new PolicyAction();
			// Only the action type is set; the mail action carries no other settings.
			mail.setType(PolicyActionType.MAIL);
			mailPolicy.getActions().add(mail);
		}

		/**
		 * Sets the shared fields and returns the same object with its own type, so callers keep
		 * the subtype. The name is the lowercase simple class name plus the unid, for example
		 * "door10" or "credreader11".
		 */
		static <T extends Dev> T dev(T dev, int unid, DevUse use, String address, Dev physicalParent, Dev logicalParent) {
			dev.setUnid(unid);
			dev.setName(dev.getClass().getSimpleName().toLowerCase() + unid);
			dev.setDevUse(use);
			dev.setAddress(address);
			dev.setPhysicalParent(physicalParent);
			dev.setLogicalParent(logicalParent);
			return dev;
		}

		static GeneralDevRestriction only(Dev dev) {
			GeneralDevRestriction r = new GeneralDevRestriction();
			r.getDevs().add(dev);
			return r;
		}

		static FieldBinaryElement field(DataFormatField f, int start, int len) {
			FieldBinaryElement e = new FieldBinaryElement();
			e.setField(f);
			e.setStart(start);
			e.setLen(len);
			return e;
		}

		/**
		 * Every parity element built here is one bit wide and covers 12 source bits, which fits
		 * both parity bits of the 26-bit format.
		 */
		static ParityBinaryElement parity(boolean odd, int start, int srcStart) {
			ParityBinaryElement p = new ParityBinaryElement();
			p.setOdd(odd);
			p.setStart(start);
			p.setLen(1);
			p.setSrcStart(srcStart);
			p.setSrcLen(12);
			return p;
		}

		/**
		 * The name is "card " plus the number, for example "card 12345", and every credential made
		 * here is enabled.
		 */
		static void cred(Cred cred, int unid, long number, CredHolder holder) {
			cred.setUnid(unid);
			cred.setName("card " + number);
			cred.setCredNum(BigInteger.valueOf(number));
			cred.setEnabled(true);
			cred.setCredHolder(holder);
		}
	}
}
