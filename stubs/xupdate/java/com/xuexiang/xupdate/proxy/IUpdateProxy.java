// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: one update run, as
// its checker and prompter see it.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    String getUrl();

    /** The check is over (whatever came of it). */
    void onAfterCheck();

    /** A new version was found: prompt for it. */
    void findNewVersion(UpdateEntity updateEntity);

    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void backgroundDownload();

    void cancelDownload();

    void recycle();
}
