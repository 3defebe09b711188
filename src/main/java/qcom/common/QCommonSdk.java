package qcom.common;

import android.content.Context;

import qcom.common.util.LogUtil;

/**
 * Holds what the common module was set up with: the context, the product id and the channel.
 */
public final class QCommonSdk {

    private static final QCommonSdk INSTANCE = new QCommonSdk();

    private Context context;
    private String productId;
    private String channel;

    private QCommonSdk() {
    }

    public static QCommonSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String productId, String channel) {
        this.context = context.getApplicationContext();
        this.productId = productId;
        this.channel = channel;
        LogUtil.d("QCommonSdk init product " + productId + " channel " + channel);
    }

    /**
     * The X5 web core is not set up here: the browser pages use the platform WebView.
     */
    public void initX5(Context context) {
        LogUtil.d("initX5: platform WebView");
    }

    public Context getContext() {
        return context;
    }

    public String getChannel() {
        return channel;
    }
}
