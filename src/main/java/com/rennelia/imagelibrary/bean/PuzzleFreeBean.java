/*
 * Holds three floats and an int as plain mutable state: a center point given by centerX and
 * centetY, a width given as a ratio, and the int z. The four-argument constructor sets all four
 * fields. toString writes every value through a builder from AppUtils.
 */
package com.rennelia.imagelibrary.bean;

import app.common.helper.util.AppUtils;

public class PuzzleFreeBean {

    private float centerX;
    private float centetY;
    private float widthRatio;

    private int z = 1;

    public float getCenterX() {
        return centerX;
    }

    public float getCentetY() {
        return centetY;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public int getZ() {
        return z;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCentetY(float centetY) {
        this.centetY = centetY;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public PuzzleFreeBean(float centerX, float centetY, float widthRatio, int z) {
        this.centerX = centerX;
        this.centetY = centetY;
        this.widthRatio = widthRatio;
        this.z = z;
    }

    /**
     * z is not assigned here, so it keeps its initializer value of 1.
     */
    public PuzzleFreeBean(float centerX, float centetY, float widthRatio) {
        this.centerX = centerX;
        this.centetY = centetY;
        this.widthRatio = widthRatio;
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("PuzzleFreeBean{")
                .append("centerX=").append(centerX)
                .append(", centetY=").append(centetY)
                .append(", widthRatio=").append(widthRatio)
                .append(", z=").append(z)
                .append('}')
                .toString();
    }
}
