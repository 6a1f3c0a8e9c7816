/*
 * Part of the business SDK stand-in: a section of the common problems: its title and its questions with answers.
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

import java.util.List;

public class QAData {
    public String questionItem;
    public List<DfdrKfConfigChildResListBean> dfdrKfConfigChildResList;

    public static class DfdrKfConfigChildResListBean {
        public String question;
        public String content;
    }
}
