package com.yy.ss.hotx;

import android.app.Application;

/**
 * The app's Application, created by the host from the manifest.
 */
public class App extends Application {
    /**
     * The ad SDK's ids: placeholders, no real account.
     */
    public static final String AD_APP_ID = "placeholder-app-id";
    public static final String NATIVE_AD_POS_ID = "placeholder-native-ad-pos-id";

    private static App instance;

    /**
     * The running app, set in onCreate.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getInstance returns null; AppTest checks it becomes the host's
        // Application.
        instance = this;
    }
}
