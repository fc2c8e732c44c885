/*
 * Loads rewarded video ads through the TTAdSdk library, shows them on the Cocos activity and
 * reports each outcome to FattoyPlatform.showVideoReturn. init must run first to store the
 * activity, because initPrivacyCallback hands it to the SDK; once the SDK reports success, the
 * first load starts. A loaded ad waits in mttRewardAd until showVideo moves it to
 * mttPlayingRewardAd and immediately preloads the next one. The shared listener records the reward
 * in videoComplete and videoTransId, then reports on close. Failed loads retry through
 * tryLoadVideo with a growing delay, and all state is static.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FattoyAds {
    private static final boolean mDebug = false;
    private static final String TAG = "FattoyAds";
    private static final String gm_id = "YOUR_APP_ID";
    private static final String gm_video_id = "YOUR_VIDEO_CODE_ID";
    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, so
     * delayed retries run on that thread.
     */
    private static final Handler mHandler = new Handler();
    /**
     * Null until init is called; TTAdSdk.init, createAdNative and showRewardVideoAd all use it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext = null;
    private static TTAdNative mTTAdNative = null;
    /**
     * Holds a loaded ad that has not been shown yet; checkVideo and showVideo test it for null.
     */
    private static TTRewardVideoAd mttRewardAd = null;
    /**
     * Kept apart from mttRewardAd so the preload started in showVideo cannot replace the ad that
     * onAdClose reads.
     */
    private static TTRewardVideoAd mttPlayingRewardAd = null;
    /**
     * Reset to false at every show and set to true only in onRewardArrived; on close it chooses
     * result code 0 or 1.
     */
    private static boolean videoComplete = false;
    /**
     * Counts consecutive failed loads to set the retry delay, and goes back to 0 after a
     * successful load.
     */
    private static int mTryCount = 0;
    private static String videoTransId = "";

    /**
     * One instance (mttRewardedAdListener) is attached to every ad that is shown.
     */
    private static class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdShow() {
            Log.d(FattoyAds.TAG, "RewardVideoAd onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(FattoyAds.TAG, "RewardVideoAd onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            Log.d(FattoyAds.TAG, "RewardVideoAd onAdClose");
            if (FattoyAds.videoComplete) {
                // Reads the playing ad, because mttRewardAd may already hold the next preloaded
                // ad.
                MediationAdEcpmInfo showEcpm = FattoyAds.mttPlayingRewardAd.getMediationManager().getShowEcpm();
                Log.d(FattoyAds.TAG, "EcpmInfo: \nSdkName: " + showEcpm.getSdkName() + ",\nCustomSdkName: " + showEcpm.getCustomSdkName() + ",\nSlotId: " + showEcpm.getSlotId() + ",\nEcpm: " + showEcpm.getEcpm() + ",\nReqBiddingType: " + showEcpm.getReqBiddingType() + ",\nErrorMsg: " + showEcpm.getErrorMsg() + ",\nRequestId: " + showEcpm.getRequestId() + ",\nRitType: " + showEcpm.getRitType() + ",\nAbTestId: " + showEcpm.getAbTestId() + ",\nScenarioId: " + showEcpm.getScenarioId() + ",\nSegmentId: " + showEcpm.getSegmentId() + ",\nChannel: " + showEcpm.getChannel() + ",\nSubChannel: " + showEcpm.getSubChannel() + ",\ncustomData: " + showEcpm.getCustomData());
                // Reports success as a string shaped like {ecpm:'…',slotId:'…',transId:'…'}, where
                // transId is empty unless server-side verification supplied one.
                FattoyPlatform.showVideoReturn(0, "{ecpm:'" + showEcpm.getEcpm() + "',slotId:'" + showEcpm.getSlotId() + "',transId:'" + FattoyAds.videoTransId + "'}", true);
            } else {
                FattoyPlatform.showVideoReturn(1, "视频播放未完成");
            }
            // Clears the playing slot so that a later close cannot report this ad again.
            FattoyAds.mttPlayingRewardAd = null;
        }

        @Override
        public void onVideoComplete() {
            Log.d(FattoyAds.TAG, "RewardVideoAd onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(FattoyAds.TAG, "RewardVideoAd onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            Log.d(FattoyAds.TAG, "RewardVideoAd onRewardArrived");
            // Marks the video complete whatever isRewardValid says.
            FattoyAds.videoComplete = true;
            // Bundle.getBoolean returns false when the key is absent, so a transId is kept only
            // when the flag is present and true.
            if (extraInfo.getBoolean("isGroMoreServerSideVerify")) {
                Integer errorCode = (Integer) extraInfo.get("errorCode");
                if (errorCode != null) {
                    Log.d(FattoyAds.TAG, "onRewardArrived, errorCode:" + errorCode + ", errMsg: " + extraInfo.get("errorMsg"));
                }
                FattoyAds.videoTransId = (String) extraInfo.get("transId");
                return;
            }
            FattoyAds.videoTransId = "";
        }

        @Override
        public void onSkippedVideo() {
            Log.d(FattoyAds.TAG, "RewardVideoAd onSkippedVideo");
        }
    }

    private static final TTRewardVideoAd.RewardAdInteractionListener mttRewardedAdListener = new RewardAdListener();

    public static void init(Cocos2dxActivity cocos2dxActivity) {
        Log.i(TAG, "init");
        mContext = cocos2dxActivity;
    }

    public static void initPrivacyCallback() {
        Log.i(TAG, "initPrivacyCallback");
        // Initialization is asynchronous; only success creates mTTAdNative and issues the first
        // load, while failure is logged with no retry.
        TTAdSdk.init(mContext, new TTAdConfig.Builder().appId(gm_id).useTextureView(false).appName("战车向前冲").supportMultiProcess(false).debug(mDebug).useMediation(false).build(), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                Log.i(FattoyAds.TAG, "TTAdSdk.init fail:  code = " + code + " msg = " + msg);
            }

            @Override
            public void success() {
                Log.i(FattoyAds.TAG, "TTAdSdk.init success: " + TTAdSdk.isInitSuccess());
                FattoyAds.mTTAdNative = TTAdSdk.getAdManager().createAdNative(FattoyAds.mContext);
                FattoyAds.loadVideo();
            }
        });
    }

    public static boolean checkVideo() {
        return mttRewardAd != null;
    }

    public static void loadVideo() {
        Log.i(TAG, "loadVideo");
        // Before initialization succeeds mTTAdNative is null, so this returns without scheduling a
        // retry; the init success callback loads later.
        if (!TTAdSdk.isInitSuccess()) {
            return;
        }
        Log.i(TAG, "loadVideo videoId:" + gm_video_id);
        // Requests one ad for FattoyPlatform's user id, muted through the mediation slot.
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(gm_video_id).setAdCount(1).setUserID(FattoyPlatform.getUserId()).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).build()).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(FattoyAds.TAG, "loadVideo onRewardVideoCached");
            }

            @Override
            public void onError(int code, String message) {
                Log.e(FattoyAds.TAG, "loadVideo onError: " + code + ", " + message);
                FattoyAds.tryLoadVideo();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(FattoyAds.TAG, "loadVideo onRewardVideoAdLoad");
                // A new ad replaces any ad stored earlier and resets the retry count.
                FattoyAds.mttRewardAd = ad;
                FattoyAds.mTryCount = 0;
            }
        });
    }

    public static void showVideo(String str) {
        Log.d(TAG, "showVideo:" + str);
        // With no loaded ad, the caller gets code 1 at once and nothing is shown.
        if (mttRewardAd == null) {
            FattoyPlatform.showVideoReturn(1, "视频正在准备中");
            return;
        }
        Log.d(TAG, "showVideo run:" + str);
        videoComplete = false;
        mttPlayingRewardAd = mttRewardAd;
        // Each ad is shown only once; clearing the slot makes checkVideo false until the preload
        // finishes.
        mttRewardAd = null;
        mttPlayingRewardAd.setRewardAdInteractionListener(mttRewardedAdListener);
        mttPlayingRewardAd.showRewardVideoAd(mContext);
        // Preloads the next ad while this one plays, and the result lands in mttRewardAd.
        loadVideo();
    }

    // Retries loading with a delay growing by 10 s per attempt, capped at 5 minutes.
    public static void tryLoadVideo() {
        // With mTryCount 0 the delay is 0 ms, 3 gives 30000 ms, and 30 or more reaches 300000 ms,
        // where the cap holds.
        int delayMs = mTryCount * 10 * 1000;
        if (delayMs > 300000) {
            delayMs = 300000;
        }
        Log.i(TAG, "tryLoadVideo:" + delayMs);
        // The count is incremented after the delay is computed, so the first retry after a failure
        // runs immediately.
        mTryCount++;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FattoyAds.loadVideo();
            }
        }, delayMs);
    }
}
