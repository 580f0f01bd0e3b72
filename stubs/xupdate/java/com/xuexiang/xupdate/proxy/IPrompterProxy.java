// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: what a prompt screen
// may ask of the update run.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IPrompterProxy {
    String getUrl();

    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void backgroundDownload();

    void cancelDownload();

    void recycle();
}
