// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: how the prompt looks.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
    public int topResId;
    public int buttonTextColor;
    public int themeColor;
}
