/*
 * Keeps the app's persistent state in one SQLite file with five tables and converts rows to and
 * from the bean classes. A shared instance comes from getInstance. The file and its tables are
 * created on first use, and the question table is filled at that moment from a raw resource. Quiz
 * progress is one fixed row; daily and statistics records are one row per key, replaced on save;
 * luck-draw records are appended and read back in time order. Nested objects are stored as Gson
 * JSON text.
 */
package com.valvavo.android.answer_db.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.valvavo.android.answer_db.AppApplication;
import com.valvavo.android.answer_db.model.bean.DailyTaskRecordBean;
import com.valvavo.android.answer_db.model.bean.LuckDrawRecordBean;
import com.valvavo.android.answer_db.model.bean.QuestionBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.bean.StatisticalRecordBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;

/**
 * The app's records in SQLite: the quiz progress, one record per day, the luck-draw records, the
 * reported statistics per subject position and the quiz questions.
 */
public class AnswerRecordStore extends SQLiteOpenHelper {
    private static AnswerRecordStore instance;
    /**
     * One Gson instance serves all JSON conversion here: the question list, red_task and the
     * statistics beans.
     */
    private final Gson gson = new Gson();
    private final Context context;

    private AnswerRecordStore(Context context) {
        // The file is answer_records.db at version 1. onCreate runs only when the file has not
        // been created before, and existing files keep their tables.
        super(context, "answer_records.db", null, 1);
        this.context = context;
    }

