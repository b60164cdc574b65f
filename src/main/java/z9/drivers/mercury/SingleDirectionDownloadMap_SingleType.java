/*
 * Hands out integers in startAtInt..maxInt and remembers which unid holds each one. putNext
 * normally returns nextInt and counts upward. Once nextInt passes maxInt, or an explicit put may
 * have left gaps, allocation switches to a wrap-around search for the first free number. put
 * records a caller-chosen number, moves nextInt past it and flags that gap use must be rechecked
 * on the next allocation. remove frees a number and recomputes the highest number in use. putNext
 * is not synchronized itself, and putAllNext calls it while holding the instance lock.
 */
package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
class SingleDirectionDownloadMap_SingleType<T extends IntUnique> 
{
	// ************************************************************************
	// ** STATIC
	// ************************************************************************
	private static final Logger	logger = UnobfuscatedLoggerFactory.getLogger(SingleDirectionDownloadMap_SingleType.class,
																			 "z9.drivers.mercury",
																			 "SingleDirectionDownloadMap_SingleType");


    private final int startAtInt;   // the first integer to assign
	/**
	 * Inclusive upper bound of the range.
	 */
	private final int maxInt;
	private final String logPrefix;
	/**
	 * The next number handed out while counting up, without a gap search.
	 */
	private int nextInt;
	/**
	 * When true, each allocation searches for a free number instead of just counting up.
	 */
	private boolean usingHoles;
	/**
	 * Set by put so that the next allocation recounts gaps before choosing a number.
	 */
	private boolean needToCheckUsingHoles;
	/**
	 * Highest number currently held, or -1 when none is.
	 */
	private int maxIntCurrentlyInUse;
	
	// number -> unid
    private final Map<Integer, Integer> intToUnid = new HashMap<Integer, Integer>();
    
    /**
     * The default range is 0 through Integer.MAX_VALUE.
     */
    SingleDirectionDownloadMap_SingleType(String logPrefix) {
        this(logPrefix, 0, Integer.MAX_VALUE);
    }
    
    SingleDirectionDownloadMap_SingleType(String logPrefix, int startAtInt) {
        this(logPrefix, startAtInt, Integer.MAX_VALUE);
    }
    
    SingleDirectionDownloadMap_SingleType(String logPrefix, int startAtInt, int maxInt) {
        this.startAtInt = startAtInt;
        this.maxInt = maxInt;
        this.nextInt = startAtInt;
		this.logPrefix = logPrefix;
		this.usingHoles = false;
		this.needToCheckUsingHoles = false;
		this.maxIntCurrentlyInUse = -1;
    }

	/**
	 * @return The first integer not in use, searching start at the given integer
	 */
	private int findNextHole(int search_start) throws MaxNumberException {
		int currentCandidate;
		// check to see if have hit the full level
		if(intToUnid.size() >= maxInt - startAtInt + 1) {
			throw new MaxNumberException(String.format("intToUnid is full (size check), Size: " + intToUnid.size() + " startAtInt: "+startAtInt+" maxInt: "+maxInt));
		}
		// Searches from search_start up to maxInt, then wraps around to
		// startAtInt..search_start-1.
		for (currentCandidate = search_start; currentCandidate <= maxInt; currentCandidate++) {
			if (! intToUnid.containsKey(currentCandidate))
				return currentCandidate;
		}
		for (currentCandidate= startAtInt; currentCandidate < search_start; currentCandidate++) {
			if (! intToUnid.containsKey(currentCandidate))
				return currentCandidate;
		}
		throw new MaxNumberException(String.format("intToUnid is full (search), Size: " + intToUnid.size() + " startAtInt: "+startAtInt+" maxInt: "+maxInt));
	}
    
