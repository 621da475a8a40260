/*
 * Stand-in for the GDT ad SDK's NativeMediaAD (not served here, and not rebuilt): loadAD answers later on
 * the main thread. It serves one plain video ad unless a test's own call to serve() asks for none, an ad
 * that is no video, or a video that fails to play.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

import java.util.ArrayList;
import java.util.List;

public class NativeMediaAD {
    public static final int NONE = 0, VIDEO = 1, NOT_VIDEO = 2, BROKEN_VIDEO = 3;
    /** The error code of onNoAD: no ad to serve. */
    public static final int NO_AD = 501;
    private static int served = VIDEO;

    private final NativeMediaADListener listener;

    public NativeMediaAD(Context context, String appId, String posId, NativeMediaADListener listener) {
        this.listener = listener;
    }

    /** What every later loadAD serves: NONE, VIDEO, NOT_VIDEO or BROKEN_VIDEO. */
    public static void serve(int kind) {
        served = kind;
    }

    /** Landing pages always open in the system browser here. */
    public void setBrowserType(BrowserType type) {
    }

    /** Download ads are not served here. */
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    /**
     * The count is ignored: one ad or none always comes back, where the SDK asks for count ads.
     */
    public void loadAD(int count) {
        int kind = served;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind == NONE) {
                listener.onNoAD(NO_AD);
                return;
            }
            List<NativeMediaADData> ads = new ArrayList<>();
            ads.add(new NativeMediaADData(kind != NOT_VIDEO, kind != BROKEN_VIDEO));
            listener.onADLoaded(ads);
        });
    }

    public interface NativeMediaADListener {
        void onADLoaded(List<NativeMediaADData> ads);

        void onADStatusChanged(NativeMediaADData ad);

        void onNoAD(int errorCode);
    }
}
