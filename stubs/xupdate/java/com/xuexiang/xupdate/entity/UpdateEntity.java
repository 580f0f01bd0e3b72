// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: a version on offer.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private boolean ignorable;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private long size;
    private String apkCacheDir;
    private String md5;
    /**
     * The download URL, size, cache folder and MD5 are separate fields here, not held in this
     * entity as XUpdate's setters keep them.
     */
    private final DownloadEntity downloadEntity = new DownloadEntity();

    public boolean isHasUpdate() { return hasUpdate; }
    public UpdateEntity setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; return this; }
    public boolean isForce() { return force; }
    public UpdateEntity setForce(boolean force) { this.force = force; return this; }
    public boolean isIgnorable() { return ignorable; }
    public UpdateEntity setIsIgnorable(boolean ignorable) { this.ignorable = ignorable; return this; }
    public int getVersionCode() { return versionCode; }
    public UpdateEntity setVersionCode(int versionCode) { this.versionCode = versionCode; return this; }
    public String getVersionName() { return versionName; }
    public UpdateEntity setVersionName(String versionName) { this.versionName = versionName; return this; }
    public String getUpdateContent() { return updateContent; }
    public UpdateEntity setUpdateContent(String updateContent) { this.updateContent = updateContent; return this; }
    public String getDownloadUrl() { return downloadUrl; }
    public UpdateEntity setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; return this; }
    public long getSize() { return size; }
    public UpdateEntity setSize(long size) { this.size = size; return this; }
    public String getApkCacheDir() { return apkCacheDir; }
    public UpdateEntity setApkCacheDir(String apkCacheDir) { this.apkCacheDir = apkCacheDir; return this; }
    public String getMd5() { return md5; }
    public UpdateEntity setMd5(String md5) { this.md5 = md5; return this; }
    public DownloadEntity getDownLoadEntity() { return downloadEntity; }

    /** How the APK is fetched. */
    public static class DownloadEntity {
        private boolean showNotification;

        public boolean isShowNotification() { return showNotification; }
        public DownloadEntity setShowNotification(boolean showNotification) { this.showNotification = showNotification; return this; }
    }
}