    private int getNextNumber() throws MaxNumberException {
		// An explicit put may have moved nextInt past free numbers. Counting keys in
		// startAtInt..nextInt-1 finds a gap when fewer keys are counted than numbers in that span;
		// hole reuse also stays on while any number at or above nextInt is in use.
		if (needToCheckUsingHoles) {
			needToCheckUsingHoles = false;
			usingHoles = false;
			// Need to check to see if there is some gaps in the table now
			int numUsed = 0;
			for (int currentCandidate = startAtInt; currentCandidate < nextInt; currentCandidate++) {
				if (intToUnid.containsKey(currentCandidate))
					numUsed++;
			}
			// Example: startAtInt 0, then put(5) leaves nextInt 6 with one key; 1 < 6 turns gap
			// use on. findNextHole(6) still returns 6, so numbers 0..4 are reused only after the
			// search wraps past maxInt.
			if (numUsed < nextInt - startAtInt || maxIntCurrentlyInUse >= nextInt)
				usingHoles = true;
		}
		
		if (!usingHoles) {
			// Counting up continues until nextInt passes maxInt; then gap search stays on until
			// clear or the next recheck.
			if (nextInt > maxInt) {
				usingHoles = true;
				nextInt = findNextHole(nextInt);
			}
		}
		else
			nextInt = findNextHole(nextInt);
			
		// The post-increment returns the chosen number and leaves nextInt one past it.
		return nextInt++;
    }
    
    /**
     * Frees the given number.
     * @param number The number to be removed
     * @return The unid
     */
    synchronized Integer remove(int number) {
    	Integer unid =  intToUnid.remove(number);
    	// Only removing the current maximum triggers a downward scan for the next highest key, and
    	// the result is -1 if none remains. nextInt is unchanged, so a freed number comes back
    	// only through a gap search.
    	if (maxIntCurrentlyInUse == number) {
    		maxIntCurrentlyInUse = -1;
    		for (int currentCandidate = number - 1; currentCandidate >= startAtInt; currentCandidate--) {
    			if (intToUnid.containsKey(currentCandidate)) {
    				maxIntCurrentlyInUse = currentCandidate;
    				break;
    			}   
    		}
    	}
    	
        return unid;
    }
    
    /**
     * Returns every counter and flag to its value at construction.
     */
    synchronized void clear() {
        intToUnid.clear();
        nextInt = startAtInt;
        usingHoles = false;
        needToCheckUsingHoles = false;
        maxIntCurrentlyInUse = -1;
    }
    
    public synchronized int getMaxKeyInUse() {
    	return maxIntCurrentlyInUse;
    }
    
    public synchronized List<Integer> getAllNumbers() {
        // A sorted copy of the keys, in ascending order.
        List<Integer> result = new ArrayList<Integer>(intToUnid.keySet());
        Collections.sort(result);
        return result;
    }
    
    /**
     * @return Unid associated with the given int from the most recent time that number was assigned.
     */
    public synchronized Integer getUnid(Integer number) {
        return intToUnid.get(number);
    }
    
    protected int putNext(@NonNull T value) throws MaxNumberException {
        int number = getNextNumber();
        int unid = value.getUnid();
        // Values that are not Named are logged with an empty name.
        String name = (value instanceof Named) ? ((Named) value).getName() : "";
        intToUnid.put(number, unid);
		if (logger.isDebugEnabled())
			logger.debug(logPrefix + String.format("Assigning number %d to %s [unid=%d name=%s]", number, value.getClass().getSimpleName(), unid, name));
		if (number > maxIntCurrentlyInUse)
			maxIntCurrentlyInUse = number;
        return number;
    }
    
    public synchronized void putAllNext(Collection<T> collection) throws MaxNumberException {
        for (T value : collection)
            putNext(value);
    }

    public synchronized void put(int number, @NonNull T value) throws MaxNumberException {
        put(number, value.getUnid().intValue());
    }

    public synchronized void put(int number, int unid) throws MaxNumberException {
		if (number > maxInt)
			throw new MaxNumberException(String.format("Assigned number %d exceeds max %d", number, maxInt));
		// A different unid already on this number is logged and then replaced.
		Integer existingUnid = intToUnid.get(number);
		if(existingUnid != null && existingUnid.intValue() != unid) {
			logger.warn(logPrefix + String.format("put: overwriting key %d from unid %d to unid %d -- old unid may have stale reverse mapping",
			                          number, existingUnid, unid));
		}
        intToUnid.put(number, unid);
        // nextInt only moves forward, past the highest number put.
        nextInt = Math.max(nextInt, number+1);
		if (number > maxIntCurrentlyInUse)
			maxIntCurrentlyInUse = number;
		// Makes getNextNumber recount gaps, since this number may have been skipped over.
		needToCheckUsingHoles = true;
    }
}
