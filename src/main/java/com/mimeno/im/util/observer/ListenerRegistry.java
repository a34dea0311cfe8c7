/*
 * Keeps one process-wide map from a string key to a listener and passes a data object and flag to
 * every registered listener. Registering under a key that is already taken replaces the old
 * listener, so each key holds at most one.
 */
package com.mimeno.im.util.observer;

import java.util.HashMap;
import java.util.Iterator;

public class ListenerRegistry {

    private HashMap<String, OnChangeListener>  listeners = null;

    private ListenerRegistry()
    {
        listeners =new HashMap<String, OnChangeListener>();
    }

    private static class SingletonHolder
    {
        private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }

    public static ListenerRegistry getInstance()
    {
        return ListenerRegistry.SingletonHolder.INSTANCE;
    }

    public void register(String key,OnChangeListener listener)
    {
        OnChangeListener listener2= listeners.get(key);
        if (listener2 == null)
        {
            listeners.put(key, listener);
        }
        else
        {
            listeners.remove(key);
            listeners.put(key, listener);
        }
    }

    public void unregister(String key,OnChangeListener  listener2)
    {
        OnChangeListener listener= listeners.get(key);
        if (listener != null)
        {
            listeners.remove(key);
        }
    }

    public boolean containsListener(String key)
    {
        return (listeners != null && listeners.containsKey(key));
    }

    public void notifyListeners(Object data , int flag)
    {
        // Iterates the live key set, so an onChange that registers or unregisters a listener
        // changes the HashMap mid-loop and makes the iterator throw
        // ConcurrentModificationException.
        Iterator it = listeners.keySet().iterator();
        while(it.hasNext()){
            String key = (String) it.next();
            (listeners.get(key)).onChange(data, flag);
        }
    }
}
