// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK): the reward of a watched ad; nothing reads it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
