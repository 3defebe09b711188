/*
 * Logs each stage of a Pangle app-download ad through LogUtil, together with the app name: the
 * click to start, progress, pause, failure, finish and install. It keeps no state and reports
 * nothing to the server, so attaching it only adds log lines.
 */
package com.pridelor.adlibrary.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import qcom.common.util.LogUtil;

/**
 * Logs the download progress of a Pangle download ad.
 */
public class ByteDanceAppDownloadListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {
        LogUtil.d("点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is logged as current/total bytes, for example 512/2048.
        LogUtil.d("下载中 " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.d("下载暂停 " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.d("下载失败 " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtil.d("下载完成 " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtil.d("安装完成 " + appName);
    }
}
