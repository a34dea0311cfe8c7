// Stand-in for the PushStateCallback of the dycircleservice library (not served by Maven Central):
// the two calls a live pusher makes to its caller, when the push has started (with its stream)
// and when it has stopped.
package cn.idianyou.dycircleservice.callback;

public interface PushStateCallback {
    void onPushStarted(String stream);

    void onPushStopped();
}
