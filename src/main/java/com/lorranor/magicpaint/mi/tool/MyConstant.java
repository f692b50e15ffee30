/*
 * String constants for the ad SDK: app ID and secret, plus the banner, rewarded and full-screen
 * unit IDs that AdManager's loaders read.
 */
package com.lorranor.magicpaint.mi.tool;

/**
 * @desc 常量类
 */
public class MyConstant {
    public static final String XM_APPID = "YOUR_XM_APP_ID";
    public static final String XM_APPSECRET = "YOUR_XM_APP_SECRET";
    public static final String XM_BANNERAD_ID = "YOUR_XM_BANNER_AD_ID";
    public static final String XM_REWARDAD_ID = "YOUR_XM_REWARD_AD_ID";
    public static final String XM_SCREENAD_ID = "YOUR_XM_SCREEN_AD_ID";
}
