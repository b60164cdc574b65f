/*
 * Decides whether a policy's effects can stay entirely on a Mercury controller.
 * couldExecuteLocally rejects a policy whose template type, event or incident deltas, or actions
 * reach beyond the controller. It then collects the ancestors of the devs the policy references
 * and requires that none be unresolved, that there be at most one, and that it be a Mercury IO
 * controller. A given local dev must pass the policy's execute-on restriction and the same type
 * and model test, and must be that ancestor. wouldExecuteExclusivelyLocally runs the same checks
 * with no local dev.
 */
package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.Logger;

import z9.daemon.Z9DaemonGlobals;
import z9.db.DbFacade;
import z9.db.IntUniqueComparator;
import z9.db.SessionHolder;
import z9.drivers.access.RestrictionEvaluator;
import z9.drivers.policy.LocalPolicyExecutionFilter;
import z9.drivers.policy.PolicyTriggeringSource;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevModRestriction;
import z9.om.dev.DevOrEvtDevRef;
import z9.om.dev.DevType;
import z9.om.dev.DevTypeRestriction;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAction;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * Utility class to determine if a policy would execute exclusively locally in
 * the MercuryController channel.
 * 
 * A policy would execute exclusively locally if it would cause no Events, no
 * Incidents, no Notifications, and if any referenced dev would be restricted
 * to a Mercury controller.
 */
@Obfuscate
public class MercuryLocalPolicyExecutionFilter implements LocalPolicyExecutionFilter {

    private static final Logger logger
        = UnobfuscatedLoggerFactory.getLogger(MercuryLocalPolicyExecutionFilter.class, "z9.drivers.mercury", "MercuryLocalPolicyExecutionFilter");

    /**
     * Paired with DEV_MOD_RESTRICTION below; a dev counts as a Mercury panel only when both its
     * type and its model pass.
     */
    static final DevTypeRestriction DEV_TYPE_RESTRICTION
        = new DevTypeRestriction(new DevType[] { DevType.IO_CONTROLLER });

    // All Mercury panel models
    static final DevModRestriction DEV_MOD_RESTRICTION
        = new DevModRestriction(new DevMod[] {
            DevMod.IO_CONTROLLER_MERCURY_EP1501,
            DevMod.IO_CONTROLLER_MERCURY_EP1502,
            DevMod.IO_CONTROLLER_MERCURY_EP2500,
            DevMod.IO_CONTROLLER_MERCURY_ICD,
            DevMod.IO_CONTROLLER_MERCURY_EP4502,
            DevMod.IO_CONTROLLER_MERCURY_LP1501,
            DevMod.IO_CONTROLLER_MERCURY_LP1502,
            DevMod.IO_CONTROLLER_MERCURY_LP2500,
            DevMod.IO_CONTROLLER_MERCURY_LP4502,
            DevMod.IO_CONTROLLER_MERCURY_MP1501,
            DevMod.IO_CONTROLLER_MERCURY_MP1502,
            DevMod.IO_CONTROLLER_MERCURY_MP2500,
            DevMod.IO_CONTROLLER_MERCURY_MP4502,
        });

    /**
     * Starts with an empty ancestor set ordered by IntUniqueComparator, so devs that the
     * comparator treats as equal are kept only once.
     */
    @Override
    public boolean couldExecuteLocally(@NonNull Z9DaemonGlobals daemonGlobals,
                                       @NonNull Policy policy,
                                       @CheckForNull DevOrEvtDevRef localDev) {
        Set<Dev> referencedDevAncestors = new TreeSet<>(new IntUniqueComparator());
        return couldExecuteLocally(daemonGlobals, policy, localDev, referencedDevAncestors);
    }

