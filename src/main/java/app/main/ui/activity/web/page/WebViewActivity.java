/*
 * Shows one web page inside the app using the X5 web view, and lets pages on the vendor host talk
 * to native code. The target URL is kept in mIntentUrl. Three sources can set it: the launching
 * intent's "url" extra, a "url" query parameter on its data URI, and the data URI itself. When
 * none of them parses, a fixed default page loads instead. Before each navigation, bridgeFor
 * attaches or removes the JsBridge object named androidInstance according to the target host. File
 * picks pass through startActivityForResult with request code 0 and come back in onActivityResult.
 * The jumpStatus label is shared by the interception dialog, the bridge's app jump, the lifecycle
 * callbacks and the logging in onDestroy.
 */
package app.main.ui.activity.web.page;

import app.base.ui.common.AppVersionProvider;
import app.base.ui.util.MessageDisplay;
import app.base.ui.provider.UuidProvider;
import app.base.ui.receiver.SystemDialogReceiver;
import app.base.ui.lifecycle.ActivityStack;
import app.main.activity.BaseActivity2;
import app.main.home.ui.list.web.BackButtonListener;
import app.main.home.ui.list.web.BackClickListener;
import app.main.home.ui.list.web.ConfirmJumpListener;
import app.main.home.ui.list.web.CountdownConsumer;
import app.main.home.ui.list.web.DismissLogListener;
import app.main.home.ui.list.web.FeedbackClickListener;
import app.util3.AppUtilKt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogBehavior;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelia.lanress.R;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tendcloud.tenddata.TCAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import qcom.common.util.LogUtil;
import qcom.common.util.MarketTools;
import qcom.common.web.X5WebView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a single web view whose target lives in mIntentUrl. onCreate and onNewIntent reassign that
 * field at several steps, so each later string comparison sees the form produced by the steps
 * before it.
 */
public class WebViewActivity extends BaseActivity2 {
    public static final String TAG = WebViewActivity.class.getSimpleName();
    public FrameLayout mFrameLayout;
    public TextView mTitleTV;
    public TextView mFAQTv;
    public ImageButton mBackButton, mCloseButton;
    public X5WebView mWebView;
    /**
     * Target address, or null when no intent source parsed, in which case the fixed fallback page
     * loads. Comparisons go through String.valueOf, so a null target becomes "null" and matches
     * none of the literal addresses.
     */
    public URL mIntentUrl;
    /**
     * Pending picker callbacks: the array form is stored by onShowFileChooser and the single-Uri
     * form by openFileChooser. onActivityResult answers whichever one is set and then clears it.
     */
    public ValueCallback<Uri[]> mUploadMessageAndroid5;
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Subscription of the three-second timer from startJumpTimer; onDestroy disposes it if the
     * timer has not fired yet.
     */
    public Disposable mDisposable;
    /**
     * Interception dialog, built by showSchemeDialog on first use and reused after that; onDestroy
     * dismisses and drops it.
     */
    public MaterialDialog dialog;
    public SystemDialogReceiver systemDialogReceiver;
    /**
     * Status label for the last external-app jump. It is written by the URL interceptor,
     * showSchemeDialog, startJumpTimer, the bridge and onResume, and onDestroy reads it to decide
     * what to log.
     */
    public String jumpStatus;
    /**
     * These keys name both the localStorage entries written in onPageFinished and the fields of
     * the JSON returned by JsBridge.getUserInfo, so page scripts read either source with the same
     * names.
     */
    public String packageNameKey = "packageName";
    public String uuidKey = "uuid";
    public String versionCodeKey = "appVersionCode";
    public String systemVerKey = "systemVer";
    public String deviceBrandKey = "deviceBrand";
    public String deviceModelKey = "deviceModel";
    public String channelKey = "channel";

    public ProgressBar mProgressBar = null;
    
    /**
     * Captured in onResume so that onPause ends the same analytics page even if the title changed
     * in between.
     */
    public String mPageName;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        ImmersionBar helper = ImmersionBar.with(this);
        helper.init();
        ImmersionBar.setStatusBarView(this, ImmersionBar.getStatusBarHeight(this), findViewById(R.id.uu));

