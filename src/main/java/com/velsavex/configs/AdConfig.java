/*
 * Holds ad settings as public mutable fields with no constructor or logic, so whoever creates an
 * instance assigns the fields directly. Until they are set, the int fields read 0, the booleans
 * read false and the strings read null.
 */
package com.velsavex.configs;

public class AdConfig {
    public int id;
    public int refresh_banner_ad_time;//刷新广告频率
    public String name;
    public String path;
    public String mainClass;
    public String app_id;
    public String app_key;
    public String hotCloudKey;
    public String video_pos_id;
    public String splash_pos_id;
    public String native_splash_pos_id;
    public String banner_pos_id;
    public String native_banner_pos_id;
    public String native_float_win_pos_id;
    public String native_intersititial_pos_id;
    public String native_noble_intersititial_pos_id;
    public String new_native_intersititial_pos_id;
    public String new_native_banner_pos_id;
    //插屏
    public String intersititia_pos_id;
    //视频插屏
    public String unified_intersititial_video_pos_id;
    public String mrec_intersititia_pos_id;
    public String native_floaticon_pos_id;
    /**
     * These config values are kept as raw strings; nothing in this class parses or checks them.
     */
    public String native_insertad_config;
    public String default_banner_configs;
    public String native_banner_configs;
    public String default_insert_ad_configs;
    public String native_insert_ad_configs;
    public String appSecret;
    public String intersititia_new_pos_id;
    public int is_Over_Ban;
    public boolean isSceneRefresh;//是否切换后重新加载Banner
    public boolean isInterstitalhideBanner;//用户插屏时是否隐藏banner
    public boolean isLogin;//用户是否登陆了
}
