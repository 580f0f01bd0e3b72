// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: the
// catalogue's queries. Callbacks come on the main thread.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<DPDrama> list, Map<String, Object> extra);
    }

    /** The dramas with these ids, in the order asked. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    /** Page (from 1) of the dramas played, newest first. */
    void getDramaHistory(int page, DramaCallback callback);

    /** Page (from 1) of count dramas whose title, type or desc holds query (fuzzy) or equals it. */
    void searchDrama(String query, boolean fuzzy, int page, int count, DramaCallback callback);

    /** The draw widget: a vertical pager of the catalogue's dramas. */
    IDPWidget createDraw(DPWidgetDrawParams params);
}
