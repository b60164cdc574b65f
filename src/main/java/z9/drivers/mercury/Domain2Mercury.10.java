package z9.drivers.mercury;
import java.util.Set;

import org.apache.logging.log4j.Logger;

import z9.db.DbFacade;
import z9.drivers.access.RestrictionEvaluator;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.actions.DevActionParams;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.ActivityStateRestriction;
import z9.om.dev.state.ArmingReadyState;
import z9.om.dev.state.ArmingReadyStateRestriction;
import z9.om.dev.state.ArmingState;
import z9.om.dev.state.ArmingStateRestriction;
import z9.om.dev.state.CommState;
import z9.om.dev.state.CommStateRestriction;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.MaskingState;
import z9.om.dev.state.MaskingStateRestriction;
import z9.om.dev.state.PowerState;
import z9.om.dev.state.PowerStateRestriction;
import z9.om.dev.state.SecurityState;
import z9.om.dev.state.SecurityStateRestriction;
import z9.om.dev.state.SupervisionState;
import z9.om.dev.state.SupervisionStateRestriction;
import z9.om.dev.state.TamperState;
import z9.om.dev.state.TamperStateRestriction;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.policy.DelayPolicyAction;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.Policy;
import z9.om.policy.SchedPolicyCondition;
import z9.om.policy.expression.DevExpressionType;
import z9.om.sched.Sched;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.DevRef;
import z9.xml.PolicyRef;
import z9.xml.SchedRef;
import z9.xml.SensorRef;

