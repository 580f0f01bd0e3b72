// Stand-in for the drama-content SDK (com.bytedance.sdk.dp), which no registry here serves: one
// drama of its catalogue. status 0 = finished, 1 = still updating; index is the episode reached.
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    public long id;
    public String title;
    public String type;
    public String desc;
    public String coverImage;
    public int total;
    public int status;
    public int index;
}
