package qcom.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the device's app market.
 */
public final class MarketTools {

    private static final MarketTools INSTANCE = new MarketTools();

    private MarketTools() {
    }

    public static MarketTools getTools() {
        return INSTANCE;
    }

    /** This app's own market page. */
    public void startMarket(Context context) {
        startMarket(context, context.getPackageName());
    }

    /**
     * Opens market://details?id=packageName. Without a market app the web page of the same id
     * opens instead; a failure of both is only logged.
     */
    public void startMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(web);
            } catch (ActivityNotFoundException e2) {
                LogUtil.e("no market: " + e2.getMessage());
            }
        }
    }
}
