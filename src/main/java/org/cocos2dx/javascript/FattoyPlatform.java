/*
 * Keeps the running activity in a static field and uses it to read the device's Android ID and to
 * send video results to the game's JavaScript. init must run before getUserId or showVideoReturn,
 * since both dereference the stored activity, which is null until then. A result becomes one
 * script call that is run through the Cocos2d-x bridge on the GL thread.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.provider.Settings;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FattoyPlatform {
    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext = null;

    public static void init(Cocos2dxActivity cocos2dxActivity) {
        mContext = cocos2dxActivity;
    }

    public static String getUserId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showVideoReturn(int code, String msg) {
        // Plain messages are wrapped in single quotes as a JavaScript string literal.
        showVideoReturn(code, msg, false);
    }

    public static void showVideoReturn(int code, String msg, boolean isObject) {
        // Example: code 1 and msg x give FattoyPlatform.showVideoReturn(1,'x'); with isObject
        // true, msg is inserted as it stands, so it must already be a JavaScript expression such
        // as an object literal.
        final String script = "FattoyPlatform.showVideoReturn(" + code + "," + (isObject ? msg : "'" + msg + "'") + ")";
        mContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