    /**
     * The caller supplies the ancestor set, which the DbFacade lookup below fills, so after the
     * call the caller can read which controller the policy's devs belong to.
     */
    boolean couldExecuteLocally(@NonNull Z9DaemonGlobals daemonGlobals,
                                @NonNull Policy policy,
                                @CheckForNull DevOrEvtDevRef localDev,
                                @NonNull Set<Dev> referencedDevAncestors) {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("couldExecuteLocally(policy unid=%s name=%s)", policy.getUnid(), policy.getName()));
        }
        // A null template type skips this test; only the six listed templates reject, and every
        // other template falls through.
        if (policy.getTemplateType() != null) {
            switch (policy.getTemplateType()) {
                case EVT_NOTIFICATION:
                case EVT_DELTA:
                case EVT_NOTIFICATION_Q:
                case INCIDENT_DELTA:
                case EVT_INCIDENT:
                case SENSOR_INCIDENT:
                    return false;
                default:
                    break;
            }
        }
        // A non-empty event or incident delta means the policy changes events or incidents, which
        // rules out purely local execution.
        if (policy.getEvtDelta() != null && policy.getEvtDelta().isEmpty() == false) {
            return false;
        }
        if (policy.getIncidentDelta() != null && policy.getIncidentDelta().isEmpty() == false) {
            return false;
        }
        // The listed actions reject the policy outright; any other action type continues the loop,
        // so a new action type counts as compatible until it is added here.
        if (policy.getActions() != null) {
            for (PolicyAction action : policy.getActions()) {
                switch (action.getType()) {
                    case MAIL:
                    case SMS:
                    case SCRIPT:
                    case EMBEDDED_SCRIPT:
                    case SYSLOG:
                    case URL:
                    case INCIDENT:
                    case SEND_TO_EXTERNAL_SYSTEM:
                    case TCP:
                    case CAMERA_SNAPSHOT:
                    case DELAY:
                    case NOTIFICATION:
                        return false;
                    default:
                        continue;
                }
            }
        }
        // Devs whose ancestors cannot be resolved land in this second set, and a single such dev
        // makes the answer false.
        Set<Dev> referencedDevsMissingAncestors = new TreeSet<>(new IntUniqueComparator());
        DbFacade.getReferencedDevAncestorsForDrivers(policy, referencedDevAncestors, referencedDevsMissingAncestors);
        if (referencedDevsMissingAncestors.isEmpty() == false) {
            if (logger.isTraceEnabled()) {
                logger.trace(String.format("couldExecuteLocally: !referencedDevsMissingAncestors.isEmpty()"));
            }
            return false;
        }
        // Two or more ancestors, for example devs under controllers A and B giving a size of 2,
        // mean no single controller holds everything the policy touches.
        if (referencedDevAncestors.size() > 1) {
            if (logger.isTraceEnabled()) {
                logger.trace(String.format("couldExecuteLocally: referencedDevAncestors.size() > 1"));
            }
            return false;
        }
        // After the size check the loop runs at most once; a policy that references no devs skips
        // it entirely.
        if (referencedDevAncestors.isEmpty() == false) {
            for (Dev dev : referencedDevAncestors) {
                if (logger.isTraceEnabled()) {
                    logger
                        .trace(String.format("couldExecuteLocally: check referencedDevAncestor (unid=%s name=%s)", dev.getUnid(), dev.getName()));
                }
                if (RestrictionEvaluator.passDevTypeRestriction(DEV_TYPE_RESTRICTION, dev.getDevType())
                    && RestrictionEvaluator.passDevModRestriction(DEV_MOD_RESTRICTION, dev.getDevMod())) {
                    continue;
                }
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format("couldExecuteLocally: referencedDevAncestor failed type or model restriction"));
                }
                return false;
            }
        }
        // With a null localDev, as from wouldExecuteExclusivelyLocally, the result depends only on
        // the policy checks above.
        if (localDev != null) {
            if (logger.isTraceEnabled()) {
                logger.trace(String.format("couldExecuteLocally: check localDev (unid=%s name=%s)", localDev.getUnid(), localDev.getName()));
            }
            if (RestrictionEvaluator.passGeneralDevRestriction(policy.getExecuteOnDevRestriction(), localDev) == false) {
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format("couldExecuteLocally: localDev failed GeneralDevRestriction"));
                }
                return false;
            }
            if (RestrictionEvaluator.passDevTypeRestriction(DEV_TYPE_RESTRICTION, localDev.getDevType()) == false
                || RestrictionEvaluator.passDevModRestriction(DEV_MOD_RESTRICTION, localDev.getDevMod()) == false) {
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format("couldExecuteLocally: localDev failed type or model restriction"));
                }
                return false;
            }
            // When the policy references devs, localDev must be their ancestor, matched by unid;
            // when it references none, any Mercury controller that passes the earlier restrictions
            // is accepted.
            if (referencedDevAncestors.isEmpty() == false && DbFacade.containsByUnid(referencedDevAncestors, localDev) == false) {
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format("couldExecuteLocally: localDev failed referenced ancestor check"));
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean wouldExecuteExclusivelyLocally(@NonNull Z9DaemonGlobals daemonGlobals,
                                                  @NonNull Policy policy,
                                                  @CheckForNull PolicyTriggeringSource triggeringSource,
                                                  @NonNull SessionHolder sessionHolder) {
        if (logger.isTraceEnabled()) {
            logger.trace("wouldExecuteExclusivelyLocally()");
        }
        // Only the policy itself is checked; no specific local dev is required
        Set<Dev> referencedDevAncestors = new TreeSet<>(new IntUniqueComparator());
        // The ancestor set filled by this call is discarded; only the yes or no answer is
        // returned.
        if (couldExecuteLocally(daemonGlobals, policy, null, referencedDevAncestors) == false) {
            return false;
        }
        return true;
    }

}
