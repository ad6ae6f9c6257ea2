/*
 * Sets up the app process. onCreate stores the instance for the static get(), then initialises
 * ActiveAndroid, Fresco and Universal Image Loader. Only when the user has already accepted the
 * privacy policy does it also run initAfterPrivacyAgreement, which makes sure an installation id
 * exists and registers with WeChat.
 */
package so.laodao.snd;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.UUID;

import api.WxShareHelper;
import so.laodao.snd.util.PrefUtil;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActiveAndroid.initialize(this);
        // Fresco 不加载 native 库（清单里也关了 SoLoader）
        ImagePipelineConfig.Builder fresco = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        fresco.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, fresco.build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 之前已同意过隐私政策
        if (!PrefUtil.getBooleanPref(this, "isFirstOpen", true)) {
            // On a fresh install the pref is absent, so the default true applies and the SDK setup
            // is skipped here.
            initAfterPrivacyAgreement();
        }
    }

    public void initAfterPrivacyAgreement() {
        // 需要用户同意隐私政策后才能启动的第三方 SDK 在这里初始化
        // 推送：本机的 installationId，登录时由 DeviceBindUtils 绑定到账号
        if (PrefUtil.getStringPref(this, "installationId", "").isEmpty()) {
            // The id is stored only when none exists yet, so it stays fixed across launches and
            // repeated calls. A UUID string has 36 characters; removing its four dashes leaves 32
            // hex digits.
            PrefUtil.savePref(this, "installationId", UUID.randomUUID().toString().replace("-", ""));
        }
        new WxShareHelper(this).regToWx();
    }
}
