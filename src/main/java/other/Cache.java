/*
 * Map of at most size entries that drops its oldest-inserted entry whenever a put exceeds that
 * limit.
 */
package other;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cache<K, V> extends LinkedHashMap<K, V>{
	
	private static final long serialVersionUID = -5664879420717301035L;
	
	private final int size;
	
	public Cache(int size) {
		// Capacity size/0.75+1 fits size entries under the default load factor, e.g. 12 gives 17.
		super((int)((size)/0.75f + 1));
		this.size = size;
	}

    @Override
    protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (size() > size)
            return true;
        return false;
    }
    
    @Override
    public final V put(K key, V value) {
    	// A limit of 0 stores nothing.
    	if (size == 0)
    		return null;
    	return super.put(key, value);
    }
    
    public final int getMaximumSize() {
    	return size;
    }
}
