/*
 * Callback for an async chapter-list fetch: gets the Chapter list on success or an error message.
 */
package dt.hl.dabao.utils.change_m.util.crawler.source.callback;

import dt.hl.dabao.utils.change_m.util.common.Chapter;

import java.util.List;

public interface ChapterCallback {
    void onResponse(List<Chapter> responseBody);

    void onError(String error);
}
