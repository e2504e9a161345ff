// Stand-in of the WeChat open SDK (not usable here): a sign-in service that plays the WeChat app's part.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    public abstract int getType();
}
