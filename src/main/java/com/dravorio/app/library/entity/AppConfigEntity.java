/*
 * Mutable bean that carries app configuration values through plain getters and setters: the latest
 * version, update text, a force-update flag, an interval and a hide switch.
 */
package com.dravorio.app.library.entity;

/**
 * 应用配置信息
 */
public class AppConfigEntity {
    private String lastVersion; // 最新版本号
    private String updateDesc; // 更新描述
    /**
     * Reached through isForceUpdate and setForceUpdate, so bean-style tools see the property as
     * forceUpdate.
     */
    private boolean isForceUpdate; // 是否是强制更新
    /**
     * Stored without a unit, and this class does not convert or check it, so zero or negative
     * values pass through unchanged.
     */
    private int intervals; // 间隔时间
    private String hidesSwitch; // 隐藏开关

    public AppConfigEntity() {
    }

    public String getHidesSwitch() {
        return hidesSwitch;
    }

    public int getIntervals() {
        return intervals;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setHidesSwitch(String hidesSwitch) {
        this.hidesSwitch = hidesSwitch;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    @Override
    public String toString() {
        // Debug text lists all five fields with intervals last; unset strings print as null.
        return "AppConfigEntity{" +
                "lastVersion='" + lastVersion + '\'' +
                ", updateDesc='" + updateDesc + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                ", hidesSwitch='" + hidesSwitch + '\'' +
                ", intervals=" + intervals +
                '}';
    }
}