    /** The store of the running application (a new application, as after a restart, opens its own). */
    public static synchronized AnswerRecordStore getInstance() {
        // Synchronized, so two threads never build two instances at once. The instance is rebuilt
        // whenever the application context it was made with differs from AppApplication's current
        // one.
        if (instance == null || instance.context != AppApplication.getContext()) {
            instance = new AnswerRecordStore(AppApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The code reads and writes only id 1, so this table holds a single row.
        db.execSQL("CREATE TABLE quiz_record (id INTEGER PRIMARY KEY, answer_progress INTEGER, total_true_answer INTEGER,"
                + " current_reward_progress INTEGER, next_reward_pos INTEGER, save_time TEXT)");
        // Keyed by the day string, so each day has one row.
        db.execSQL("CREATE TABLE daily_record (record_time TEXT PRIMARY KEY, today_answer_num INTEGER,"
                + " reweard100_state INTEGER, reweard200_state INTEGER)");
        // The AUTOINCREMENT id gives a fixed order among records with the same record_time.
        db.execSQL("CREATE TABLE luck_draw_record (id INTEGER PRIMARY KEY AUTOINCREMENT, record_time INTEGER, record_type INTEGER,"
                + " reward_pos INTEGER, reward_expire INTEGER, reward_id INTEGER, reward_type INTEGER, reward_value TEXT, red_task TEXT)");
        // Each subject position maps to one JSON text of a whole StatisticalRecordBean.
        db.execSQL("CREATE TABLE statistical_record (record_subject_pos INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE question (question_id INTEGER PRIMARY KEY, description TEXT, answer TEXT, error_answer TEXT)");
        // Runs during creation, and getQuestions opens the database through getReadableDatabase,
        // so a new database has its questions before the first getQuestions returns.
        loadQuestions(db);
    }

    /** Fills the question table from the app's question list (question, right answer, wrong answer). */
    private void loadQuestions(SQLiteDatabase db) {
        try (InputStream in = context.getResources().openRawResource(R.raw.quiz_questions)) {
            // The resource is read as a JSON array of string arrays. Each row gives question text,
            // right answer and wrong answer at indexes 0, 1 and 2, and a row with fewer than three
            // entries throws.
            String[][] rows = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), String[][].class);
            for (int i = 0; i < rows.length; i++) {
                // Ids are 1-based list positions: the first row becomes question_id 1, the tenth
                // becomes 10. Values are bound as parameters, so quotes in the text need no
                // escaping.
                db.execSQL("INSERT INTO question (question_id, description, answer, error_answer) VALUES (?, ?, ?, ?)",
                        new Object[]{i + 1, rows[i][0], rows[i][1], rows[i][2]});
            }
        } catch (IOException e) {
            // The IOException becomes an unchecked exception, so the call that opened the database
            // throws instead of going on with no questions.
            throw new IllegalStateException("question list unreadable", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The saved quiz progress, or null before the first answer. */
    public QuizRecordBean getQuizRecord() {
        // The getInt and getString indexes below rely on the column order of this SELECT.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT answer_progress, total_true_answer, current_reward_progress,"
                + " next_reward_pos, save_time FROM quiz_record WHERE id = 1", null)) {
            // No row yet, as on a fresh install, gives null, which callers must handle.
            if (!c.moveToFirst()) {
                return null;
            }
            QuizRecordBean record = new QuizRecordBean();
            record.setAnswerProgress(c.getInt(0));
            record.setTotalTrueAnswer(c.getInt(1));
            record.setCurrentRewardProgress(c.getInt(2));
            record.setNextRewardPos(c.getInt(3));
            record.setSaveTime(c.getString(4));
            return record;
        }
    }

    public void saveQuizRecord(QuizRecordBean record) {
        ContentValues values = new ContentValues();
        // Always writing id 1 with CONFLICT_REPLACE overwrites the previous progress instead of
        // adding a row.
        values.put("id", 1);
        values.put("answer_progress", record.getAnswerProgress());
        values.put("total_true_answer", record.getTotalTrueAnswer());
        values.put("current_reward_progress", record.getCurrentRewardProgress());
        values.put("next_reward_pos", record.getNextRewardPos());
        values.put("save_time", record.getSaveTime());
        getWritableDatabase().insertWithOnConflict("quiz_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record of the given yyyy-MM-dd day, or null when nothing was recorded that day. */
    public DailyTaskRecordBean getDailyRecord(String day) {
        // Exact string match: the day must use the same yyyy-MM-dd form it was saved with, or no
        // row is found.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT today_answer_num, reweard100_state, reweard200_state"
                + " FROM daily_record WHERE record_time = ?", new String[]{day})) {
            if (!c.moveToFirst()) {
                return null;
            }
            DailyTaskRecordBean record = new DailyTaskRecordBean();
            // Taken from the argument, because the SELECT does not return the day.
            record.setRecordTime(day);
            record.setTodayAnswerNum(c.getInt(0));
            record.setReweard100State(c.getInt(1));
            record.setReweard200State(c.getInt(2));
            return record;
        }
    }

    public void saveDailyRecord(DailyTaskRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("record_time", record.getRecordTime());
        values.put("today_answer_num", record.getTodayAnswerNum());
        values.put("reweard100_state", record.getReweard100State());
        values.put("reweard200_state", record.getReweard200State());
        // Replacing on the record_time key makes this an insert-or-update for that day.
        getWritableDatabase().insertWithOnConflict("daily_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The luck-draw records, oldest first. */
    public List<LuckDrawRecordBean> getLuckDrawRecords() {
        List<LuckDrawRecordBean> records = new ArrayList<>();
        // Sorting by record_time, then id, puts records saved in the same millisecond in insertion
        // order.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT record_time, record_type, reward_pos, reward_expire, reward_id,"
                + " reward_type, reward_value, red_task FROM luck_draw_record ORDER BY record_time, id", null)) {
            while (c.moveToNext()) {
                LuckDrawRecordBean record = new LuckDrawRecordBean();
                record.setRecordTime(c.getLong(0));
                record.setRecordType(c.getInt(1));
                record.setRewardPos(c.getInt(2));
                record.setRewardExpire(c.getInt(3));
                record.setRewardId(c.getInt(4));
                record.setRewardType(c.getInt(5));
                record.setRewardValue(c.getString(6));
                // Gson returns null for a NULL column, so records saved without a task keep
                // redTask null.
                record.setRedTask(gson.fromJson(c.getString(7), LocalRedTask.class));
                records.add(record);
            }
        }
        return records;
    }

    public void saveLuckDrawRecord(LuckDrawRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("record_time", record.getRecordTime());
        values.put("record_type", record.getRecordType());
        values.put("reward_pos", record.getRewardPos());
        values.put("reward_expire", record.getRewardExpire());
        values.put("reward_id", record.getRewardId());
        values.put("reward_type", record.getRewardType());
        values.put("reward_value", record.getRewardValue());
        // A missing task is stored as SQL NULL.
        values.put("red_task", record.getRedTask() == null ? null : gson.toJson(record.getRedTask()));
        // A plain insert, so every save adds a new row even when the record_time is already
        // present.
        getWritableDatabase().insert("luck_draw_record", null, values);
    }

    public void deleteLuckDrawRecord(long recordTime) {
        // Removes every record whose record_time equals the value, so all records saved in that
        // same millisecond go together.
        getWritableDatabase().delete("luck_draw_record", "record_time = ?", new String[]{String.valueOf(recordTime)});
    }

    /** Records the draw chance that a luck-draw withdrawal of the given amount gives. */
    public void recordLuckDrawWithdraw(int amount) {
        LuckDrawRecordBean record = new LuckDrawRecordBean();
        record.setRecordTime(System.currentTimeMillis());
        // Type 1 marks a draw chance. The other reward fields stay 0 and the task stays null, so
        // an amount of 20 saves a type 1 row with reward_value 20 as text.
        record.setRecordType(1);
        record.setRewardValue(String.valueOf(amount));
        saveLuckDrawRecord(record);
    }

    /** What was reported for the subject position, or null when nothing was. */
    public StatisticalRecordBean getStatisticalRecord(long recordSubjectPos) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM statistical_record WHERE record_subject_pos = ?",
                new String[]{String.valueOf(recordSubjectPos)})) {
            // The bean is rebuilt from the stored JSON, including its recordSubjectPos.
            return c.moveToFirst() ? gson.fromJson(c.getString(0), StatisticalRecordBean.class) : null;
        }
    }

    public void saveStatisticalRecord(StatisticalRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("record_subject_pos", record.getRecordSubjectPos());
        // The whole bean, key included, goes into json. CONFLICT_REPLACE on the key replaces
        // whatever was saved before for that position.
        values.put("json", gson.toJson(record));
        getWritableDatabase().insertWithOnConflict("statistical_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The quiz questions in their order. */
    public List<QuestionBean> getQuestions() {
        List<QuestionBean> questions = new ArrayList<>();
        // Ordered by question_id, which follows the order of the raw question list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT question_id, description, answer, error_answer FROM question ORDER BY question_id", null)) {
            while (c.moveToNext()) {
                QuestionBean question = new QuestionBean();
                question.setQuestionId(c.getInt(0));
                question.setDesc(c.getString(1));
                question.setAnswer(c.getString(2));
                question.setErrorAnswer(c.getString(3));
                questions.add(question);
            }
        }
        return questions;
    }
}
