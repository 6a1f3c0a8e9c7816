/*
 * Holds one row of a common-problems list as five fields with getters and setters and no logic.
 * itemType decides which of the text fields a row uses.
 */
package com.valvavo.android.answer_db.model.bean;

/** A row of the common problems: a category title (item type 2) or a question with its answer. */
public class CommonProblemBean {
    private int itemType;
    /**
     * Used by category title rows, those with item type 2.
     */
    private String categoryName;
    private int catepryPos;
    /**
     * Question rows carry the question here and its answer text in content.
     */
    private String question;
    private String content;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCatepryPos() {
        return catepryPos;
    }

    public void setCatepryPos(int catepryPos) {
        this.catepryPos = catepryPos;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
