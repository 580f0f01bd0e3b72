// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn), which no registry here serves:
// where a consultation comes from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;
    public long groupId;
    public boolean robotFirst;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
