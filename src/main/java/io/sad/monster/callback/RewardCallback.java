/*
 * Lists rewarded ad events, and an implementer must handle all six because none has a default
 * body.
 */
package io.sad.monster.callback;

public interface RewardCallback {

    void onAdLoaded();

    void onAdFailedToLoad();

    void onRewardedAdClosed();

    void onUserEarnedReward();

    void onRewardedAdFailedToShow();

    void onAdClosed();
}
