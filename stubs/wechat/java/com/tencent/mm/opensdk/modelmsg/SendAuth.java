// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry here serves: an
// auth request and WeChat's answer.
package com.tencent.mm.opensdk.modelmsg;

public class SendAuth {
    public static class Req {
        public String scope;
        public String state;
    }

    public static class Resp {
        public int errCode;
        public String code;
        public String state;
    }
}
