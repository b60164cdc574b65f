/*
 * Passes every observer callback it receives straight to one wrapped
 * MercuryReceiverThreadObserver, with the same arguments in the same order, and adds, drops or
 * reorders nothing. Its only state is that wrapped observer, fixed at construction. It keeps no
 * counters, buffers or locks, so threading and callback order are whatever the caller and the
 * delegate provide. Exceptions thrown by the delegate, checked or not, reach the caller of this
 * wrapper unchanged. Because neither the class nor its methods are final, a subclass can override
 * chosen callbacks and still inherit plain forwarding for all the others.
 */
package z9.drivers.mercury;

import z9.drivers.mercury.mpl.sior_cdb;
import z9.drivers.mercury.mpl.sior_cdd;
import z9.drivers.mercury.mpl.sior_diag;
import z9.drivers.mercury.mpl.sior_idr;
import z9.drivers.mercury.mpl.sior_isr;
import z9.drivers.mercury.mpl.sior_key;
import z9.drivers.mercury.mpl.sior_lsr;
import z9.drivers.mercury.mpl.sior_mr50sr;
import z9.drivers.mercury.mpl.sior_rtsr;
import z9.drivers.mercury.mpl.tagSCPReplyBioAddResult;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatus;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyDualPort;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyNAK;
import z9.drivers.mercury.mpl.tagSCPReplySrAcr;
import z9.drivers.mercury.mpl.tagSCPReplySrArea;
import z9.drivers.mercury.mpl.tagSCPReplySrCp;
import z9.drivers.mercury.mpl.tagSCPReplySrIps;
import z9.drivers.mercury.mpl.tagSCPReplySrIpsPts;
import z9.drivers.mercury.mpl.tagSCPReplySrMp;
import z9.drivers.mercury.mpl.tagSCPReplySrMpg;
import z9.drivers.mercury.mpl.tagSCPReplySrMsp1Drvr;
import z9.drivers.mercury.mpl.tagSCPReplySrSio;
import z9.drivers.mercury.mpl.tagSCPReplySrTv;
import z9.drivers.mercury.mpl.tagSCPReplySrTz;
import z9.drivers.mercury.mpl.tagSCPReplyTranStatus;
import z9.drivers.mercury.mpl.tagSCPReplyUTAGReport;
import z9.drivers.mercury.mpl.tagSioReply;
import z9.drivers.mercury.mpl.tagTypeAcr;
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureCoS;
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureStls;
import z9.drivers.mercury.mpl.tagTypeActivate;
import z9.drivers.mercury.mpl.tagTypeArea;
import z9.drivers.mercury.mpl.tagTypeAsci;
import z9.drivers.mercury.mpl.tagTypeAsset;
import z9.drivers.mercury.mpl.tagTypeAssetI64;
import z9.drivers.mercury.mpl.tagTypeBatchReport;
import z9.drivers.mercury.mpl.tagTypeBio1;
import z9.drivers.mercury.mpl.tagTypeBio1I64;
import z9.drivers.mercury.mpl.tagTypeCardBcd;
import z9.drivers.mercury.mpl.tagTypeCardBin;
import z9.drivers.mercury.mpl.tagTypeCardFull;
import z9.drivers.mercury.mpl.tagTypeCardID;
import z9.drivers.mercury.mpl.tagTypeCoS;
import z9.drivers.mercury.mpl.tagTypeCoSDoor;
import z9.drivers.mercury.mpl.tagTypeDblCardFull;
import z9.drivers.mercury.mpl.tagTypeDblCardID;
import z9.drivers.mercury.mpl.tagTypeHostCardFullPin;
import z9.drivers.mercury.mpl.tagTypeI64CardFull;
import z9.drivers.mercury.mpl.tagTypeI64CardFullIc32;
import z9.drivers.mercury.mpl.tagTypeI64CardID;
import z9.drivers.mercury.mpl.tagTypeMPG;
import z9.drivers.mercury.mpl.tagTypeMpgIps;
import z9.drivers.mercury.mpl.tagTypeOperatingMode;
import z9.drivers.mercury.mpl.tagTypeREX;
import z9.drivers.mercury.mpl.tagTypeSioComm;
import z9.drivers.mercury.mpl.tagTypeSioDiag;
import z9.drivers.mercury.mpl.tagTypeSys;
import z9.drivers.mercury.mpl.tagTypeSysComm;
import z9.drivers.mercury.mpl.tagTypeUseLimit;
import z9.drivers.mercury.mpl.tagTypeUserCmnd;
import z9.drivers.mercury.mpl.tagTypeUserCmndX;
import z9.drivers.mercury.mpl.tagTypeWebActivity;
import z9.obfuscation.Obfuscate;

