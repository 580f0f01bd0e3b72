// Stand-in for the XInstall SDK (com.xinstall), which no registry here serves: why parameters could
// not be had.
package com.xinstall.model;

public class XAppError {
    private final String errorCode;
    private final String errorMsg;

    public XAppError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
