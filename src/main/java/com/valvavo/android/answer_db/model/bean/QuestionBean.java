/*
 * Holds one quiz question as read from the question table of AnswerRecordStore.
 */
package com.valvavo.android.answer_db.model.bean;

/** A quiz question: its text, the right answer and the wrong one. */
public class QuestionBean {
    /**
     * Starts at 1 and follows the question's position in the raw question list.
     */
    private int questionId;
    private String desc;
    private String answer;
    /**
     * The wrong choice shown alongside the right one.
     */
    private String errorAnswer;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getErrorAnswer() {
        return errorAnswer;
    }

    public void setErrorAnswer(String errorAnswer) {
        this.errorAnswer = errorAnswer;
    }
}
