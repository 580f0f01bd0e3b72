// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: told how its
// start-up went.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
