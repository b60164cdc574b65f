package z9.db;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;

import z9.db.devstatedelta.DevAspectStateDelta;
import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;
import z9.om.cred.datalayout.DataLayout;
import z9.om.cred.datalayout.basic.BasicDataLayout;
import z9.om.cred.priv.PrivBinding;
import z9.om.cred.priv.PrivExclusion;
import z9.om.credholder.CredHolder;
import z9.om.dev.Dev;
import z9.om.dev.DevOrEvtDevRef;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.GeneralDevRestriction;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DevAspectState;
import z9.om.dev.state.DevStateRecord;
import z9.om.dev.types.DevGroup;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.DevAspectStatePolicyAssertion;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.EvtPolicyTrigger;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAction;
import z9.om.policy.PolicyAssertion;
import z9.om.policy.PolicyCondition;
import z9.om.policy.PolicyTrigger;
import z9.om.sched.Hol;
import z9.om.sched.HolCal;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * Lookups on the object model. The static helpers work on the objects they are given (what a
 * credential inherits from its holder, what a device tree holds); the instance keeps the devices'
 * state records. Nothing is persisted: a Session, where one is taken, may be null.
 */
@Obfuscate
public class DbFacade {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(DbFacade.class, "z9.db", "DbFacade");

    /**
     * Keyed by device unid and held only in memory. Every access goes through the synchronized
     * instance methods, so a plain HashMap is enough.
     */
    private final Map<Integer, DevStateRecord> devStateRecords = new HashMap<>();

    /**
     * @return the fixed facility code of a basic layout, or null
     */
    public static Integer getFacilityCode(DataLayout dataLayout) {
        // A null layout fails the instanceof test, so it also gives null.
        return dataLayout instanceof BasicDataLayout ? ((BasicDataLayout) dataLayout).getFacilityCode() : null;
    }

