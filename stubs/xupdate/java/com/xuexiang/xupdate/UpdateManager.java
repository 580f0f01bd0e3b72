// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: one update run. Its
// checker looks for a version; a found one goes to its prompter, whose download runs through the
// app's IUpdateHttpService.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.DefaultUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.DownloadService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.util.HashMap;

public class UpdateManager implements IUpdateProxy {
    private final Builder builder;

    private UpdateManager(Builder builder) {
        this.builder = builder;
    }

    public void update() {
        // The stub skips XUpdate's own checks before the version check and always hands the
        // checker an empty parameter map.
        builder.checker.checkVersion(XUpdate.get().isGet, builder.url, new HashMap<>(), this);
    }

    @Override
    public String getUrl() {
        return builder.url;
    }

    @Override
    public void onAfterCheck() {
    }

    @Override
    public void findNewVersion(UpdateEntity updateEntity) {
        _XUpdate.setIsShowUpdatePrompter(builder.url, true);
        builder.prompter.showPrompt(updateEntity, this, builder.promptEntity);
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        DownloadService.download(XUpdate.get().httpService, updateEntity, downloadListener);
    }

    @Override
    public void backgroundDownload() {
    }

    @Override
    public void cancelDownload() {
        XUpdate.get().httpService.cancelDownload(builder.url);
    }

    @Override
    public void recycle() {
        _XUpdate.setIsShowUpdatePrompter(builder.url, false);
    }

    public static class Builder {
        private String url;
        private DefaultUpdateChecker checker;
        private IUpdatePrompter prompter;
        private final PromptEntity promptEntity = new PromptEntity();

        Builder(Context context) {
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updateChecker(DefaultUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        /**
         * The flag is ignored here, unlike XUpdate, which records it in the prompt settings.
         */
        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder promptTopResId(int resId) {
            promptEntity.topResId = resId;
            return this;
        }

        public Builder promptButtonTextColor(int color) {
            promptEntity.buttonTextColor = color;
            return this;
        }

        public Builder promptThemeColor(int color) {
            promptEntity.themeColor = color;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
