package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Logger;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

import z9.db.DbFacade;
import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.access.AccessTransaction;
import z9.drivers.access.DoorAccessTransaction;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;
import z9.om.cred.CredCommandBehavior;
import z9.om.cred.CredPresentation;
import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.cred.priv.Priv;
import z9.om.cred.priv.PrivBinding;
import z9.om.cred.priv.PrivExclusion;
import z9.om.cred.priv.PrivType;
import z9.om.credholder.CredHolder;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.sched.Sched;
import z9.util.Logging;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.CredRef;
import z9.xml.DevRef;
import z9.xml.DoorAccessPrivRef;
import z9.xml.SchedRef;

/**
 * Converts a credential into Mercury controller command lines: the card record command (8304) and
 * the use limit command (3323). Both are built as space-separated positional text, so the order of
 * appended fields is part of the format.
 */
@Obfuscate
public final class Domain2Mercury {

  private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(
      Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

  /**
   * Builds one 8304 card record for the credential. It throws UnconvertableDomainObjectException
   * for a commandOnly credential, a PIN longer than maxPinLength, more than one PrivExclusion, an
   * exclusion bound to a device, or a card number outside 0..MAX_CARD_NUMBER. A null card number
   * throws IllegalArgumentException.
   */
  public static String toMercuryCommand(int scpId,
      DownloadMap dlMap,
      Cred cred,
      @NonNull BigInteger cardNumber,
      boolean isInsert,
      String timezone,
      Boolean ignoreDaylightSavings,
      Map<String, Integer> credReaderLanguageIDMap,
      int panelDefaultLangIndex,
      String defaultSystemLanguage,
      int maxPinLength,
      int numAccessLevelParams)
          throws UnconvertableDomainObjectException {
    StringBuilder b = new StringBuilder();

    DoorAccessModifiers doorAccessModifiers = DoorAccessTransaction.getDoorAccessModifiers(cred);

    CredPresentation credPresentation = CredPresentation.SINGLE;
    CredCommandBehavior commandBehavior = cred.getCommandBehavior(credPresentation);
    if (commandBehavior.getCommandOnly() != null && commandBehavior.getCommandOnly()) {
      throw new UnconvertableDomainObjectException(String.format("commandOnly for %s", new CredRef(cred)));
    }

    // Flag bits are ORed together. For example, an enabled credential on insert with no modifiers
    // gives 1|2|0x20|0x40 = 0x63 = 99. The 0x20 and 0x40 bits are always set.
    int flags = 0;
    boolean isEnabled = false;
    if (DoorAccessTransaction.isEnabledIncludingCredHolder(cred)) {
      flags |= 1; // enable_flag
      isEnabled = true;
    }
    if (doorAccessModifiers.getExtDoorTime() != null && doorAccessModifiers.getExtDoorTime()) {
      flags |= 8; // ext_open_flag
    }
    if (doorAccessModifiers.getConfirmingPinExempt() != null && doorAccessModifiers.getConfirmingPinExempt()) {
      flags |= 0x10; // two_man_exempt
    }
    if (doorAccessModifiers.getApbExempt() != null && doorAccessModifiers.getApbExempt()) {
      flags |= 4; // apb_flag
    }

    // Check if emergencyStaticStateLockedExempt is true
    boolean hasOverrideCredential = false;
    if (doorAccessModifiers.getEmergencyStaticStateLockedExempt() != null && 
        doorAccessModifiers.getEmergencyStaticStateLockedExempt()) {
      hasOverrideCredential = true;
      if (logger.isDebugEnabled()) {
        logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
            + ": has emergencyStaticStateLockedExempt=true, will add FFRM_FLD_ACCESSFLGS");
      }
    }

    if (isInsert) {
      flags |= 2; // re_use_noval
    }
    flags |= 0x20; // all_zones_flag
    flags |= 0x40; // reserved_flag

    if (cardNumber == null) {
      throw new IllegalArgumentException(String.format("No card_number was assigned to %s", new CredRef(cred)));
    }
    // The card number must lie in 0..MAX_CARD_NUMBER inclusive; otherwise the else branch at the
    // end throws. It is sent through longValue().
    if (cardNumber.compareTo(MercuryDriver.MAX_CARD_NUMBER) <= 0
        && cardNumber.compareTo(BigInteger.valueOf(0)) >= 0) {
      BigInteger issue_code = DbFacade.getIssueCode(
          cred);
      String pin = NullSafe.nullToBlank(DbFacade.getPin(cred));
      // The length is checked before the PIN may be cleared below, so a PIN that is too long fails
      // even for a disabled credential.
      if (pin.length() > maxPinLength) {
        throw new UnconvertableDomainObjectException(String.format("pin length %s out of range (max %d digits) for %s",
            pin.length(), maxPinLength, new CredRef(cred)));
      }
      // A disabled credential whose PIN is not on the card drops its PIN when
      // another enabled door credential of the same cred holder has a PIN
      // that is not on its card either.
      if (!isEnabled && (pin.length() > 0)
          && (!DbFacade.isPinOnCred(cred))) {
        boolean clearPin = false;
        CredHolder credholder = cred.getCredHolder();
        if (credholder != null) {
          Collection<Cred> credssOnHolder = credholder.getCreds();
          for (Cred childCred : credssOnHolder) {
            // Matching is by unid, so the credential itself is never counted as "another"
            // credential.
            if (NullSafe.equals(childCred.getUnid(), cred.getUnid())) {
              // This is the cred we are processing, not another
              // credential for the same cred holder.
              continue;
            }
            if (!MercuryDriver.isDoorCred(childCred)) {
              continue;
            }

            // Only credentials with a card number or a unique PIN count.
            if (!MercuryDriver.hasCredNum(childCred) && !MercuryDriver.hasUniquePin(childCred)) {
              continue;
            }
            if (!DoorAccessTransaction.isEnabledIncludingCredHolder(childCred)) {
              continue;
            }
            // The other credential has a PIN that is not on its card.
            String childcredpin = NullSafe.nullToBlank(DbFacade.getPin(childCred));
            if (childcredpin.length() > 0 && !DbFacade.isPinOnCred(childCred)) {
              clearPin = true;
              break;
            }
          }
        }
        if (clearPin) {
          // Only the PIN in this command is blanked; the stored PIN is not touched.
          pin = "";
        }
      }
      // Fixed header: command 8304, 0, scpId, flags, card number, issue code (0 when none) and the
      // PIN in double quotes.
      b.append(
          String.format("%d %d %d %d %s %d \"%s\"",
              8304,
              0,
              scpId,
              flags,
              cardNumber.longValue(),
              (issue_code == null) ? 0 : issue_code,
              pin));

      // Access Level Precision schedules, one per door (ACR) number.

      Set<Integer> doorAccessPrivNumbersForCommandSet = new HashSet<>();

      // One slot per ACR number 0..63. A value of 0 means no precision schedule for that door. All
      // 64 slots are always appended, in index order.
      int alvl_prec[] = new int[64];

      // At most one exclusion is allowed, because the vacation fields below hold a single period.
      if (DbFacade.getPrivExclusions(cred).size() > 1) {
        throw new UnconvertableDomainObjectException("More than one PrivExclusion not supported");
      }

      boolean credHasCommandAuthority = false;

      for (PrivBinding pb : DbFacade.getPrivBindings(cred)) {
        if (pb.getDevAsDoorAccessPriv() != null) {
          Dev dev = pb.getDevAsDoorAccessPriv();
          if (dev.getDevType() == DevType.DOOR) {
            Integer doorNumber = dlMap.doorNumbers.getByUnid(dev.getUnid());
            if (doorNumber != null) {
              // ACR numbers outside 0..63 would overflow alvl_prec, so these bindings are skipped.
              if (doorNumber < 0 || doorNumber >= 64) {
                logger.warn(Logging.logPrefix(cred) + new DevRef(
                    dev) + " used for Precision Inclusion PrivBinding for "
                    + new CredRef(cred) + " has too large an ACR number "
                    + doorNumber);
                continue;
              }

              // A binding that is not yet effective, or that expires before the fixed cutoff,
              // cannot be expressed here and is skipped instead of being sent without its dates.
              if (pb.getEffective() != null && pb.getEffective().after(new java.util.Date())) {
                logger.warn(Logging.logPrefix(cred) + "Effective not supported for Precision Inclusion PrivBinding for "
                        + new CredRef(cred));
                continue;
              } else if (pb.getExpires() != null && pb.getExpires().before(new java.util.Date(2_000_000_000_000L))) {
                logger.warn(Logging.logPrefix(cred) + "Expires not supported for Precision Inclusion PrivBinding for "
                        + new CredRef(cred));
                continue;
              }

              // With no schedule restriction, schedule 1 is used. A null value below marks a
              // schedule that could not be resolved.
              Integer scheduleNumber = 1;
              if (pb.getSchedRestriction() != null && !pb.getSchedRestriction().isEmpty()) {
                if (pb.getSchedRestriction().getInvert()) {
                  logger.warn(Logging.logPrefix(cred)
                      + "Inverted Schedule Restrictions not supported for Precision Inclusion PrivBinding for "
                      + new CredRef(cred));
                  continue;
                }
                if (pb.getSchedRestriction().getLevel() != null) {
                  logger.warn(Logging.logPrefix(cred)
                      + "Leveled Schedule Restrictions not supported for Precision Inclusion PrivBinding for "
                      + new CredRef(cred));
                  continue;
                }

                Sched sched = pb.getSchedRestriction().getSched();
                if (sched != null) {
                  // Reset to null so that an unmapped schedule, or a multi-level one
                  // (singleSchedNum throws), falls into the warning branch and is skipped.
                  scheduleNumber = null;
                  try {
                    scheduleNumber = dlMap.singleSchedNum(sched.getUnid());

                    // Check if sched is in dlMap
                    if (scheduleNumber == null) {
                      logger.warn(Logging.logPrefix(cred) + "Unknown Sched (not in map): " + new SchedRef(
                          sched) + " while processing Precision Inclusion PrivBinding for Cred");
                    }
                  } catch (IllegalArgumentException ex) {
                    logger.warn(Logging.logPrefix(cred)
                        + "Multi-level Sched not supported for Precision Inclusion PrivBinding for Cred  "
                        + new SchedRef(sched));
                  }
                }
              }
              if (scheduleNumber != null) {
                // Still there must be no more than one Access Level
                // Precision PrivBinding for any ACR
                if (alvl_prec[doorNumber] == 0) {
                  alvl_prec[doorNumber] = scheduleNumber;

                  continue;
                } else {
                  logger.warn(Logging.logPrefix(cred) + "More than one Precision Inclusion PrivBinding for "
                      + new DevRef(
                          dev)
                      + " exists for "
                      + new CredRef(cred));
                  continue;
                }
              } else {
                logger.warn(Logging.logPrefix(cred)
                    + "Unable to find Controller Schedule for Precision Inclusion PrivBinding for "
                    + new CredRef(cred));
                continue;
              }
            }
          }
        } else {
          Priv priv = pb.getPriv();
          if (priv == null) {
            logger.warn(Logging.logPrefix(cred) + "Null Priv in PrivBinding");
            continue;
          }

          // This is checked before the DOOR type filter so keypad command privileges are recorded
          // even though they add no access level. It drives user_level[0].
          if (priv.getPrivType() == PrivType.KEYPAD_COMMAND) {
            credHasCommandAuthority = true;
          }

          if (priv.getPrivType() != PrivType.DOOR) {
            continue;
          }

          if (pb.getEffective() != null && pb.getEffective().after(new java.util.Date())) {
            logger.warn(Logging.logPrefix(cred) + "Effective not supported for PrivBinding");
            continue;
          } else if (pb.getExpires() != null && pb.getExpires().before(new java.util.Date(2_000_000_000_000L))) {
            logger.warn(Logging.logPrefix(cred) + "Expires not supported for PrivBinding");
            continue;
          }
          if (pb.getSchedRestriction() != null && !pb.getSchedRestriction().isEmpty()) {
            logger.warn(Logging.logPrefix(cred) + "SchedRestriction not supported for PrivBinding");
            continue;
          }

          DoorAccessPriv doorAccessPriv = ObjectModel.proxySafeCast(priv, DoorAccessPriv.class);
          // The numbers go into a set to remove duplicates, then they are sorted, so the lowest
          // numbers fill the parameter slots first.
          Integer doorAccessPrivNumber = dlMap.accessLevelNumbers.get(doorAccessPriv);
          if (doorAccessPrivNumber == null) {
            logger.info(
                Logging.logPrefix(cred) + String.format("%s: no doorAccessPrivNumber for %s", new CredRef(cred),
                    new DoorAccessPrivRef(doorAccessPriv)));
            continue;
          }
          doorAccessPrivNumbersForCommandSet.add(doorAccessPrivNumber);
        }
      }
      List<Integer> doorAccessPrivNumbersForCommand = new ArrayList<>(doorAccessPrivNumbersForCommandSet);
      Collections.sort(doorAccessPrivNumbersForCommand);

      // Pad/truncate to exactly 'numAccessLevelParams' using the doorAccessPrivNumbers.
      // Outer loop: Parameter slots (index 0 to numAccessLevelParams-1)
      // Inner logic: Pulls from doorAccessPrivNumbers if available, otherwise pads with 0
      
      for (int i = 0; i < numAccessLevelParams; i++) {
          int doorAccessPrivNumber;
          if (i < doorAccessPrivNumbersForCommand.size()) {
              doorAccessPrivNumber = doorAccessPrivNumbersForCommand.get(i);
          } else {
              doorAccessPrivNumber = 0; // Padding
          }
          b.append(String.format(" %d", doorAccessPrivNumber));
      }

      // Warn about access level numbers beyond the first 32
      for (int i = 32; i < doorAccessPrivNumbersForCommand.size(); i++) {
        int doorAccessPrivNumber = doorAccessPrivNumbersForCommand.get(i);
        logger.warn(Logging.logPrefix(cred)
            + String.format("doorAccessPrivNumber %d being skipped because the total number of access levels exceeds %d",
                doorAccessPrivNumber, 32));
      }

      int apb_loc = 0;
      // 255 is the same value the use limit command sends for no limit.
      int use_count = 255;
      int act_time;
      java.util.Date effective = AccessTransaction.getEffective(cred);
      // A null effective date is sent as 0 and a null expires as 2000000000. Otherwise both are
      // converted to controller local time using timezone and ignoreDaylightSavings.
      if (effective == null) {
        act_time = 0;
      } else {
        act_time = MercuryUtil.toMercuryLocalTime(effective, timezone, ignoreDaylightSavings);
      }

      int dact_time;
      java.util.Date expires = AccessTransaction.getExpires(cred);
      if (expires == null) {
        dact_time = 2000000000;
      } else {
        dact_time = MercuryUtil.toMercuryLocalTime(expires, timezone, ignoreDaylightSavings);
      }

      // A PrivExclusion is sent as a vacation period: its first day counted
      // from 1900-01-01 and its length in days.
      int vac_date = 0;
      int vac_days = 0;

      for (PrivExclusion pe : DbFacade.getPrivExclusions(cred)) {
        if (pe.getDevAsDoorAccessPriv() != null) {
          throw new UnconvertableDomainObjectException("PrivExclusion with a DevAsDoorAccessPriv not supported");
        }

        if (pe.getEffective() != null && pe.getExpires() != null) {
          DateTime peEffective = new DateTime(pe.getEffective());
          // Each date is reduced to its calendar day and rebuilt at midnight UTC, so daysBetween
          // counts whole days regardless of time of day or DST. For example, effective 1900-01-11
          // gives vac_date 10, and effective the 1st with expires the 4th gives vac_days 3.
          // Without both dates, both values stay 0.
          DateTime peEffectiveUTC = new DateTime(peEffective.getYear(),
              peEffective.getMonthOfYear(),
              peEffective.getDayOfMonth(),
              0,
              0,
              0,
              DateTimeZone.UTC);
          DateTime mercuryEpoch = new DateTime(1900, 1, 1, 0, 0, 0, DateTimeZone.UTC);
          vac_date = Days.daysBetween(mercuryEpoch, peEffectiveUTC).getDays();
          DateTime pExpires = new DateTime(pe.getExpires());
          DateTime pExpiresUTC = new DateTime(pExpires.getYear(),
              pExpires.getMonthOfYear(),
              pExpires.getDayOfMonth(),
              0,
              0,
              0,
              DateTimeZone.UTC);
          vac_days = Days.daysBetween(peEffectiveUTC, pExpiresUTC).getDays();
          // If expires is before effective, the length is clamped to 0 and vac_date is still sent.
          if (vac_days < 0) {
            logger.warn(
                Logging.logPrefix(cred) + "PrivExclusion effective after expires for: "
                    + new CredRef(cred));
            vac_days = 0;
          }
        }
      }

      int temp_date = 0;
      int temp_days = 0;
      int user_level[] = new int[8];

      int asset_group = 0;

      // Positional tail: these 8 values, then 8 user_level values, 64 alvl_prec values,
      // asset_group, an optional language index and an optional access flag.
      b.append(String.format(
          " %d %d %d %d %d %d %d %d",
          apb_loc,
          use_count,
          act_time,
          dact_time,
          vac_date,
          vac_days,
          temp_date,
          temp_days));

      if (credHasCommandAuthority) {
        user_level[0] = 1;
      } else {
        user_level[0] = 0;
      }
      for (int i = 0; i < user_level.length; i++) {
        b.append(String.format(" %d", user_level[i]));
      }

      for (int i = 0; i < alvl_prec.length; i++) {
        b.append(String.format(" %d", alvl_prec[i]));
      }

      b.append(String.format(" %d", asset_group));

      // Add the Mercury text table index for the cred's language, or for the
      // system default language when the cred sets none
      if (credReaderLanguageIDMap != null && defaultSystemLanguage != null) {
        int merclanguageIdx = -1;
        // The language index is appended only when the map holds more than one language and the
        // chosen language maps to an index.
        if (credReaderLanguageIDMap.size() > 1) {
          if (DbFacade.getLanguage(cred) != null) { // If the Cred explicitly sets the language
            Integer z9languageIdex = credReaderLanguageIDMap.get(DbFacade.getLanguage(cred));
            if (z9languageIdex != null) {
              merclanguageIdx = MercuryDriver.getMercTextTableIndexForController(
                  z9languageIdex,
                  panelDefaultLangIndex);
            }
          } else { // Cred doesn't set the language, so use the system default
            Integer z9languageIdex = credReaderLanguageIDMap.get(defaultSystemLanguage);
            if (z9languageIdex != null) {
              merclanguageIdx = MercuryDriver.getMercTextTableIndexForController(
                  z9languageIdex,
                  panelDefaultLangIndex);
            }
          }
        }
        if (merclanguageIdx != -1) {
          // Sent as two hex digits, for example index 5 becomes " 0x05".
          b.append(String.format(" 0x%02x", merclanguageIdx));
        }
        // Note: not handling case of missing or empty credReaderLanguageIDMap in this object
      }

      // Add FFRM_FLD_ACCESSFLGS=1 if credential has emergencyStaticStateLockedExempt
      if (hasOverrideCredential) {
        // When present, this is always the last token of the command.
        b.append(" 1");
        if (logger.isDebugEnabled()) {
          logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
              + ": Added FFRM_FLD_ACCESSFLGS=1 for override credential");
        }
      }

      return b.toString();
    } else {
      throw new UnconvertableDomainObjectException(
          String.format("Assigned card_number %d out of range for %s", cardNumber, new CredRef(cred)));
    }
  }

  /**
   * Builds the controller command that sets a credential's use limit, or
   * returns null when no command needs to be sent.
   */

  public static String toMercuryCommand_SetUseLimit(
      int scpId,
      @NonNull Cred cred,
      @NonNull BigInteger cardNumber,
      @CheckForNull Integer prevUseLimit,
      boolean isInsert)
          throws UnconvertableDomainObjectException {
    // With no session, the configured use limit is compared and sent as is.
    return toMercuryCommand_SetUseLimit(scpId, cred, cardNumber, prevUseLimit, isInsert, null);
  }

  /**
   * Builds the controller command that sets a credential's use limit, or
   * returns null when no command needs to be sent.
   * <p>
   * When a Session is provided and a use limit is configured, the current useCount from the
   * credential's CredStateRecord is used instead of the configured limit.
   * </p>
   */
  public static String toMercuryCommand_SetUseLimit(
      int scpId,
      @NonNull Cred cred,
      @NonNull BigInteger cardNumber,
      @CheckForNull Integer prevUseLimit,
      boolean isInsert,
      @CheckForNull org.hibernate.Session session)
          throws UnconvertableDomainObjectException {
    StringBuilder b = new StringBuilder();

    DoorAccessModifiers doorAccessModifiers = DoorAccessTransaction.getDoorAccessModifiers(cred);

    // Prefer the current useCount from CredState over the configured limit
    Integer useLimit = doorAccessModifiers.getUseLimit();
    Integer effectiveUseCount = useLimit;
    
    // The stored useCount is looked up only when a limit is configured. If several records match,
    // only the first is read.
    if (useLimit != null && session != null) {
      try {
        // Query CredState for this credential to get actual useCount
        java.util.List<z9.om.cred.state.CredStateRecord> credStateRecords = 
            session.createQuery("from CredStateRecord csr where csr.cred = :cred")
            .setParameter("cred", cred)
            .list();
        
        if (!credStateRecords.isEmpty()) {
          z9.om.cred.state.CredStateRecord credStateRecord = credStateRecords.get(0);
          Integer currentUseCount = credStateRecord.getCredState().getUseCount();
          
          // If CredState has a useCount, use that instead of the configured limit
          if (currentUseCount != null) {
            effectiveUseCount = currentUseCount;
            if (logger.isDebugEnabled()) {
              logger.debug(Logging.logPrefix(cred) + new CredRef(cred) +
                  ": using current use count " + currentUseCount +
                  " instead of configured limit " + useLimit);
            }
          }
        }
      } catch (Exception e) {
        logger.warn(Logging.logPrefix(cred) + "Failed to retrieve CredStateRecord for use count: " + e.getMessage());
      }
    }
    
    // Use effectiveUseCount throughout, not the configured useLimit
    useLimit = effectiveUseCount;

    if (logger.isDebugEnabled()) {
      logger.debug(Logging.logPrefix(cred) + new CredRef(cred) + ": useLimit: " + useLimit + ", prevUseLimit: " + prevUseLimit);
    }

    // Only send the use limit when it changed or on insert
    if (!NullSafe.equals(useLimit, prevUseLimit) || isInsert) {
      // An insert with no limit now and none before needs no command.
      if (useLimit == null && prevUseLimit == null && isInsert) {
        if (logger.isDebugEnabled()) {
          logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
              + ": useLimit unchanged (null), isInsert, not setting use limit");
        }
        return null;
      }
      if (logger.isDebugEnabled()) {
        logger.debug(Logging.logPrefix(cred) + new CredRef(cred) + ": useLimit: " + useLimit + ", prevUseLimit: " + prevUseLimit
            + ", isInsert: " + isInsert);
      }
      // Throws IllegalArgumentException for a null card number, just like toMercuryCommand.
      if (cardNumber == null) {
        throw new IllegalArgumentException(String.format("No card_number was assigned to %s", new CredRef(cred)));
      }
      if (cardNumber.compareTo(MercuryDriver.MAX_CARD_NUMBER) <= 0
          && cardNumber.compareTo(BigInteger.valueOf(0)) >= 0) {
        int use_count;
        // Clamping: null becomes 255 (unlimited), negative values become 0, and anything above 254
        // becomes 254. For example, 300 is sent as 254. 255 stays reserved for unlimited.
        if (useLimit == null) {
          if (logger.isDebugEnabled()) {
            logger.debug(
                Logging.logPrefix(cred) + new CredRef(cred) + ": useLimit: null setting to UNLIMITED_USE_COUNT (255)");
          }
          use_count = 255;
        } else if (useLimit < 0) {
          logger.warn(
              Logging.logPrefix(cred)
                  + "useLimit=" + useLimit + " < 0 for " + new CredRef(cred) + ", setting use_count to 0");
          use_count = 0;
        } else if (useLimit > 254) {
          logger.warn(
              Logging.logPrefix(cred)
                  + "useLimit=" + useLimit + " > 254 for " + new CredRef(cred)
                  + ", setting use_count to 254");
          use_count = 254;
        } else {
          if (logger.isDebugEnabled()) {
            logger.debug(Logging.logPrefix(cred) + "useLimit=use_count=" + useLimit + " for " + new CredRef(cred));
          }
          use_count = useLimit;
        }

        // Format: command 3323, scpId, card number and use count.
        b.append(
            String.format("%d %d %d %d",
                3323,
                scpId,
                cardNumber.longValue(),
                use_count));

        return b.toString();
      } else {
        throw new UnconvertableDomainObjectException(
            String.format("Assigned card_number %d out of range for %s", cardNumber, new CredRef(cred)));
      }

    }
    if (logger.isDebugEnabled()) {
      logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
          + ": useLimit unchanged, !isInsert, not setting use limit");
    }
    // A null return means there is nothing to send.
    return null;
  }
}
