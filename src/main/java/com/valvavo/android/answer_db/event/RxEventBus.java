package com.valvavo.android.answer_db.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The app's event bus on RxJava2: post an event, and every observer of its class receives it. */
public class RxEventBus {
    private static final RxEventBus INSTANCE = new RxEventBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
