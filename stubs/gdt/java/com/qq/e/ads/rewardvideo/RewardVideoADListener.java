// Stand-in for Tencent's GDT ad SDK (com.qq.e), which no registry here serves: a reward video's
// listener (no reward video is loaded by the app).
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
