/*
 * Callback giving chapter content with previous and next chapter links, or an error.
 */
package dt.hl.dabao.utils.change_m.util.crawler.source.callback;

public interface ContentCallback {
    void onResponse(String content, String previousChapterLink, String nextChapterLink);

    void onError(String error);
}
