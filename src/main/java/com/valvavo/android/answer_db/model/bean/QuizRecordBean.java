/*
 * Holds the single saved quiz-progress row that AnswerRecordStore reads and writes. A null from
 * getQuizRecord means no progress yet.
 */
package com.valvavo.android.answer_db.model.bean;

/** The saved quiz progress: answers given, correct answers and the luck-draw points. */
public class QuizRecordBean {
    /**
     * AnswerRecordStore stores all of these fields in the one quiz_record row with id 1, so saving
     * replaces the previous values.
     */
    private int answerProgress;
    private int totalTrueAnswer;
    private int currentRewardProgress;
    private int nextRewardPos;
    /**
     * Stored as free text; its format is whatever the caller puts in.
     */
    private String saveTime;

    public int getAnswerProgress() {
        return answerProgress;
    }

    public void setAnswerProgress(int answerProgress) {
        this.answerProgress = answerProgress;
    }

    public int getTotalTrueAnswer() {
        return totalTrueAnswer;
    }

    public void setTotalTrueAnswer(int totalTrueAnswer) {
        this.totalTrueAnswer = totalTrueAnswer;
    }

    public int getCurrentRewardProgress() {
        return currentRewardProgress;
    }

    public void setCurrentRewardProgress(int currentRewardProgress) {
        this.currentRewardProgress = currentRewardProgress;
    }

    public int getNextRewardPos() {
        return nextRewardPos;
    }

    public void setNextRewardPos(int nextRewardPos) {
        this.nextRewardPos = nextRewardPos;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
