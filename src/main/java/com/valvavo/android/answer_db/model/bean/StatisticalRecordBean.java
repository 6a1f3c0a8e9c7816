/*
 * Holds flags for one subject position marking which events were already reported. Setters return
 * this, so a record can be built in one chained expression. AnswerRecordStore stores the whole
 * bean as Gson JSON, so these field names are the JSON keys. Renaming a field makes previously
 * saved records come back with that flag at its default, false.
 */
package com.valvavo.android.answer_db.model.bean;

/** What was already reported for one subject position, so each event is reported once. */
public class StatisticalRecordBean {
    /**
     * The key of statistical_record, and it is also stored inside the JSON.
     */
    private long recordSubjectPos;
    /**
     * Every flag starts false in a new bean. Once a flag is set and the bean saved, later reads
     * for the same position see it set.
     */
    private boolean show;
    private boolean isTrue;
    private boolean isFalse;
    private boolean isClick;
    private boolean isDialogShow;
    private boolean isSeeVideo;
    /**
     * Together with isWitdrawSuccess, tracks the withdraw steps for this position separately from
     * the answer flags above.
     */
    private boolean isWithdrawClick;
    private boolean isWitdrawSuccess;

    public long getRecordSubjectPos() {
        return recordSubjectPos;
    }

    public StatisticalRecordBean setRecordSubjectPos(long recordSubjectPos) {
        this.recordSubjectPos = recordSubjectPos;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public StatisticalRecordBean setShow(boolean show) {
        this.show = show;
        return this;
    }

    public boolean getIsTrue() {
        return isTrue;
    }

    public StatisticalRecordBean setIsTrue(boolean isTrue) {
        this.isTrue = isTrue;
        return this;
    }

    public boolean getIsFalse() {
        return isFalse;
    }

    public StatisticalRecordBean setIsFalse(boolean isFalse) {
        this.isFalse = isFalse;
        return this;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public StatisticalRecordBean setIsClick(boolean isClick) {
        this.isClick = isClick;
        return this;
    }

    public boolean getIsDialogShow() {
        return isDialogShow;
    }

    public StatisticalRecordBean setIsDialogShow(boolean isDialogShow) {
        this.isDialogShow = isDialogShow;
        return this;
    }

    public boolean getIsSeeVideo() {
        return isSeeVideo;
    }

    public StatisticalRecordBean setIsSeeVideo(boolean isSeeVideo) {
        this.isSeeVideo = isSeeVideo;
        return this;
    }

    public boolean getIsWithdrawClick() {
        return isWithdrawClick;
    }

    public StatisticalRecordBean setIsWithdrawClick(boolean isWithdrawClick) {
        this.isWithdrawClick = isWithdrawClick;
        return this;
    }

    public boolean getIsWitdrawSuccess() {
        return isWitdrawSuccess;
    }

    public StatisticalRecordBean setIsWitdrawSuccess(boolean isWitdrawSuccess) {
        this.isWitdrawSuccess = isWitdrawSuccess;
        return this;
    }
}