/**
 * A callback added to the interface without a body must get a forwarding method here before this
 * class compiles again. One added with a default body would compile but run that default, so its
 * events would never reach delegateTo.
 */
@Obfuscate
public class DelegatingMercuryReceiverThreadObserver
  implements MercuryReceiverThreadObserver
{
  /**
   * Final, so it is assigned once, and under Java's final-field rule any thread that receives this
   * object after construction sees the assigned reference. It is never null-checked: a null stored
   * here makes each callback throw NullPointerException at the forwarding call rather than at
   * construction.
   */
  private final MercuryReceiverThreadObserver delegateTo;

  /**
   * The argument becomes the sole receiver for all callbacks. Wrapping an observer that itself
   * forwards back to this instance would recurse on the first callback until the stack overflows.
   */
  public DelegatingMercuryReceiverThreadObserver(MercuryReceiverThreadObserver delegateTo)
  {
    this.delegateTo = delegateTo;
  }

  /**
   * SCP reply callbacks take a reply object, the SCP number and returnVal, and hand them on in
   * that order. This one declares MissingObjectException, so when the delegate throws it the
   * exception leaves this method unchanged; nothing here catches, wraps or logs it.
   */
  public void onSCPReplyCommStatus(tagSCPReplyCommStatus data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplyCommStatus(data, nSCPNumber, returnVal);
  }

  /**
   * There is no throws clause here, so the interface method invoked on delegateTo cannot declare
   * MissingObjectException either. Calling it through the interface type would otherwise need a
   * catch or a throws clause to compile.
   */
  public void onSCPReplyNAK(tagSCPReplyNAK data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyNAK(data, nSCPNumber, returnVal);
  }

  /**
   * data is handed over by reference, not copied, so any change the delegate makes to the reply
   * object is visible to the caller once this returns.
   */
  public void onSCPReplyIDReport(tagSCPReplyIDReport data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplyIDReport(data, nSCPNumber, returnVal);
  }

  /**
   * returnVal is neither inspected nor altered here. A negative or zero value takes the same path
   * as any other, and whatever it means is decided by the delegate.
   */
  public void onSCPReplyUTAGReport(tagSCPReplyUTAGReport data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyUTAGReport(data, nSCPNumber, returnVal);
  }

  /**
   * Forwarding is synchronous: the caller stays inside this method until the delegate's
   * onSCPReplyTranStatus returns or throws.
   */
  public void onSCPReplyTranStatus(tagSCPReplyTranStatus data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplyTranStatus(data, nSCPNumber, returnVal);
  }

  /**
   * nSCPNumber is a short and passes through without a range check, so a negative or out-of-range
   * number reaches the delegate exactly as received.
   */
  public void onSCPReplySrMsp1Drvr(tagSCPReplySrMsp1Drvr data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplySrMsp1Drvr(data, nSCPNumber, returnVal);
  }

  /**
   * Some Sr callbacks declare MissingObjectException (Sio, Mp, Cp, Acr, Tz, Mpg, Area, IpsPts) and
   * some do not (Msp1Drvr, Tv, Ips). Moving a method from one list to the other needs the same
   * change in the interface, because adding or dropping the clause here alone breaks compilation.
   */
  public void onSCPReplySrSio(tagSCPReplySrSio data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrSio(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrMp(tagSCPReplySrMp data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrMp(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrCp(tagSCPReplySrCp data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrCp(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrAcr(tagSCPReplySrAcr data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrAcr(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrTz(tagSCPReplySrTz data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrTz(data, nSCPNumber, returnVal);
  }

  /**
   * Unchecked exceptions from the delegate, such as any RuntimeException, also pass through every
   * method in this class, including those with no throws clause, since none of them catch
   * anything.
   */
  public void onSCPReplySrTv(tagSCPReplySrTv data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplySrTv(data, nSCPNumber, returnVal);
  }

  /**
   * CmndStatus and CmndStatusExt are separate callbacks with separate reply types. This wrapper
   * never routes one to the other, so a delegate must implement both to receive both kinds of
   * reply.
   */
  public void onSCPReplyCmndStatus(tagSCPReplyCmndStatus data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyCmndStatus(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrMpg(tagSCPReplySrMpg data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrMpg(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrArea(tagSCPReplySrArea data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrArea(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrIps(tagSCPReplySrIps data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplySrIps(data, nSCPNumber, returnVal);
  }

  public void onSCPReplySrIpsPts(tagSCPReplySrIpsPts data, short nSCPNumber, int returnVal) throws MissingObjectException
  {
    this.delegateTo.onSCPReplySrIpsPts(data, nSCPNumber, returnVal);
  }

  public void onSCPReplyDualPort(tagSCPReplyDualPort data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyDualPort(data, nSCPNumber, returnVal);
  }

  public void onSCPReplyBioAddResult(tagSCPReplyBioAddResult data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyBioAddResult(data, nSCPNumber, returnVal);
  }

  public void onSCPReplyCmndStatusExt(tagSCPReplyCmndStatusExt data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyCmndStatusExt(data, nSCPNumber, returnVal);
  }

  /**
   * The tagSioReply object arrives through onSCPReplySioReply and stays on that path. It is
   * distinct from the onSioReply callbacks further down, which carry a reply number instead of
   * returnVal.
   */
  public void onSCPReplySioReply(tagSioReply data, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplySioReply(data, nSCPNumber, returnVal);
  }

  /**
   * readField is the same array object the caller holds, not a copy, so writes the delegate makes
   * to its elements are seen by the caller. A null array is forwarded as null.
   */
  public void onSCPReplyUnknown(byte[] readField, short nSCPNumber, int returnVal)
  {
    this.delegateTo.onSCPReplyUnknown(readField, nSCPNumber, returnVal);
  }

  /**
   * Transaction callbacks pass six values after data: ser_num and time as int, then nSCPNumber,
   * source_type, source_number and tran_code as short. Because several share a type, swapping two
   * in a forwarding call would still compile and silently misroute values, so keep the order
   * exactly as in the parameter list.
   */
  public void onTranTypeSys(tagTypeSys data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code)
    throws MissingObjectException
  {
    this.delegateTo.onTranTypeSys(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * For example, passing time where ser_num belongs compiles because both are int, and the
   * delegate would then receive the time value as ser_num.
   */
  public void onTranTypeSysComm(tagTypeSysComm data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeSysComm(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * Since nSCPNumber, source_type, source_number and tran_code are all short, the compiler cannot
   * catch any permutation of these four. Only the order written here delivers each value to its
   * matching parameter.
   */
  public void onTranTypeSioComm(tagTypeSioComm data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeSioComm(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeCardBin(tagTypeCardBin data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeCardBin(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeCardBcd(tagTypeCardBcd data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeCardBcd(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeCardFull(tagTypeCardFull data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeCardFull(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeCardID(tagTypeCardID data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeCardID(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeDblCardFull(tagTypeDblCardFull data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeDblCardFull(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeDblCardID(tagTypeDblCardID data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeDblCardID(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * The I64 variants are distinct callbacks with their own data types. Nothing is converted
   * between onTranTypeI64CardFull and onTranTypeCardFull; each goes only to the delegate method of
   * the same name.
   */
  public void onTranTypeI64CardFull(tagTypeI64CardFull data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeI64CardFull(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeI64CardFullIc32(tagTypeI64CardFullIc32 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeI64CardFullIc32(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * The data object is forwarded by the same reference and is not kept by this wrapper after the
   * call, since no field stores it.
   */
  public void onTranTypeHostCardFullPin(tagTypeHostCardFullPin data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeHostCardFullPin(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeI64CardID(tagTypeI64CardID data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeI64CardID(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeCoS(tagTypeCoS data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeCoS(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeREX(tagTypeREX data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeREX(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeCoSDoor(tagTypeCoSDoor data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeCoSDoor(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeUserCmnd(tagTypeUserCmnd data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeUserCmnd(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeUserCmndX(tagTypeUserCmndX data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeUserCmndX(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeAcr(tagTypeAcr data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeAcr(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeMPG(tagTypeMPG data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeMPG(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeMpgIps(tagTypeMpgIps data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeMpgIps(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeArea(tagTypeArea data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeArea(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeAsset(tagTypeAsset data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeAsset(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeAssetI64(tagTypeAssetI64 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeAssetI64(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeBio1(tagTypeBio1 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeBio1(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeBio1I64(tagTypeBio1I64 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeBio1I64(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeUseLimit(tagTypeUseLimit data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeUseLimit(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeAsci(tagTypeAsci data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeAsci(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeSioDiag(tagTypeSioDiag data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeSioDiag(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeActivate(tagTypeActivate data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeActivate(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * This is the one transaction callback without a data object. Only the six values are forwarded,
   * in the same order the other transaction callbacks use after their data argument.
   */
  public void onTranTypeProcedure(int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeProcedure(ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeOperatingMode(tagTypeOperatingMode data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeOperatingMode(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeWebActivity(tagTypeWebActivity data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeWebActivity(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeBatchReport(tagTypeBatchReport data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeBatchReport(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  public void onTranTypeAcrExtFeatureCoS(tagTypeAcrExtFeatureCoS data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeAcrExtFeatureCoS(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * This is the last transaction callback. Every one of them, from onTranTypeSys to here, declares
   * MissingObjectException, so a delegate may throw it from any transaction handler.
   */
  public void onTranTypeAcrExtFeatureStls(tagTypeAcrExtFeatureStls data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException
  {
    this.delegateTo.onTranTypeAcrExtFeatureStls(data, ser_num, time, nSCPNumber, source_type, source_number, tran_code);
  }

  /**
   * The exception arrives as an argument and is passed on as one. It is not rethrown, logged or
   * inspected, so what follows a thread failure depends entirely on the delegate.
   */
  public void onThreadFailure(Exception e)
  {
    this.delegateTo.onThreadFailure(e);
  }

  /**
   * SIO reply callbacks put nSioReply before nSCPNumber, both short. The SCP number therefore sits
   * last here, second in the SCP reply callbacks and fourth in the transaction callbacks.
   * Reversing the two shorts here would still compile.
   */
  public void onSioReplyAck(short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyAck(nSioReply, nSCPNumber);
  }

  /**
   * Nak, NakLength and NakCommand are three separate callbacks. This wrapper does not merge them,
   * so a delegate sees each one only through its own method.
   */
  public void onSioReplyNak(short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyNak(nSioReply, nSCPNumber);
  }

  public void onSioReplyNakLength(short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyNakLength(nSioReply, nSCPNumber);
  }

  public void onSioReplyNakCommand(short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyNakCommand(nSioReply, nSCPNumber);
  }

  /**
   * From here on, each SIO reply callback carries a typed sior_ object first, followed by the same
   * two shorts as the acknowledgement callbacks above.
   */
  public void onSioReplyIdReport(sior_idr data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyIdReport(data, nSioReply, nSCPNumber);
  }

  public void onSioReplyDiagnosticReport(sior_diag data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyDiagnosticReport(data, nSioReply, nSCPNumber);
  }

  /**
   * None of these SIO callbacks declare MissingObjectException, so a delegate implementation
   * cannot throw it from them.
   */
  public void onSioReplyTamperPower(sior_lsr data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyTamperPower(data, nSioReply, nSCPNumber);
  }

  public void onSioReplyInputPoint(sior_isr data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyInputPoint(data, nSioReply, nSCPNumber);
  }

  public void onSioReplyReaderTamper(sior_rtsr data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyReaderTamper(data, nSioReply, nSCPNumber);
  }

  public void onSioReplyReaderTamperMR50(sior_mr50sr data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyReaderTamperMR50(data, nSioReply, nSCPNumber);
  }

  /**
   * sior_cdb and sior_cdd are different types, so the compiler stops onSioReplyCardBinary and
   * onSioReplyCardBCD from being crossed here.
   */
  public void onSioReplyCardBinary(sior_cdb data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyCardBinary(data, nSioReply, nSCPNumber);
  }

  public void onSioReplyCardBCD(sior_cdd data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyCardBCD(data, nSioReply, nSCPNumber);
  }

  /**
   * This is the last callback. Like every other method it returns nothing, so the wrapper reports
   * no outcome of its own beyond an exception passing through.
   */
  public void onSioReplyKeypad(sior_key data, short nSioReply, short nSCPNumber)
  {
    this.delegateTo.onSioReplyKeypad(data, nSioReply, nSCPNumber);
  }
}
