// Stand-in for the Pangle ad SDK's rewarded video: showing plays nothing, it reports a full view, or a skip while skipped is set.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class TTRewardVideoAd extends MediationAdEcpmInfo {
    public static boolean skipped;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    TTRewardVideoAd(String codeId) {
        slotId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing and fires the callbacks at once, unlike the SDK, which opens a video screen
     * and reports as the user watches.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        if (skipped) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
        }
        listener.onAdClose();
    }

    public TTRewardVideoAd getMediationManager() {
        return this;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return this;
    }
}