        // Later steps overwrite earlier ones: parseIntent reads the "url" extra, getIntentData
        // then reads a "url" query parameter on the data URI, and the block below uses the whole
        // data URI. Whichever of these comes last and parses decides mIntentUrl.
        parseIntent();
        getIntentData(getIntent());

        // 特定链接拼接 R.string.bd 后缀
        Intent intentData = getIntent();
        if (intentData != null) {
            try {
                // When the intent carries no data URI, getData() returns null and toString()
                // throws; the empty catch absorbs this and mIntentUrl keeps the value set above.
                String urlParam = intentData.getData().toString();
                if (!TextUtils.isEmpty(urlParam)) {
                    // Only these four exact addresses get the string resource bd appended, and
                    // this happens before parsing.
                    if ("http://www.vendorsite.example:27016/developer".equals(urlParam)
                            || "http://www.vendorsite.example:27016/service".equals(urlParam)
                            || "http://www.vendorsite.example:27016/secret".equals(urlParam)
                            || "http://www.vendorsite.example:27016/image/disclaimer".equals(urlParam)) {
                        String suffixUrl = getResources().getString(R.string.bd);
                        urlParam = urlParam + suffixUrl;
                    }

                    // 防止外部传入的url链接不带http协议
                    if (!urlParam.contains("http") && !urlParam.contains("https")) {
                        urlParam = "https://" + urlParam;
                    }
                    // A string that fails to parse throws here; the catch swallows it and the
                    // earlier value of mIntentUrl stays.
                    mIntentUrl = new URL(urlParam);
                }
            } catch (Exception e) {
            }
        }

        mFrameLayout = (FrameLayout) findViewById(R.id.e4);
        mTitleTV = (TextView) findViewById(R.id.u5);
        mFAQTv = (TextView) findViewById(R.id.tt);
        mBackButton = (ImageButton) findViewById(R.id.ia);
        mCloseButton = (ImageButton) findViewById(R.id.hx);


        // The web view is created in code and fills the frame. It has to exist before the
        // bridgeFor call below, which uses the current mIntentUrl to decide whether the first page
        // gets the bridge.
        mWebView = new X5WebView(this, null);
        mFrameLayout.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // 原生和 H5 数据通信
        bridgeFor(String.valueOf(mIntentUrl));

        // 添加网页加载进度条
        mProgressBar = findViewById(R.id.ni);
        // Matches the 0–100 range that onProgressChanged receives.
        mProgressBar.setMax(100);
        Drawable drawable = getResources().getDrawable(R.drawable.b0);
        mProgressBar.setProgressDrawable(drawable);

        // The FAQ text shows only when the target is exactly the faq address; tapping it goes to
        // FeedbackClickListener.
        mFAQTv.setVisibility("http://www.vendorsite.example:27016/image/faq".equals(String.valueOf(mIntentUrl)) ? View.VISIBLE : View
                .GONE);
        mFAQTv.setOnClickListener(new FeedbackClickListener(this));
        // The back button shows only for the productIntro and tutorial addresses. These checks run
        // before the query suffixes below are appended.
        mBackButton.setVisibility("http://www.vendorsite.example:27016/image/productIntro".equals(String.valueOf(mIntentUrl))
                || "http://www.vendorsite.example:27016/image/tutorial".equals
                (String.valueOf(mIntentUrl)) ? View.VISIBLE : View.GONE);
        mBackButton.setOnClickListener(new BackClickListener(this));

