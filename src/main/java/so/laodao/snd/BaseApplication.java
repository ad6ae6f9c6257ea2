package so.laodao.snd;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActiveAndroid.initialize(this);
    }

    public void initAfterPrivacyAgreement() {
        // 需要用户同意隐私政策后才能启动的第三方 SDK 在这里初始化
    }
}
