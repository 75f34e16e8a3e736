package utility;

import java.util.HashMap;
import java.util.Map;

import lambdas.handlers.CrashHandler;

/**
 * Random utility functions that doesn't fit anywhere else
 */
public final class Utility {

    /**
     * Starts each runnable in its own thread and waits until all of them have finished
     * @param crasher Handler called if waiting for a thread fails
     * @param runnables Tasks to run
     */
    public final static void startInThreadsAndWait(CrashHandler crasher, Runnable... runnables){
        final int length = runnables.length;
        final Thread[] threads = new Thread[length];

        for(int i = 0;i < length;i++){
            Thread t = new Thread(runnables[i]);
            t.start();
            threads[i] = t;
        }
        
        for(int i = 0;i < length;i++){
            try{
                threads[i].join();
            } catch(Exception exc) {
                crasher.crash(exc);
                return;
            }
        }
    }
    
    /**
     * Returns the key to a value stored in a HashMap
     * @param <K> Key type
     * @param <V> Value type
     * @param map Map to search in
     * @param value Value to search for
     * @return The first key mapped to the value, or null if none is found
     */
    public final static <K, V> K keyToValue(HashMap<K, V> map, V value){
        for(Map.Entry<K, V> entry: map.entrySet()){
            // A null value stored in the map throws NullPointerException here; iteration order of
            // a HashMap is unspecified, so with duplicate values "first" is arbitrary.
            if(entry.getValue().equals(value)){
                return entry.getKey();
            }
        }
        
        return null;
    }
    
}
