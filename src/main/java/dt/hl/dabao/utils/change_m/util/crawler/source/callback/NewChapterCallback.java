/*
 * Callback receiving a list of strings on success, or an error message.
 */
package dt.hl.dabao.utils.change_m.util.crawler.source.callback;

import java.util.List;

public interface NewChapterCallback {
    void onResponse(List<String> responseBody);

    void onError(String errorMsg);
}
