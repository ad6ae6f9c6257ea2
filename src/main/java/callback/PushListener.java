/*
 * Callback pair reporting only whether a push succeeded or failed, with no data.
 */
package callback;

public interface PushListener {
    void onPushSuccess();

    void onPushFailed();
}
