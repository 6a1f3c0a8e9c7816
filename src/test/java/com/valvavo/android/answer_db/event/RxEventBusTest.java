/*
 * Checks that observers subscribed by event class get only events of that class and stop receiving
 * once disposed. The answer observer sees the first amount but not the second, which is posted
 * after disposal. The task observer sees nothing, because only answer events are posted.
 */
package com.valvavo.android.answer_db.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class RxEventBusTest {
    @Test
    public void eventReachesObserversOfItsClassOnly() {
        List<String> amounts = new ArrayList<>();
        List<Integer> taskTypes = new ArrayList<>();
        Disposable answers = RxEventBus.getInstance().toObservable(AnswerEvent.class).subscribe(e -> amounts.add(e.getAmount()));
        Disposable tasks = RxEventBus.getInstance().toObservable(TaskEvent.class).subscribe(e -> taskTypes.add(e.getType()));

        RxEventBus.getInstance().post(new AnswerEvent().setType(1).setAmount("1.5"));
        answers.dispose();
        RxEventBus.getInstance().post(new AnswerEvent().setType(1).setAmount("2"));
        tasks.dispose();

        assertEquals(List.of("1.5"), amounts);
        assertEquals(0, taskTypes.size());
    }
}
