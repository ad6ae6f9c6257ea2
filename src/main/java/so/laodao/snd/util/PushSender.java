/*
 * Wraps the PushListener given at construction; each sentTextToChannel call reports to it through
 * onPushFailed, whatever channel and text are passed.
 */
package so.laodao.snd.util;

import callback.PushListener;

/**
 * 向推送频道发一条文字（接口测试页用）
 */
public class PushSender {
    private final PushListener listener;

    public PushSender(PushListener listener) {
        this.listener = listener;
    }

    public void sentTextToChannel(String channel, String text) {
        // 本构建里推送服务只是替身，没有可用的发送通道，所以按发送失败回报
        listener.onPushFailed();
    }
}