    /**
     * @return the calendar's holidays by date, then unid
     */
    public static List<Hol> getSortedElements(HolCal holCal) {
        // The sort runs on a copy, so the calendar's own collection keeps its order.
        List<Hol> result = new ArrayList<>(holCal.getElements());
        // Holidays without a date go after all dated ones. Ties on date are broken by unid, and a
        // null unid sorts last.
        result.sort(Comparator.comparing(Hol::getDate, Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(Hol::getUnid, Comparator.nullsLast(Comparator.naturalOrder())));
        return result;
    }

    /**
     * The issue code is taken from the credential only, never from its holder.
     */
    public static BigInteger getIssueCode(Cred cred) {
        return cred.getIssueCode();
    }

    /**
     * @return the credential's own PIN, else its holder's, else null
     */
    public static String getPin(Cred cred) {
        if (cred.getPin() != null) {
            return cred.getPin();
        }
        // The holder's PIN is used only when the credential has none of its own.
        return cred.getCredHolder() == null ? null : cred.getCredHolder().getPin();
    }

    /**
     * @return whether the PIN is the credential's own rather than its holder's
     */
    public static boolean isPinOnCred(Cred cred) {
        // This is false both when the holder supplies the PIN and when neither has one.
        return cred.getPin() != null;
    }

    /**
     * @return the credential's privilege bindings followed by its holder's
     */
    public static List<PrivBinding> getPrivBindings(Cred cred) {
        // The credential's entries come first. Entries present on both are not merged, so a
        // binding can appear twice.
        List<PrivBinding> result = new ArrayList<>(cred.getPrivBindings());
        if (cred.getCredHolder() != null) {
            result.addAll(cred.getCredHolder().getPrivBindings());
        }
        return result;
    }

    /**
     * @return the credential's privilege exclusions followed by its holder's
     */
    public static List<PrivExclusion> getPrivExclusions(Cred cred) {
        // The credential's entries come first. Duplicates between credential and holder are kept.
        List<PrivExclusion> result = new ArrayList<>(cred.getPrivExclusions());
        if (cred.getCredHolder() != null) {
            result.addAll(cred.getCredHolder().getPrivExclusions());
        }
        return result;
    }

    /**
     * @return the credential's language, else its holder's, else null
     */
    public static String getLanguage(Cred cred) {
        if (cred.getLanguage() != null) {
            return cred.getLanguage();
        }
        CredHolder holder = cred.getCredHolder();
        return holder == null ? null : holder.getLanguage();
    }

    /**
     * @return those of the devices that are of the given type, as that class
     */
    public static <T extends Dev> List<T> devTypeList(Session session, Class<T> cls, Collection<? extends Dev> devs,
            DevType devType) {
        List<T> result = new ArrayList<>();
        for (Dev dev : devs) {
            // Types are compared by identity. cls.cast throws if a device of that type is not an
            // instance of cls.
            if (dev.getDevType() == devType) {
                result.add(cls.cast(dev));
            }
        }
        return result;
    }

    /**
     * @return the device itself when it has one of the types; otherwise the members of a group, or
     *         the logical descendants of any other device, that have one of the types
     */
    @SuppressWarnings("unchecked")
    public static <T extends Dev> Set<T> getDevOrMembers(Dev dev, DevType... devTypes) {
        // The casts to T are unchecked. Callers must name only types whose devices really are T,
        // or a ClassCastException surfaces later at the caller.
        List<DevType> types = Arrays.asList(devTypes);
        Set<T> result = new LinkedHashSet<>();
        // A matching device is returned alone. Its members and children are not searched.
        if (types.contains(dev.getDevType())) {
            result.add((T) dev);
        } else if (dev instanceof DevGroup) {
            // Only the direct members of a group are checked. A member that is itself a group is
            // not expanded.
            for (Dev member : ((DevGroup) dev).getMembers()) {
                if (types.contains(member.getDevType())) {
                    result.add((T) member);
                }
            }
        } else {
            for (Dev child : dev.getLogicalChildren()) {
                if (types.contains(child.getDevType())) {
                    // A matching child ends the descent on that branch, so its own descendants are
                    // not collected.
                    result.add((T) child);
                } else {
                    // The LinkedHashSet drops a device reached twice and keeps first-found order.
                    result.addAll(DbFacade.<T>getDevOrMembers(child, devTypes));
                }
            }
        }
        return result;
    }

    /**
     * Collects the controllers (the top I/O controllers, not I/O boards) above the devices a
     * policy names in its triggers, conditions, assertions, actions and execute-on restriction.
     * A named device without one goes to devsMissingAncestors.
     */
    public static void getReferencedDevAncestorsForDrivers(Policy policy, Set<Dev> devAncestors,
            Set<Dev> devsMissingAncestors) {
        List<GeneralDevRestriction> restrictions = new ArrayList<>();
        // This may be null, like the event restrictions below. Nulls are skipped when the devices
        // are read.
        restrictions.add(policy.getExecuteOnDevRestriction());
        for (PolicyTrigger trigger : policy.getStartTriggers()) {
            if (trigger instanceof EvtPolicyTrigger && ((EvtPolicyTrigger) trigger).getEvtRestriction() != null) {
                restrictions.add(((EvtPolicyTrigger) trigger).getEvtRestriction().getGeneralDevRestriction());
            }
        }
        for (PolicyCondition condition : policy.getConditions()) {
            if (condition instanceof DevAspectStatePolicyCondition
                    && ((DevAspectStatePolicyCondition) condition).getDevExpression() != null) {
                restrictions.add(((DevAspectStatePolicyCondition) condition).getDevExpression().getGeneralDevRestriction());
            }
        }
        for (PolicyAssertion assertion : policy.getAssertions()) {
            if (assertion instanceof DevAspectStatePolicyAssertion
                    && ((DevAspectStatePolicyAssertion) assertion).getDevExpression() != null) {
                restrictions.add(((DevAspectStatePolicyAssertion) assertion).getDevExpression().getGeneralDevRestriction());
            }
        }
        for (PolicyAction action : policy.getActions()) {
            if (action instanceof DevActionPolicyAction && ((DevActionPolicyAction) action).getDevExpression() != null) {
                restrictions.add(((DevActionPolicyAction) action).getDevExpression().getGeneralDevRestriction());
            }
        }
        for (GeneralDevRestriction restriction : restrictions) {
            if (restriction == null) {
                continue;
            }
            for (Dev dev : restriction.getDevs()) {
                // Each device maps to its topmost controller, so devices on one controller add it
                // once.
                Dev controller = getDriverAncestor(dev);
                if (controller == null) {
                    devsMissingAncestors.add(dev);
                } else {
                    devAncestors.add(controller);
                }
            }
        }
    }

    private static Dev getDriverAncestor(Dev dev) {
        Dev found = null;
        // The walk prefers the physical parent and falls back to the logical parent.
        for (Dev d = dev; d != null; d = d.getPhysicalParent() != null ? d.getPhysicalParent() : d.getLogicalParent()) {
            // Later matches overwrite earlier ones, so the topmost controller that is not a
            // sub-controller wins. For example, a reader on a sub-controller board under a
            // controller gives the controller.
            if (d.getDevType() == DevType.IO_CONTROLLER && d.getDevSubType() != DevSubType.IO_CONTROLLER_SUB) {
                found = d;
            }
        }
        return found;
    }

    public static boolean containsByUnid(Set<Dev> devs, DevOrEvtDevRef dev) {
        for (Dev d : devs) {
            // Only unids are compared. Two devices with null unids count as a match.
            if (Objects.equals(d.getUnid(), dev.getUnid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the state of that aspect, or null
     */
    public static DevAspectState getDevAspectState(DevStateRecord record, DevAspect devAspect) {
        // Gives null when that aspect has never had a delta applied.
        return record.getAspectStates().get(devAspect);
    }

    /**
     * @return the device's state record, or null when none was written
     */
    public synchronized DevStateRecord getDevStateRecord(Session session, Dev dev) {
        return devStateRecords.get(dev.getUnid());
    }

    /**
     * Applies the deltas (null entries are skipped) to the device's state record, creating it if
     * needed.
     */
    public synchronized void changeDevAspectState(String logPrefix, Session session, Dev dev,
            DevAspectStateDelta[] deltas) {
        // A record is created once per unid and keeps the Dev passed on that first call.
        DevStateRecord record = devStateRecords.computeIfAbsent(dev.getUnid(), unid -> {
            DevStateRecord r = new DevStateRecord();
            r.setDev(dev);
            return r;
        });
        // Deltas are applied in array order, so a later delta to the same field of the same aspect
        // wins.
        for (DevAspectStateDelta delta : deltas) {
            if (delta != null) {
                // The aspect's state is created on the first delta that names it.
                delta.applyTo(record.getAspectStates().computeIfAbsent(delta.getDevAspect(), a -> new DevAspectState()));
                // The guard skips building the message string when debug logging is off.
                if (logger.isDebugEnabled()) {
                    logger.debug(logPrefix + "unid " + dev.getUnid() + ": " + delta);
                }
            }
        }
    }
}
