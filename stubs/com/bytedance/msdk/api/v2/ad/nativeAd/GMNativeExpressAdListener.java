// Stand-in of the GroMore ad SDK (not served): a plain ad service that loads at once and plays its callbacks.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
