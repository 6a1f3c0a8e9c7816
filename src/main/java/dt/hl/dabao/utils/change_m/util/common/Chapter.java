/*
 * Serializable holder for one chapter's title, link and last update time, all strings.
 */
package dt.hl.dabao.utils.change_m.util.common;

import java.io.Serializable;

public class Chapter implements Serializable {
    public String title; // 章节名称
    public String link; // 章节链接
    public String lastUpdateTime; // 上次更新时间
}
