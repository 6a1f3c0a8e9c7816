/*
 * Exercises the shared record store under Robolectric. Daily records are replaced per day key, and
 * the single quiz record is overwritten on each save. Luck-draw records come back in time order
 * and are removed by time. Statistics are looked up by position, and questions are read from the
 * list shipped with the app.
 */
package com.valvavo.android.answer_db.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvavo.android.answer_db.model.bean.DailyTaskRecordBean;
import com.valvavo.android.answer_db.model.bean.LuckDrawRecordBean;
import com.valvavo.android.answer_db.model.bean.QuestionBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.bean.StatisticalRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerRecordStoreTest {
    private final AnswerRecordStore store = AnswerRecordStore.getInstance();

    @Test
    public void dailyRecordsAreKeptPerDay() {
        DailyTaskRecordBean today = new DailyTaskRecordBean();
        today.setRecordTime("2026-12-24");
        today.setTodayAnswerNum(3);
        // The second save for the same day must win: the read below sees answer count 4 and state
        // 1.
        store.saveDailyRecord(today);
        today.setTodayAnswerNum(4);
        today.setReweard100State(1);
        store.saveDailyRecord(today);

        DailyTaskRecordBean read = store.getDailyRecord("2026-12-24");
        assertEquals(4, read.getTodayAnswerNum());
        assertEquals(1, read.getReweard100State());
        // A day that was never saved reads as null, not as an empty record.
        assertNull(store.getDailyRecord("2026-12-25"));
    }

    @Test
    public void quizRecordIsTheLatestSaved() {
        assertNull(store.getQuizRecord());
        QuizRecordBean record = new QuizRecordBean();
        record.setTotalTrueAnswer(5);
        record.setNextRewardPos(15);
        store.saveQuizRecord(record);
        record.setTotalTrueAnswer(6);
        store.saveQuizRecord(record);
        assertEquals(6, store.getQuizRecord().getTotalTrueAnswer());
        assertEquals(15, store.getQuizRecord().getNextRewardPos());
    }

    @Test
    public void luckDrawRecordsAreOrderedByTimeAndDeletedByTime() {
        // The records are saved out of order, so the read below shows the store sorts by time
        // rather than by insertion.
        for (long time : new long[]{3000L, 1000L, 2000L}) {
            LuckDrawRecordBean record = new LuckDrawRecordBean();
            record.setRecordTime(time);
            record.setRecordType(1);
            store.saveLuckDrawRecord(record);
        }
        store.deleteLuckDrawRecord(2000L);
        List<LuckDrawRecordBean> records = store.getLuckDrawRecords();
        assertEquals(2, records.size());
        assertEquals(1000L, records.get(0).getRecordTime());
        assertEquals(3000L, records.get(1).getRecordTime());
    }

    @Test
    public void statisticsAreReportedOncePerPosition() {
        assertNull(store.getStatisticalRecord(200002L));
        store.saveStatisticalRecord(new StatisticalRecordBean().setRecordSubjectPos(200002L).setIsWitdrawSuccess(true));
        assertTrue(store.getStatisticalRecord(200002L).getIsWitdrawSuccess());
    }

    @Test
    public void questionsComeFromTheShippedList() {
        List<QuestionBean> questions = store.getQuestions();
        assertTrue(questions.size() > 1);
        // Expects the first shipped question's answer to be 北京, so reordering or editing the
        // shipped list breaks this check.
        assertEquals("北京", questions.get(0).getAnswer());
    }
}
