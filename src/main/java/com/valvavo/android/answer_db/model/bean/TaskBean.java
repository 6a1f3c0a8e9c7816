/*
 * Holds one task entry of the task tab as plain fields with getters and setters and no logic.
 */
package com.valvavo.android.answer_db.model.bean;

/** A task of the task tab: its type, name, reward and progress. */
public class TaskBean {
    private int taskId;
    private int taskType;
    private String taskName;
    /**
     * A float, so fractional rewards are possible.
     */
    private float taskReward;
    /**
     * Nothing here keeps the current progress within 0 and totalProgress; callers set both values.
     */
    private int curretnProgress;
    private int totalProgress;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public float getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(float taskReward) {
        this.taskReward = taskReward;
    }

    public int getCurretnProgress() {
        return curretnProgress;
    }

    public void setCurretnProgress(int curretnProgress) {
        this.curretnProgress = curretnProgress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }
}
