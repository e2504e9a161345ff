// Stand-in of the WeChat open SDK (not usable here): a sign-in service that plays the WeChat app's part.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
