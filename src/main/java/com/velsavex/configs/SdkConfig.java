/*
 * Holds the SDK settings as a plain mutable bean of public fields, mixing scalar switches,
 * coordinates and timings with lists of per-area sub-configurations, and renders them as one line
 * of text through toString.
 */
package com.velsavex.configs;

import java.util.List;

/**
 * No constructor or initial values are declared, so an unfilled String or List field stays null,
 * an int stays 0 and a boolean stays false until something assigns it.
 */
public class SdkConfig {
    public String umId; // 友盟id
    public String afId; // TenJin id
    public String engineType;
    public  String yszc; // 隐私政策
    public  String adName; // 广告名称
    public  String version; // 版本号
    public   String channel; // 渠道
    public   String cd;
    public   String device_info;
    public   String app_list;
    /**
     * This delay is stored as a String, so a caller wanting a number must parse it, unlike the int
     * intersititia_delay_time below.
     */
    public   String intersititia_delay_show_time;
    public String intersititial_first_ad;
    public String banner_first_ad;
    public   int default_banner_refresh_time; // 默认banner 刷新时间
    public  int refresh_ad_time; // banner 调用可以刷新的间隔时间，小于这个值不刷
    public  int intersititia_delay_time; // 启动多少秒后开启插屏展示检测

    /**
     * This is an int rather than a boolean, and nothing here restricts its range.
     */
    public int show_game_exit_dialog;
    public int more_game_type;// 底部导航的显示模式 0 不显示  1 网络游戏 2 自定义
    public int float_x;// 悬浮图的X坐标
    public int float_y;// 悬浮图的y坐标
    public boolean is_native_refresh; // 是否使用原生banner刷新显示和关闭
    public boolean hidden_banner; // 是否隐藏横幅广告
    public boolean float_ad; // 是否需要调用悬浮ICON广告
    public boolean isSplash; // 是否是刚开始开屏
    public boolean is_more_game; // 是否有盒子
    /**
     * None of the four lists is initialised here, so code that iterates them must allow for null.
     */
    public List<AdConfig> adConfig; // 广告的ID
    public List<PayConfig> payConfig;
    public List<StatisticsConfig> statisticsConfig;
    public List<ShareConfig> shareConfig;
    public String sdk_version;
    public String is_privacy;
    public String screenOrientation;
    public String is_show_log_view;
    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null and each list
        // prints through its own toString. The field sdk_version appears under the label
        // sdkVersion, and the order differs from the field declarations.
        return "SdkConfig{" +
                "umId='" + umId + '\'' +
                ", engineType='" + engineType + '\'' +
                ", yszc='" + yszc + '\'' +
                ", adName='" + adName + '\'' +
                ", version='" + version + '\'' +
                ", channel='" + channel + '\'' +
                ", cd='" + cd + '\'' +
                ", device_info='" + device_info + '\'' +
                ", app_list='" + app_list + '\'' +
                ", intersititia_delay_show_time='" + intersititia_delay_show_time + '\'' +
                ", intersititial_first_ad='" + intersititial_first_ad + '\'' +
                ", banner_first_ad='" + banner_first_ad + '\'' +
                ", is_privacy='" + is_privacy + '\'' +
                ", screenOrientation='" + screenOrientation + '\'' +
                ", is_show_log_view='" + is_show_log_view + '\'' +
                ", default_banner_refresh_time=" + default_banner_refresh_time +
                ", refresh_ad_time=" + refresh_ad_time +
                ", intersititia_delay_time=" + intersititia_delay_time +
                ", show_game_exit_dialog=" + show_game_exit_dialog +
                ", more_game_type=" + more_game_type +
                ", float_x=" + float_x +
                ", float_y=" + float_y +
                ", is_native_refresh=" + is_native_refresh +
                ", hidden_banner=" + hidden_banner +
                ", float_ad=" + float_ad +
                ", isSplash=" + isSplash +
                ", is_more_game=" + is_more_game +
                ", adConfig=" + adConfig +
                ", statisticsConfig=" + statisticsConfig +
                ", payConfig=" + payConfig +
                ", shareConfig=" + shareConfig +
                ", sdkVersion=" + sdk_version +
                '}';
    }
}