@Obfuscate
final public class Domain2Mercury
{
  private final static Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury",
                                                                          "Domain2Mercury");

  /**
   * These three uses are handled as APB areas. CONTROLLED_AREA_INTRUSION_ONLY is handled
   * separately as an IPS group.
   */
  static boolean isAccessControlControlledArea(DevUse devUse)
  {
    return devUse == DevUse.CONTROLLED_AREA_ACCESS_CONTROL_ONLY
           || devUse == DevUse.CONTROLLED_AREA_LOCAL
           || devUse == DevUse.CONTROLLED_AREA_GLOBAL;
  }


  /**
   * Turns a controlled-area action into a procedure action string. It returns null when nothing
   * applies, and each skipped case is logged.
   */
  static String toControlledAreaProcedureAction(ScpState state, int proc_id, int action_prefix, Dev parentDev,
                                                DevActionType doAction, DevActionParams params, Policy policy)
  {
    if ((parentDev.getDevType() == DevType.CONTROLLED_AREA)
        || (parentDev.getDevType() == DevType.DEV_GROUP)){
      Set<ControlledArea> controlledAreas = DbFacade.getDevOrMembers(parentDev, DevType.CONTROLLED_AREA);
      // Returns a command for the first enabled area that has a number. With a DEV_GROUP, any
      // later members are never reached. Disabled areas and areas that produce no command fall
      // through to the next one. If no area matches, the method returns null.
      for (ControlledArea controlledArea : controlledAreas) {
        if(!controlledArea.getEnabled()) continue;
        DevUse devUse = controlledArea.getDevUse();
        if(isAccessControlControlledArea(devUse)){
          Integer apbAreaId = state.dlMap.apbAreaNumbers.get(controlledArea);
          if( apbAreaId != null){

            // Any action other than ACCESS_CONTROL_DISABLE counts as enable here, including the
            // arm and disarm types.
            int cmdCode =
            ( doAction == DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_DISABLE)
              ? 1  // disable
              : 2;  // enable

            return ScpCommands.actionSpec(state.scpId, proc_id, 17, action_prefix,
                                          0, apbAreaId, cmdCode, 0);
          }
          else
            logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea APB Action for " + String.valueOf(new DevRef(parentDev)) + " that is not an APB Area");
        }
        else if(devUse == DevUse.CONTROLLED_AREA_INTRUSION_ONLY){
          Integer ipsGroupId = state.dlMap.ipsGroupNumbers.get(controlledArea);
          if( ipsGroupId != null){

            int cmdCode;
            int cmdArg1;
            switch (doAction) {
              case CONTROLLED_AREA_ARM_AWAY:
                cmdCode = 2;  // arm
                cmdArg1 = 1;  // away mode
                break;
              case CONTROLLED_AREA_ARM_STAY:
                cmdCode = 2;  // arm
                cmdArg1 = 2;  // stay mode
                break;
              case CONTROLLED_AREA_ARM_INSTANT:
                cmdCode = 2;  // arm
                cmdArg1 = 3;  // instant mode
                break;
              case CONTROLLED_AREA_DISARM:
                cmdCode = 1;  // disarm
                cmdArg1 = 0;  // unused
                break;
              // An unmatched action leaves cmdCode at 0, so no command is returned and the loop
              // moves on to the next area.
              default:
                cmdCode = 0;  // unused
                cmdArg1 = 0;  // unused
                logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea APB Action for " + String.valueOf(new DevRef(parentDev)) + " invalid action " + doAction);
                break;
            }

            if(cmdCode > 0){
              return ScpCommands.actionSpec(state.scpId, proc_id, 23, action_prefix,
                                            0, ipsGroupId, cmdCode, cmdArg1, 0, 0);
            }
          }
          else
            logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea APB Action for " + String.valueOf(new DevRef(parentDev)) + " that is not an IPS Group");
        }
        else{
          logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea Action for " + String.valueOf(new DevRef(parentDev)) + " of unsupported DevUse " + devUse);
        }
      }
    }
    else{
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea Action for " + String.valueOf(new DevRef(parentDev)) + " of unsupported Type " + parentDev.getDevType());
    }
    return null;
  }



  /**
   * Only a SPECIFIC expression that resolves to a single device is converted. Every other case is
   * logged and returns null.
   */
  static String toProcedureAction(ScpState state,
                                  int proc_id, int action_prefix,
                                  Policy policy, DevActionPolicyAction devaction)
  {
    if (NullSafe.equals(devaction.getDevExpression().getType(), DevExpressionType.SPECIFIC)){
      DevActionType actionType = devaction.getDevActionType();
      Dev dev = RestrictionEvaluator.getSingleSpecificDev(devaction.getDevExpression().getGeneralDevRestriction());
      if(dev != null){
        switch(actionType){
          case DOOR_MOMENTARY_UNLOCK:
          case DOOR_MODE_CHANGE:
          case DOOR_HELD_MASK:
          case DOOR_FORCED_MASK:
          case DOOR_FORCED_UNMASK:
          case DOOR_HELD_UNMASK:
            return toDoorProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy);

          case SENSOR_MASK:
          case SENSOR_UNMASK:
            return toSensorProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy);

          case ACTUATOR_ACTIVATE:
          case ACTUATOR_DEACTIVATE:
          case ACTUATOR_PULSE:
          case ACTUATOR_REPEATING_PULSE:
            // The actuator path takes the policy name, not the Policy.
            return toActuatorProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy.getName());

          case CONTROLLED_AREA_ARM_AWAY:
          case CONTROLLED_AREA_ARM_STAY:
          case CONTROLLED_AREA_ARM_INSTANT:
          case CONTROLLED_AREA_DISARM:
          case CONTROLLED_AREA_ACCESS_CONTROL_ENABLE:
          case CONTROLLED_AREA_ACCESS_CONTROL_DISABLE:
            return toControlledAreaProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy);

          default:
            logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring unsupported Action with Type " + devaction.getDevActionType());
            break;
        }
      }
      else{
        logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Action with non single specific dev restriction");
      }
    }
    else{
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Action with non single specific dev restriction");
    }

    return null;
  }



  /**
   * The delay is sent in seconds, derived as millis / 1000.
   */
  static String toProcedureAction(ScpState state,
                                  int proc_id, int action_prefix,
                                  DelayPolicyAction delayAction)
  {
    return ScpCommands.actionSpec(state.scpId, proc_id, 127, action_prefix, delayAction.getDelayMillis() / 1000);
  }



  static String toSchedTrigger(ScpState state,
                               int trigger_id,
                               SchedPolicyCondition schedCondition,
                               int proc_id,
                               int proc_command,
                               boolean oppositeCondition, Policy policy)
  {
    int transition;
    Sched sched = schedCondition.getSchedRestriction().getSched();
    if (sched == null) {
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Schedule Condition with no Schedule in the ScheduleRestriction.");
      return null;
    }

    Integer schedNumber = null;
    // A multi-level schedule makes singleSchedNum throw IllegalArgumentException. That is reported
    // and skipped rather than passed on. A null result means the schedule has no number.
    try {
      schedNumber = state.dlMap.singleSchedNum(sched.getUnid());
    } catch (IllegalArgumentException e) {
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Schedule Condition for " + String.valueOf(new SchedRef(sched)) + " which is a multi-level schedule");
      return null;
    }
    if (schedNumber == null) {
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Schedule Condition for " + String.valueOf(new SchedRef(sched)) + " unable to determine mercury ID");
      return null;
    } else{
      // Transition is 1 when exactly one of oppositeCondition and the restriction's invert is set,
      // and 2 when both or neither are set, so the two flags cancel each other out.
      if (oppositeCondition) {
        transition = (schedCondition.getSchedRestriction().getInvert()) ? 2 : 1;
      } else {
        transition = (schedCondition.getSchedRestriction().getInvert()) ? 1 : 2;
      }
      // Bit mask from the transition: transition 1 gives codeMap 2 and transition 2 gives 4.
      // Math.pow returns a double, and the cast is exact for these small powers.
      final int codeMap = (int)Math.pow(2, transition);

      return ScpCommands.triggerSpec_noVarsOrArgs(state.scpId, trigger_id, proc_command, proc_id,
                                                  15, schedNumber, 12,
                                                  codeMap, 1);
    }
  }

  /**
   * Only the first state in the restriction is read, and any others are ignored. Invert flips the
   * result. A null or empty restriction, or a first value that is neither ARMED nor DISARMED,
   * gives null.
   */
  static ArmingState getSingleArmingState(ArmingStateRestriction restriction)
  {
    if(restriction != null && !restriction.isEmpty()){
      ArmingState ret = null;
      ArmingState e = restriction.getArmingStates().iterator().next();
      if(NullSafe.equals(e, ArmingState.ARMED)){
        if(restriction.getInvert()){
          ret = ArmingState.DISARMED;
        }
        else{
          ret = ArmingState.ARMED;
        }
      }
      else if(NullSafe.equals(e, ArmingState.DISARMED)){
        if(restriction.getInvert()){
          ret = ArmingState.ARMED;
        }
        else{
          ret = ArmingState.DISARMED;
        }
      }

      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * Only the first state is read, and invert flips it. A null or empty restriction, or an
   * unmatched value, gives null.
   */
  static SecurityState getSingleSecurityState(SecurityStateRestriction restriction)
  {
    if(restriction != null && !restriction.isEmpty()){
      SecurityState ret = null;
      SecurityState e = restriction.getSecurityStates().iterator().next();
      if(NullSafe.equals(e, SecurityState.ALARM)){
        if(restriction.getInvert()){
          ret = SecurityState.SECURE;
        }
        else{
          ret = SecurityState.ALARM;
        }
      }
      else if(NullSafe.equals(e, SecurityState.SECURE) || NullSafe.equals(e, SecurityState.ALARM_CANCELLED)){
        if(restriction.getInvert()){
          ret = SecurityState.ALARM;
        }
        else{
          ret = SecurityState.SECURE;
        }
      }

      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * Only the first state is read, and invert flips it. A null or empty restriction, or an
   * unmatched value, gives null.
   */
  static ArmingReadyState getSingleArmingReadyState(ArmingReadyStateRestriction restriction)
  {
    if(restriction != null && !restriction.isEmpty()){
      ArmingReadyState ret = null;
      ArmingReadyState e = restriction.getArmingReadyStates().iterator().next();
      if(NullSafe.equals(e, ArmingReadyState.READY)){
        if(restriction.getInvert()){
          ret = ArmingReadyState.NOT_READY;
        }
        else{
          ret = ArmingReadyState.READY;
        }
      }
      else if(NullSafe.equals(e, ArmingReadyState.NOT_READY)){
        if(restriction.getInvert()){
          ret = ArmingReadyState.READY;
        }
        else{
          ret = ArmingReadyState.NOT_READY;
        }
      }

      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Only the first state is read. Invert is applied first, then
   * oppositeCondition flips the result again, so setting both gives back the stated value.
   */
  static ActivityState singleActivityState(ActivityStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      ActivityState ret = null;
      ActivityState e = restriction.getActivityStates().iterator().next();
      if(NullSafe.equals(e, ActivityState.ACTIVE)){
        if(restriction.getInvert()){
          ret = ActivityState.INACTIVE;
        }
        else{
          ret = ActivityState.ACTIVE;
        }
      }
      else if (NullSafe.equals(e, ActivityState.INACTIVE)) {
        if (restriction.getInvert()) {
          ret = ActivityState.ACTIVE;
        }
        else {
          ret = ActivityState.INACTIVE;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == ActivityState.INACTIVE)
          ret = ActivityState.ACTIVE;
        else
          ret = ActivityState.INACTIVE;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Any first value other than NORMAL, including null, counts as
   * FAULT. oppositeCondition flips the result after invert.
   */
  static SupervisionState singleSupervisionState(SupervisionStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      SupervisionState ret = null;
      SupervisionState e = restriction.getSupervisionStates().iterator().next();
      if(NullSafe.equals(e, SupervisionState.NORMAL)){
        if(restriction.getInvert()){
          ret = SupervisionState.FAULT;
        }
        else{
          ret = SupervisionState.NORMAL;
        }
      }
      else{
        if(restriction.getInvert()){
          ret = SupervisionState.NORMAL;
        }
        else{ // must be fault
          ret = SupervisionState.FAULT;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == SupervisionState.NORMAL)
          ret = SupervisionState.FAULT;
        else
          ret = SupervisionState.NORMAL;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Only OFFLINE and ONLINE are recognised, and anything else
   * gives null. oppositeCondition flips the result after invert.
   */
  static CommState singleCommState(CommStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      CommState ret = null;
      CommState e = restriction.getCommStates().iterator().next();
      if(NullSafe.equals(e, CommState.OFFLINE)){
        if(restriction.getInvert()){
          ret = CommState.ONLINE;
        }
        else{
          ret = CommState.OFFLINE;
        }
      }
      else if(NullSafe.equals(e, CommState.ONLINE)){
        if(restriction.getInvert()){
          ret = CommState.OFFLINE;
        }
        else{
          ret = CommState.ONLINE;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == CommState.ONLINE)
          ret = CommState.OFFLINE;
        else
          ret = CommState.ONLINE;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. There is no oppositeCondition flip here, only invert.
   */
  static MaskingState singleMaskingState(MaskingStateRestriction restriction)
  {
    if(!restriction.isEmpty()){
      MaskingState e = restriction.getMaskingStates().iterator().next();
      if(NullSafe.equals(e, MaskingState.MASKED)){
        if(restriction.getInvert()){
          return MaskingState.UNMASKED;
        }
        else{
          return MaskingState.MASKED;
        }
      }
      else if(NullSafe.equals(e, MaskingState.UNMASKED)){
        if(restriction.getInvert()){
          return MaskingState.MASKED;
        }
        else{
          return MaskingState.UNMASKED;
        }
      }
    }
    return null;
  }


  /**
   * The restriction must not be null. Any first value other than NORMAL, including null, counts as
   * TAMPER. oppositeCondition flips the result after invert.
   */
  static TamperState singleTamperState(TamperStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      TamperState ret = null;
      TamperState e = restriction.getTamperStates().iterator().next();
      if(NullSafe.equals(e, TamperState.NORMAL)){
        if(restriction.getInvert()){
          ret = TamperState.TAMPER;
        }
        else{
          ret = TamperState.NORMAL;
        }
      }
      else{
        if(restriction.getInvert()){
          ret = TamperState.NORMAL;
        }
        else{ // must be tamper
          ret = TamperState.TAMPER;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == TamperState.TAMPER)
          ret = TamperState.NORMAL;
        else
          ret = TamperState.TAMPER;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Any first value other than PRIMARY_POWER, including null,
   * counts as OFF_PRIMARY_POWER. oppositeCondition flips the result after invert.
   */
  static PowerState singlePowerState(PowerStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      PowerState ret = null;
      PowerState e = restriction.getPowerStates().iterator().next();
      if(NullSafe.equals(e, PowerState.PRIMARY_POWER)){
        if(restriction.getInvert()){
          ret = PowerState.OFF_PRIMARY_POWER;
        }
        else{
          ret = PowerState.PRIMARY_POWER;
        }
      }
      else{
        if(restriction.getInvert()){
          ret = PowerState.PRIMARY_POWER;
        }
        else{ // must be off primary power
          ret = PowerState.OFF_PRIMARY_POWER;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == PowerState.PRIMARY_POWER)
          ret = PowerState.OFF_PRIMARY_POWER;
        else
          ret = PowerState.PRIMARY_POWER;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * Builds a trigger for a door contact from its PRIMARY aspect state. It returns null, with a
   * warning, when the aspect, the parent door number or the state cannot be used.
   */
  static String toDoorContactTrigger(ScpState state,
                                     int trigger_id,
                                     DevAspectStatePolicyCondition devAspectCondition,
                                     int proc_id,
                                     int proc_command,
                                     int schedNumber,
                                     Sensor doorContact,
                                     boolean oppositeCondition,
                                     Policy policy)
  {
    if(devAspectCondition.getDevAspect() != DevAspect.PRIMARY){
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Sensor (DoorContact) DevAspectStatePolicyCondition for " + String.valueOf(new SensorRef(doorContact))
                          + " with invalid configuration - non PRIMARY dev aspect");
      return null;
    }

    Integer doorNumber = null;
    // The ACR number comes from the contact's logical parent, which must be a Door with a number
    // in doorNumbers.
    Dev logicalParent = doorContact.getLogicalParent();
    if(logicalParent != null && logicalParent.getDevType() == DevType.DOOR){
      Door door = ObjectModel.proxySafeCast(logicalParent, Door.class);
      doorNumber = state.dlMap.doorNumbers.get(door);
    }
    if(doorNumber == null){
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Sensor (DoorContact) DevAspectStatePolicyCondition for " + String.valueOf(new SensorRef(doorContact))
                         + " with invalid configuration - can't find parent ACR number");
      return null;
    }

    int codeMap = 0;
    String triggerArguments = "0 0 0 0";

    // Activity takes precedence, then supervision, then comm state. Only the first restriction
    // that gives a non-null state shapes the trigger. Each of the three restrictions must be
    // non-null, because the single* helpers dereference it.
    ActivityState activyState = singleActivityState(devAspectCondition.getActivityStateRestriction(), oppositeCondition);
    if(activyState != null){
      if(activyState == ActivityState.ACTIVE){
        // Active and inactive use the same codeMap (8). Only the first trigger argument tells them
        // apart.
        codeMap = (int)Math.pow(2, 3);
        triggerArguments = "6 0 0 0";
      }
      else{
        codeMap = (int) Math.pow(2, 3);
        triggerArguments = "5 0 0 0";
      }
    }

    else{
      SupervisionState supervisionState = singleSupervisionState(devAspectCondition.getSupervisionStateRestriction(), oppositeCondition);
      if(supervisionState != null){
        if (supervisionState == SupervisionState.NORMAL) {
          codeMap = (int)Math.pow(2, 3);
          triggerArguments = "0 0 0 0";
        }
        else{
          // Fault uses codeMap 32 and keeps the all-zero trigger arguments.
          codeMap = (int)Math.pow(2, 5);
        }
      }
      else{
        CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
        if (NullSafe.equals(commState, CommState.OFFLINE)) {
          codeMap = (int)Math.pow(2, 2);
        }
        else if (NullSafe.equals(commState, CommState.ONLINE)) {
          // Online sets three bits: 8 | 16 | 32 = 56.
          codeMap = (int)Math.pow(2, 3) |
                    (int)Math.pow(2, 4) |
                    (int)Math.pow(2, 5);
        }
      }
    }

    // codeMap stays 0 when no restriction gives a state. In that case no command is built and null
    // is returned.
    if (codeMap != 0) {
      return ScpCommands.assembleCommand(117, 0, state.scpId,
                                         trigger_id, proc_command, proc_id,
                                         11, doorNumber,
                                         9, codeMap,
                                         schedNumber, "0 0 0 0", triggerArguments);
    }
    else{
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Sensor (DoorContact) DevAspectStatePolicyCondition for " + String.valueOf(new SensorRef(doorContact))
                         + " with invalid configuration");
      return null;
    }
  }

}