        // 请求新增订单号的链接的情况下,添加 uuid 到参数中
        if ("http://www.vendorsite.example:27016/image/addOrderNo".equals(String.valueOf(mIntentUrl))) {
            try {
                UuidProvider uuidProvider = new UuidProvider(this);
                mIntentUrl = new URL(mIntentUrl.toString() + "?uuid=" +
                        uuidProvider.getUuid());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // 其余链接添加包名作为标志
        if ("http://www.vendorsite.example:27016/secret".equals(String.valueOf(mIntentUrl))
                || "http://www.vendorsite.example:27016/service".equals(String.valueOf(mIntentUrl))
                || "http://www.vendorsite.example:27016/image/productIntro".equals(String.valueOf(mIntentUrl))) {
            try {
                mIntentUrl = new URL(mIntentUrl.toString() + "?packageName=" + getPackageName());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // Captured for the anonymous clients below, where "this" would refer to the client rather
        // than the activity.
        final WebViewActivity activity = this;

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only vendor-host pages receive the values. Each value is written by its own
                // localStorage.setItem script, with the value inserted between single quotes, and
                // the script results are discarded through the null callback.
                super.onPageFinished(view, url);
                // 向 H5 写入包名、渠道及设备信息
                if (isVendorPage(url)) {
                    String packageNameValue = getPackageName();
                    String channelVal = AppUtilKt.getChannel(activity);
                    UuidProvider uuidProvider = new UuidProvider(activity);
                    String uuidValue = uuidProvider.getUuid();
                    String backOfVersionCode = String.valueOf(AppVersionProvider.getVersionCode
                            (activity));
                    final String systemVer = Build.VERSION.RELEASE;
                    final String deviceBrand = Build.BRAND;
                    final String deviceModel = Build.MODEL;
                    // An empty uuid is only reported to the crash reporter; the write still
                    // happens, and a null uuid is stored as the text "null" because of string
                    // concatenation.
                    if (TextUtils.isEmpty(uuidValue)) {
                        BuglyLog.d(TAG, "uuidValue is null");

                        Exception exception = new Exception("客户端 uuidValue is null");
                        CrashReport.postCatchedException(exception);
                    }

                    String packageNameKeyStr = "window.localStorage.setItem('" + packageNameKey + "','"
                            + packageNameValue + "');";
                    mWebView.evaluateJavascript(packageNameKeyStr,null);

                    String backOfVersionCodeStr = "window.localStorage.setItem('" + versionCodeKey + "','"
                            + backOfVersionCode + "');";
                    mWebView.evaluateJavascript(backOfVersionCodeStr, null);

                    String systemVerStr = "window.localStorage.setItem('" + systemVerKey + "','"
                            + systemVer + "');";
                    mWebView.evaluateJavascript(systemVerStr, null);

                    String deviceBrandStr = "window.localStorage.setItem('" + deviceBrandKey + "','"
                            + deviceBrand + "');";
                    mWebView.evaluateJavascript(deviceBrandStr, null);

                    String deviceModelStr = "window.localStorage.setItem('" + deviceModelKey + "','"
                            + deviceModel + "');";
                    mWebView.evaluateJavascript(deviceModelStr, null);

                    String uuidKeyStr = "window.localStorage.setItem('" + uuidKey + "','"
                            + uuidValue + "');";
                    mWebView.evaluateJavascript(uuidKeyStr, null);

                    String channelStr = "window.localStorage.setItem('" + channelKey + "','"
                            + channelVal + "');";
                    mWebView.evaluateJavascript(channelStr, null);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // Any URL containing the checked substring resets the jump label before
                        // the scheme test below.
                        if (url.contains("taobao")) {
                            jumpStatus = "没有SCHEME,没弹窗";
                        }

                        // A non-http URL containing the substring, such as an app-scheme link,
                        // stops here. The user is asked through the dialog, and returning true
                        // keeps the web view from loading it.
                        if (!(url.startsWith("http") || url.startsWith("https")) && url.contains("taobao")) {
                            showSchemeDialog(activity, url);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 不含 http/https 的链接交给默认处理
                if (!url.contains("http") && !url.contains("https")) {
                    // URLs without "http" anywhere go to the default handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Every other URL is loaded by this web view itself. bridgeFor runs first, so the
                // bridge follows the host being navigated to.
                BuglyLog.d(TAG, "shouldOverrideUrlLoading : mIntentUrl.toString() : " + url);
                bridgeFor(url);
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 更新进度条数量
                if (newProgress == 100) {
                    // At 100 the bar hides; any lower value shows it again, so a new navigation
                    // brings it back.
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // 如果进度条已经消失，让他显示
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 更新网页标题
                // 外文页面禁止获取标题文字
                if (!AppUtilKt.isOverseas(activity)) {
                    // Overseas builds keep the fixed English titles set by loadPage instead of
                    // page titles.
                    mTitleTV.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.i(TAG, "openFileChooser 4:" + filePathCallback.toString());
                // The callback is stored before the picker opens so that onActivityResult can
                // answer it; returning true tells the web view the app handles the request.
                mUploadMessageAndroid5 = filePathCallback;
                WebViewActivity.openFileChooser(activity);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.i(TAG, "openFileChooser 3");
                // Single-Uri entry point; it shares the same picker and request code.
                mUploadMessage = uploadMsg;
                WebViewActivity.openFileChooser(activity);
            }
        });
        // 如果当前外部传入的链接为空,则加载默认页面
        if (mIntentUrl == null) {
            // Fallback used when no intent source produced a URL.
            mWebView.loadUrl("http://www.fallbackpage.example/fix/");
        } else {
            BuglyLog.d(TAG, "onCreate : mIntentUrl.toString() : " + mIntentUrl.toString());
            // 对外文页面，从离线页面查找对应html
            loadPage();
        }


        mCloseButton.setOnClickListener(new BackButtonListener(this));

        // 监听home键和长按home键
        systemDialogReceiver = new SystemDialogReceiver();
        // Unregistered in onDestroy; onResume resets the receiver's cancelled flag.
        registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * 对外文页面，从离线页面查找对应html
     */
    public final void loadPage() {
        // Overseas builds never load the remote page. The URL is matched by substring against
        // "service", then "secret", then "permissionInfo", and mapped to a bundled asset page. A
        // URL containing both "service" and "secret" gets the terms page, and a URL matching none
        // of them loads nothing.
        if (mIntentUrl == null) {
            mWebView.loadUrl("http://www.fallbackpage.example/fix/");
        } else {
            String mIntentUrlStr = mIntentUrl.toString();
            if (AppUtilKt.isOverseas(this)) {
                // The first matching branch wins. For example, bd containing "mabu" with channel
                // "en_google" loads lissa_play_service.html, while "mabu" with any other channel
                // loads mabu_play_service.html. A bd value matching no branch loads nothing.
                String flavor = getResources().getString(R.string.bd);
                if (mIntentUrlStr.contains("service")) {
                    mTitleTV.setText("Terms of Use");

                    if (flavor.contains("mabu") && "en_google".equals(AppUtilKt.getChannel(this))) {
                        mWebView.loadUrl("file:///android_asset/www/lissa_play_service.html");
                    } else if (flavor.contains("mabu")) {
                        mWebView.loadUrl("file:///android_asset/www/mabu_play_service.html");
                    } else if (flavor.contains("qnet")) {
                        mWebView.loadUrl("file:///android_asset/www/qnet_service.html");
                    } else if (flavor.contains("wind")) {
                        mWebView.loadUrl("file:///android_asset/www/RuoFeng_service.html");
                    } else if (flavor.contains("yanm")) {
                        mWebView.loadUrl("file:///android_asset/www/YanMen_service.html");
                    }
                } else if (mIntentUrlStr.contains("secret")) {
                    mTitleTV.setText("Privacy Policy");

                    if (flavor.contains("mabu") && "en_google".equals(AppUtilKt.getChannel(this))) {
                        mWebView.loadUrl("file:///android_asset/www/lissa_play_privacy.html");
                    } else if (flavor.contains("mabu")) {
                        mWebView.loadUrl("file:///android_asset/www/mabu_play_privacy.html");
                    } else if (flavor.contains("qnet")) {
                        mWebView.loadUrl("file:///android_asset/www/qnet_privacy.html");
                    } else if (flavor.contains("wind")) {
                        mWebView.loadUrl("file:///android_asset/www/RuoFeng_privacy.html");
                    } else if (flavor.contains("yanm")) {
                        mWebView.loadUrl("file:///android_asset/www/YanMen_privacy.html");
                    }
                } else if (mIntentUrlStr.contains("permissionInfo")) {
                    mTitleTV.setText("Permission Info");
                    mWebView.loadUrl("file:///android_asset/www/permissions.html");
                }
            } else {
                // Outside overseas builds, the URL is loaded as it stands, including any suffixes
                // added in onCreate.
                BuglyLog.d(TAG, "onNewIntent : mIntentUrl.toString() : " + mIntentUrl.toString());

                mWebView.loadUrl(mIntentUrl.toString());
            }
        }
    }

    /**
     * Whether the page is on the vendor's own site, the only pages given the device details and
     * the native bridge.
     */
    public static boolean isVendorPage(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals("vendorsite.example") || host.endsWith(".vendorsite.example"));
    }

    /** Gives the native bridge to the next page loaded if it is a vendor page, else takes it away. */
    public final void bridgeFor(String url) {
        // Changes to the interface take effect from the next page load, so each caller runs this
        // before it loads the page.
        if (isVendorPage(url)) {
            mWebView.addJavascriptInterface(new JsBridge(), "androidInstance");
        } else {
            mWebView.removeJavascriptInterface("androidInstance");
        }
    }

    public static void openFileChooser(WebViewActivity activity) {
        // Any openable file type is offered through a chooser titled "file"; request code 0 ties
        // the result to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // 请求码 0 与 onActivityResult 对应
        activity.startActivityForResult(Intent.createChooser(intent, "file"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, each stored callback gets the picked Uri, or null when no data came back;
        // the array form gets a single-element array.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != mUploadMessage) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (null != mUploadMessageAndroid5) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    //同时选择多个时,用new Uri[]{result,result1}
                    mUploadMessageAndroid5.onReceiveValue(new Uri[]{result});
                    mUploadMessageAndroid5 = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, both callbacks get null. Any other result code leaves them pending. Each
            // callback is cleared after use so a later result never reaches an answered request.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadMessageAndroid5 != null) {
                mUploadMessageAndroid5.onReceiveValue(null);
                mUploadMessageAndroid5 = null;
            }
        }

    }

    public final void getIntentData(Intent intent) {
        LogUtil.i("getIntentData ");
        if (null != intent) {
            try {
                Uri contentData = intent.getData();

                if (contentData == null) {
                    LogUtil.e("getData null");
                    return;
                }

                String uri = contentData.getQueryParameter("url");
                // 传入的链接地址不为空，拼接成Url
                if (!TextUtils.isEmpty(uri)) {
                    // 防止外部传入的url链接不带http协议
                    if (!uri.contains("http") && !uri.contains("https")) {
                        uri = "https://" + uri;
                    }
                    mIntentUrl = new URL(uri);
                }
            } catch (Exception e) {
                LogUtil.e("Exception," + e);
            }
        }
    }

    /**
     * 解析外部传入的Intent
     */
    public final void parseIntent() throws IllegalArgumentException {
        LogUtil.d("parseIntent");
        Intent intent = getIntent();
        // Reads the "url" extra with the same prefix rule as above; a parse failure is printed and
        // leaves mIntentUrl unchanged.
        if (intent != null) {
            // 获取传入的参数中的页面标题
            if (intent.hasExtra("title")) {
                intent.getStringExtra("title");
            }

            // 获取传入的参数中的链接地址
            if (intent.hasExtra("url")) {
                try {
                    String urlExtra = intent.getStringExtra("url");

                    // 传入的链接地址不为空，拼接成Url
                    if (!TextUtils.isEmpty(urlExtra)) {

                        // 防止外部传入的url链接不带http协议
                        if (!urlExtra.contains("http") && !urlExtra.contains("https")) {
                            urlExtra = "https://" + urlExtra;
                        }
                        mIntentUrl = new URL(urlExtra);
                    }

                    LogUtil.d("param url:" + urlExtra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, if fewer than two activities are stacked and the top one
        // is this class, a main activity is started by name. The name is derived from the package:
        // "com.demo.app" gives "com.demo.app.ui.appMainActivity".
        super.onBackPressed();
        String stackActivityName = ActivityStack.lastActivityName;
        if (ActivityStack.Holder.INSTANCE.stack.size() < 2) {
            String top = ActivityStack.Holder.INSTANCE.peek().getClass().getCanonicalName();
            if (!TextUtils.isEmpty(top) && top.equals(WebViewActivity.class.getCanonicalName())) {
                Class mainActivityClass = null;
                try {
                    String packageName = getPackageName();
                    String[] split = packageName.split("\\.");
                    String cmp = split[split.length - 1];
                    mainActivityClass = Class.forName(getPackageName() + ".ui." + cmp + "MainActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getApplicationContext() ,mainActivityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. On SDK 16 and above the key is consumed; below that,
        // the call also falls through to the activity's own handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null == intent) {
            return;
        }
        // Acts only when the new intent has a data URI. It re-reads the sources, re-decides the
        // bridge and reloads, but the address suffixes added in onCreate are not applied here.
        if (null != mWebView && intent.getData() != null) {
            parseIntent();
            getIntentData(intent);
            bridgeFor(String.valueOf(mIntentUrl));
            loadPage();
        }
    }

    public final boolean openQqGroup() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
        try {
            // Returns false when starting the activity throws, for example when no installed app
            // handles the URI.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final class JsBridge {
        public final WebViewActivity activity;

        /**
         * The private constructor means only bridgeFor creates the bridge, passing the enclosing
         * activity.
         */
        private JsBridge() {
            this.activity = WebViewActivity.this;
        }

        @JavascriptInterface
        public void onQQGroup() {
            activity.openQqGroup();
        }

        @JavascriptInterface
        public void onVipPage() {
        }

        @JavascriptInterface
        public void onSkipTaobao(String url) {
            PackageInfo packageInfo;
            try {
                // A missing package throws NameNotFoundException, which is the "not installed"
                // case handled below.
                packageInfo = activity.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            boolean taobao = packageInfo != null;
            if (taobao) {
                // The timer starts before the launch, so the in-progress label is already set when
                // the other app opens. The page URL is passed as data to the explicitly named
                // detail activity.
                activity.startJumpTimer();

                {
                    final Context context = this.activity;
                    final Intent intent;
                    try {
                        intent = new Intent();
                        intent.setAction("Android.intent.action.VIEW");
                        final Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // When the app is not installed, the user sees a toast and the URL opens in this
                // web view instead.
                MessageDisplay.showToast(activity, "尚未安装此应用！");
                activity.jumpStatus = "没安装淘宝";
                if (null != activity.mWebView && !TextUtils.isEmpty(url)) {
                    activity.mWebView.loadUrl(url);
                }
            }
        }

        @JavascriptInterface
        public void onBack() {
            activity.finish();
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Uses the same keys as the localStorage writes, plus a fixed qnetSdkCode of "0". The
            // values are read fresh on each call. HashMap gives no fixed field order in the JSON.
            HashMap<String, String> map = new HashMap<>();
            map.put(activity.channelKey, AppUtilKt.getChannel(activity));
            map.put(activity.uuidKey, new UuidProvider(activity).getUuid());
            map.put(activity.versionCodeKey, String.valueOf (AppVersionProvider.getVersionCode(activity)));
            map.put(activity.systemVerKey, Build.VERSION.RELEASE);
            map.put(activity.deviceBrandKey, Build.BRAND);
            map.put(activity.deviceModelKey, Build.MODEL);
            map.put(activity.packageNameKey, activity.getPackageName());
            map.put("qnetSdkCode", "0");

            JSONObject jsonObject = new JSONObject(map);
            BuglyLog.d(TAG, "UserInfo.jsonObject : " + jsonObject.toString());
            CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void skipAppMarket(final String packageName) {
            // An empty or null package falls back to the MarketTools overload that takes no
            // package.
            if (!TextUtils.isEmpty(packageName)) {
                MarketTools.getTools().startMarket(activity, packageName);
            } else {
                MarketTools.getTools().startMarket(activity);
            }
        }
    }

    public final void startJumpTimer() {
        jumpStatus = "跳转中";

        // Observable.timer emits once after three seconds on the RxJava computation scheduler, and
        // CountdownConsumer receives that tick. onDestroy disposes the timer if the activity dies
        // first.
        mDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribe(new CountdownConsumer(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page under the name captured at resume.
        TCAgent.onPageEnd(WebViewActivity.this, mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is recomputed on each resume because the title or target may have changed.
        mPageName = getPageName();
        TCAgent.onPageStart (WebViewActivity.this, getPageName());

        if (systemDialogReceiver != null) {
            systemDialogReceiver.cancelled = false;
        }

        // Any label other than the success and in-progress ones resets to the no-scheme label when
        // the activity comes back.
        if (!"跳转成功".equals(jumpStatus) && !"跳转中".equals(jumpStatus)) {
            jumpStatus = "没有SCHEME,没弹窗";
        }
    }

    @Override
    public void onDestroy() {
        /*
          3s没有跳转到detail页
         */
        if (null != mDisposable && !mDisposable.isDisposed()) {
            // A timer still pending at destroy means the activity closed within three seconds of
            // the jump, and that is recorded here.
            jumpStatus = "点了跳转但是不到三秒界面销毁";
            mDisposable.dispose();
            mDisposable = null;
        }

        // Logging happens only for the early-close label, or for the no-scheme label when the
        // target contains the checked substring.
        if ("点了跳转但是不到三秒界面销毁".equals(jumpStatus)) {
            BuglyLog.d(TAG, "onDestroy : " + jumpStatus);
        } else if ("没有SCHEME,没弹窗".equals(jumpStatus) && null != mIntentUrl && mIntentUrl.toString().contains
                ("taobao")) {
            BuglyLog.d(TAG, "onDestroy : " + jumpStatus);
        }

        // Pairs with the registration in onCreate; setting the field to null keeps a second
        // destroy from unregistering again.
        if (systemDialogReceiver != null) {
            unregisterReceiver(systemDialogReceiver);
            systemDialogReceiver = null;
        }
        // The web view is removed from the frame and stopped, its clients are detached, and only
        // then is it destroyed. Throwables are caught so the finally block still runs the
        // superclass teardown.
        try {
            if (mFrameLayout != null) {
                mFrameLayout.removeAllViews();
                mFrameLayout = null;
            }
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();//在WebView关闭时removeAllViewsInLayout()
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.setWebChromeClient(null);
                mWebView.destroy();
                mWebView = null;
            }
            if (dialog != null) {
                if (dialog.isShowing()) dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }



    /**
     * 弹窗询问是否打开第三方应用
     * 拦截到SCHEME并且弹窗,但是用户拒绝跳转.
     */
    public static void showSchemeDialog(WebViewActivity activity, final String url) {
        // The refusal label is set first; the dialog listeners decide what it becomes afterwards.
        activity.jumpStatus = "拦截到SCHEME并且弹窗,但是用户拒绝跳转";

        Dialog dialog = activity.dialog;

        // The first call builds and shows the dialog. A later call while it is hidden rebinds the
        // confirm button to the new URL and shows it again. A call while it is showing dismisses
        // it, so a second intercepted link arriving during the prompt closes the dialog.
        if (dialog == null) {
            DialogBehavior theme = MaterialDialog.Companion.getDEFAULT_BEHAVIOR();
            ModalDialog style = ModalDialog.INSTANCE;
            dialog = activity.dialog = new MaterialDialog(activity, style);

            activity.dialog.message(null,
                    activity.getResources().getString(R.string.kx),
                    null
            );

            activity.dialog.positiveButton(null,
                    activity.getResources().getString(R.string.f7),
                    new ConfirmJumpListener(activity, url)
            );

            activity.dialog.negativeButton(null,
                    activity.getResources().getString(R.string.bl),
                    null
            );

            activity.dialog.setOnDismissListener(new DismissLogListener(activity));

            activity.dialog.show();
        } else if (!dialog.isShowing()) {
            // The reused dialog's confirm opens this link, not the one it was made for.
            activity.dialog.clearPositiveListeners().positiveButton(null,
                    activity.getResources().getString(R.string.f7), new ConfirmJumpListener(activity, url));
            // Shows the reused dialog again, now bound to the latest URL.
            activity.dialog.show();
        } else {
            activity.dialog.dismiss();
        }
    }

    public final String getPageName() {

        // The exact addresses map to fixed page names; any other value, including a suffixed
        // address, falls back to the current title text.
        switch (String.valueOf(mIntentUrl)) {
            case "http://www.vendorsite.example:27016/secret":
                return "隐私政策";
            case "http://www.vendorsite.example:27016/service":
                return "服务条款";
            case "http://www.vendorsite.example:27016/image/productIntro":
                return "内录插头介绍";
            case "http://www.vendorsite.example:27016/image/faq":
                return "常见问题";
            case "http://www.vendorsite.example:27016/image/addOrderNo":
                return "填写订单号";
            case "http://www.vendorsite.example:27016/image/feedback":
                return "意见反馈";
        }

        return mTitleTV.getText().toString();
    }

}
