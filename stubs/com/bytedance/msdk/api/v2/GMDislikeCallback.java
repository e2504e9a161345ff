// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
