/*
 * Callback for chapter content that also reports the paid flag, title and neighbouring links, or
 * an error.
 */
package dt.hl.dabao.utils.change_m.util.crawler.source.callback;

public interface ContentBCallback {
    void onResponse(Boolean isFeeChapter, String content, String title, String previousChapterLink, String nextChapterLink);

    void onError(String errorMsg);
}
