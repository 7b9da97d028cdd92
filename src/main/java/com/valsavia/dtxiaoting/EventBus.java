/*
 * Process-wide event bus: callers post any object to one shared relay, and each subscriber
 * receives only later events of the class it asked for.
 */
package com.valsavia.dtxiaoting;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import io.reactivex.Observable;

public class EventBus {

    public static volatile EventBus instance;
    /**
     * Serialized so post may be called from several threads at once without overlapping emissions.
     */
    public final Relay<Object> relay = PublishRelay.create().toSerialized();

    public EventBus() {}

    public static class SingletonHolder {
        public static final EventBus INSTANCE = new EventBus();

        public static EventBus getInstance() {
            return INSTANCE;
        }
    }
    public static EventBus getInstance(){
        if(instance== null){
            synchronized (EventBus.class){
                if(instance==null){
                    // The first caller stores the holder's instance in the volatile field; later
                    // calls skip the lock.
                    instance = SingletonHolder.getInstance();
                }
            }
        }
        return instance;
    }
    public void post(Object event){
        relay.accept(event);
    }
    public <T> Observable<T>observeType(Class<T> eventType){
        // ofType filters and casts, so observeType(String.class) skips a posted Integer.
        return relay.ofType(eventType);
    }
}
