package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
class DualDirectionDownloadMap_SingleType<T extends IntUnique> extends SingleDirectionDownloadMap_SingleType<T>
{
    protected static final Logger logger = UnobfuscatedLoggerFactory.getLogger(DualDirectionDownloadMap_SingleType.class, "z9.drivers.mercury", "DualDirectionDownloadMap_SingleType");

    /**
     * Map of UNID to integer, the reverse direction of the base map.
     */
    private final Map<Integer,Integer> unidToInt = new HashMap<>();

    private final String logPrefix;
    
    DualDirectionDownloadMap_SingleType(String logPrefix)
    {
        // Keys start at 0 and may go up to Integer.MAX_VALUE.
        this(logPrefix, 0, Integer.MAX_VALUE);
    }
    
    DualDirectionDownloadMap_SingleType(String logPrefix, int startAtInt)
    {
        this(logPrefix, startAtInt, Integer.MAX_VALUE);
    }

    DualDirectionDownloadMap_SingleType(String logPrefix, int startAtInt, int maxInt)
    {
        super(logPrefix, startAtInt, maxInt);
        
        this.logPrefix = logPrefix;
    }
    
    /**
     * @return all UNIDs in the map, sorted ascending
     */
    public synchronized List<Integer> getAllUnids()
    {
        // A copy, so callers may keep or change it without touching the map.
        List<Integer> result = new ArrayList<>(unidToInt.keySet());
        Collections.sort(result);
        return result;
    }
        
    /**
     * Removes the key and its mapped UNID from this map in both directions.
     *
     * @param key key whose mapping is to be removed from the map
     * @return  the UNID previously associated with the key, or {@code null}
     *          if there was no mapping for the key
     */
    @Override
    synchronized Integer remove(int key)
    {
        Integer unid = super.remove(key);
        // If the key was absent, unid is null and removing null is a no-op.
        unidToInt.remove(unid);
        return unid;
    }

    /**
     * Removes all of the mappings from this map.
     * The map will be empty after this call returns.
     */
    @Override
    synchronized void clear()
    {
        super.clear();
        unidToInt.clear();
    }
    
    public synchronized Map<Integer,Integer> getUnidToIntMap()
    {
        // Read-only view backed by the live map, so later changes show through it without the lock
        // being held.
        return Collections.unmodifiableMap(unidToInt);
    }

    public synchronized Integer get(@NonNull T value)
    {
        return unidToInt.get(value.getUnid());
    }
    
    public synchronized Integer getByUnid(Integer unid)
    {
        return unidToInt.get(unid);
    }

    // also updates unidToInt
    @Override
    protected int putNext(@NonNull T value) throws MaxNumberException
    {
        int key = super.putNext(value);
        int unid = value.getUnid();
        unidToInt.put(unid, key);
        return key;
    }

    /**
     * Put a key explicitly (rather than letting putNext take the next available
     * number). Use with care!
     * 
     * @param key
     * @param unid
     * @throws MaxNumberException
     */
    @Override
    public synchronized void put(int key, int unid) throws MaxNumberException
    {
        Integer existingKey = unidToInt.get(unid);
        // Compares Integer with int by unboxing, so equal values do not count as a remap.
        if (existingKey != null && existingKey != key)
        {
            logger.warn(logPrefix + "put: remapping unid " + unid + " from key " + existingKey + " to key " + key);
            super.remove(existingKey);
        }
        // The old key for this UNID has been removed from the base map above; a different UNID held by this key loses its reverse entry.
        Integer oldUnid = getUnid(key);
        if (oldUnid != null && oldUnid != unid)
        {
            unidToInt.remove(oldUnid, key);
        }
        super.put(key, unid);
        unidToInt.put(unid, key);
    }
    
    public synchronized int findOrPutNext(@NonNull T value) throws MaxNumberException
    {
        Integer retval = getByUnid(value.getUnid());
        
        if (retval == null)
        {
            if (logger.isDebugEnabled()) logger.debug(logPrefix + "findOrPutNext: unid=" + value.getUnid() + " not found in map, assigning new number");
            return putNext(value);
        }
        else
        {
            return retval;
        }
    }

    /**
     * The difference between this and put is there's a get first. So if there's
     * an association for the passed in value already, put will overwrite.
     *
     * @param value
     * @param key
     * @return
     * @throws MaxNumberException
     */
    public synchronized int putExact(@NonNull T value, int key) throws MaxNumberException
    {
        if (value == null) throw new NullPointerException("putExact: value is null");
        
        Integer retval = getByUnid(value.getUnid());
        if (retval == null)
        {
            Integer unidforKey = getUnid(key);
            if (unidforKey == null)
            {
                put(key, value.getUnid());
                return key;
            }
            throw new MaxNumberException("putExact: getByUnid returned null, getUnid returned " + unidforKey + ", key=" + key + ", value=" + value);
        }
        else if (retval == key)
        {
            return retval;
        }
        throw new MaxNumberException("putExact: getByUnid returned " + retval + ", key=" + key + ", value=" + value);
    }
}
