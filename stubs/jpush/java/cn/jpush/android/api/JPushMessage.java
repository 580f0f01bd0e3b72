// Stand-in for the JPush Android SDK (cn.jpush.android): the result of an alias or tag operation.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int errorCode;
    public int sequence;
}
