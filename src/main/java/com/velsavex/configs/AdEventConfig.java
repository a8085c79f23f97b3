/*
 * Defines the analytics event vocabulary for ad, exit-dialog and permission tracking as two
 * parallel sets of static strings. The outer class holds a Chinese display label for each event,
 * and the nested key class holds a machine key under the same field name. A caller picks an event
 * by field name and reads both AdEventConfig.X and AdEventConfig.key.X to get a matching label and
 * key. Events are grouped by ad format, and most groups repeat one lifecycle: request, request
 * success or error, no data, show success or error, click and, in the native groups, close.
 */
package com.velsavex.configs;

/**
 * Every field is static but not final, so an assignment anywhere replaces the value for all later
 * readers in the process. These strings are also not compile-time constants, so the compiler does
 * not copy them into callers.
 */
public class AdEventConfig {
    /**
     * The exit-dialog pair: game_exit_show labels the dialog appearing (弹出游戏退出), and
     * game_exit_click labels confirming the exit (确定游戏退出).
     */
    public static String game_exit_click = "确定游戏退出";
    public static String game_exit_show = "弹出游戏退出";

    ///////////////////////////// 用户行为事件定义---广告 /////////////////////////////
    public static String banner_request = "Banner请求调用";
    /**
     * Each label in the banner group is the format name plus a status suffix, so
     * banner_request_success reads Banner请求成功. This group has no no-data or close entry.
     */
    public static String banner_request_success = "Banner请求成功";
    public static String banner_request_error = "Banner请求失败";
    /**
     * The _all fields carry labels prefixed with 总 (total), as in 总Banner请求, which sets them apart
     * from the per-call banner_request entry. The banner group has three of them, covering
     * requests, request errors and successful shows.
     */
    public static String banner_request_all = "总Banner请求";
    public static String banner_error_all = "总Banner请求错误";
    public static String banner_show_success = "Banner展示成功";
    public static String banner_show_error = "Banner展示失败";
    public static String banner_show_all = "总Banner展示成功";
    public static String banner_click_success = "Banner点击";

    /**
     * Unlike banner, the splash group includes splash_no_data (开屏暂无数据) for a request with nothing
     * to show. It has no _all totals.
     */
    public static String splash_request = "开屏请求调用";
    public static String splash_request_success = "开屏请求成功";
    public static String splash_request_error = "开屏请求失败";
    public static String splash_no_data = "开屏暂无数据";
    public static String splash_show_success = "开屏展示成功";
    public static String splash_show_error = "开屏展示失败";
    public static String splash_click_success = "开屏点击";

    /**
     * Labels in the default interstitial group begin with 默认插屏, while its three totals begin with
     * 总插屏 and drop the 默认.
     */
    public static String intersititial_request = "默认插屏请求调用";
    public static String intersititial_request_success = "默认插屏请求成功";
    public static String intersititial_request_error = "默认插屏请求失败";
    public static String intersititial_error_all = "总插屏请求错误";
    /**
     * This group names its empty case intersititial_no_ad (插屏无广告展示) instead of using the _no_data
     * naming of splash and video, so no intersititial_no_data field exists.
     */
    public static String intersititial_no_ad = "插屏无广告展示";
    public static String intersititial_show_success = "默认插屏展示成功";
    public static String intersititial_show_error = "默认插屏展示失败";
    public static String intersititial_show_all = "总插屏展示成功";
    public static String intersititial_click_success = "默认插屏点击";
    public static String intersititial_request_all = "总插屏请求";

    /**
     * Labels in the rewarded video group begin with 激励视频. Like the banner group, it has per-call
     * entries plus three _all totals.
     */
    public static String video_request = "激励视频请求调用";
    public static String video_request_success = "激励视频请求成功";
    public static String video_request_error = "激励视频请求失败";
    public static String video_no_data = "激励视频暂无数据";
    public static String video_show_success = "激励视频展示成功";
    public static String video_show_error = "激励视频展示失败";
    public static String video_click_success = "激励视频点击";
    /**
     * video_reward is the only entry in this group outside the request, show and click lifecycle.
     * Its label reads as the video finishing and a reward being granted.
     */
    public static String video_reward = "视频广告播放成功发奖励";
    public static String video_request_all = "总激励视频请求";
    public static String video_error_all = "总激励视频请求错误";
    public static String video_show_all = "总激励视频展示成功";

    /**
     * The interstitial video group, with labels beginning 插屏视频, has the seven-entry splash shape
     * and no totals.
     */
    public static String intersititial_video_request = "插屏视频请求调用";
    public static String intersititial_video_request_success = "插屏视频请求成功";
    public static String intersititial_video_request_error = "插屏视频请求失败";
    public static String intersititial_video_no_data = "插屏视频暂无数据";
    public static String intersititial_video_show_success = "插屏视频展示成功";
    public static String intersititial_video_show_error = "插屏视频展示失败";
    public static String intersititial_video_click_success = "插屏视频点击";

    /**
     * Labels in the new interstitial group start with 新插屏. Like the default interstitial group, it
     * uses _no_ad (新插屏无广告展示) rather than _no_data.
     */
    public static String intersititial_new_request = "新插屏请求调用";
    public static String intersititial_new_request_success = "新插屏请求成功";
    public static String intersititial_new_request_error = "新插屏请求失败";
    public static String intersititial_new_no_ad = "新插屏无广告展示";
    public static String intersititial_new_show_success = "新插屏展示成功";
    public static String intersititial_new_show_error = "新插屏展示失败";
    public static String intersititial_new_click_success = "新插屏点击";

    /**
     * The jiesuo_splash group has the same seven entries as splash, with each label prefixed 解锁开屏
     * instead of 开屏.
     */
    public static String jiesuo_splash_request = "解锁开屏请求调用";
    public static String jiesuo_splash_request_success = "解锁开屏请求成功";
    public static String jiesuo_splash_request_error = "解锁开屏请求失败";
    public static String jiesuo_splash_no_data = "解锁开屏暂无数据";
    public static String jiesuo_splash_show_success = "解锁开屏展示成功";
    public static String jiesuo_splash_show_error = "解锁开屏展示失败";
    public static String jiesuo_splash_click_success = "解锁开屏点击";

    public static String native_banner_request = "原生Banner请求调用";
    public static String native_banner_request_success = "原生Banner请求成功";
    public static String native_banner_request_error = "原生Banner请求失败";
    public static String native_banner_no_data = "原生Banner暂无数据";
    public static String native_banner_show_success = "原生Banner展示成功";
    public static String native_banner_show_error = "原生Banner展示失败";
    public static String native_banner_click_success = "原生Banner点击";
    /**
     * native_banner_close adds a close event (点击关闭), which the plain banner group lacks. The
     * native_mb_banner, native_float_icon, native_intersititial and native_mb_intersititial groups
     * end with the same kind of close entry.
     */
    public static String native_banner_close = "原生Banner点击关闭";

    /**
     * The native_mb groups use labels containing 原生模板 and otherwise mirror the eight entries of
     * the matching native group.
     */
    public static String native_mb_banner_request = "原生模板Banner请求调用";
    public static String native_mb_banner_request_success = "原生模板Banner请求成功";
    public static String native_mb_banner_request_error = "原生模板Banner请求失败";
    public static String native_mb_banner_no_data = "原生模板Banner暂无数据";
    public static String native_mb_banner_show_success = "原生模板Banner展示成功";
    public static String native_mb_banner_show_error = "原生模板Banner展示失败";
    public static String native_mb_banner_click_success = "原生模板Banner点击";
    public static String native_mb_banner_close = "原生模板Banner点击关闭";

    public static String native_float_icon_request = "原生悬浮ICON请求调用";
    public static String native_float_icon_request_success = "原生悬浮ICON请求成功";
    public static String native_float_icon_request_error = "原生悬浮ICON请求失败";
    public static String native_float_icon_no_data = "原生悬浮ICON暂无数据";
    public static String native_float_icon_show_success = "原生悬浮ICON展示成功";
    public static String native_float_icon_show_error = "原生悬浮ICON展示失败";
    public static String native_float_icon_click_success = "原生悬浮ICON点击";
    public static String native_float_icon_close = "原生悬浮ICON点击关闭";
    /**
     * This is an extra show-error label stating that the floating icon failed to show because its
     * type was Video. It is separate from native_float_icon_show_error, so the two causes record
     * under different events.
     */
    public static String native_float_icon_show_error_by_type = "原生悬浮ICON展示类型是Video,所以展示失败";

    public static String native_intersititial_request = "原生插屏请求调用";
    public static String native_intersititial_request_success = "原生插屏请求成功";
    public static String native_intersititial_request_error = "原生插屏请求失败";
    public static String native_intersititial_no_data = "原生插屏暂无数据";
    public static String native_intersititial_show_success = "原生插屏展示成功";
    public static String native_intersititial_show_error = "原生插屏展示失败";
    public static String native_intersititial_click_success = "原生插屏点击";
    public static String native_intersititial_close = "原生插屏点击关闭";

    /**
     * This lone no-data event for a high-value interstitial (高价值插屏无数据) belongs to no lifecycle
     * group and has no request or show companions.
     */
    public static String native_noble_intersititial_no_data = "高价值插屏无数据";

    /**
     * Each template interstitial label contains 原生模板插屏 and otherwise matches an entry of the
     * native interstitial group.
     */
    public static String native_mb_intersititial_request = "原生模板插屏请求调用";
    public static String native_mb_intersititial_request_success = "原生模板插屏请求成功";
    public static String native_mb_intersititial_request_error = "原生模板插屏请求失败";
    public static String native_mb_intersititial_no_data = "原生模板插屏暂无数据";
    public static String native_mb_intersititial_show_success = "原生模板插屏展示成功";
    public static String native_mb_intersititial_show_error = "原生模板插屏展示失败";
    public static String native_mb_intersititial_click_success = "原生模板插屏点击";
    public static String native_mb_intersititial_close = "原生模板插屏点击关闭";

    /**
     * The permission events sit outside the ad groups: permissions_success marks a successful
     * re-grant (重新授权成功), and permissions_error marks a missing permission.
     */
    public static String permissions_success = "重新授权成功";
    public static String permissions_error = "缺少权限"; // 缺少权限

    /**
     * The machine-readable keys: each field's value equals its own field name, so key.video_reward
     * holds video_reward. As a static nested class, it is reached as AdEventConfig.key without any
     * instance.
     */
    public static class key{
        /**
         * Keys pair with outer labels by field name alone, so adding an event needs a same-named
         * field in both classes. Nothing here checks that the two sets stay in step.
         */
        public static String game_exit_click = "game_exit_click";
        public static String game_exit_show = "game_exit_show";

        public static String banner_request = "banner_request";
        public static String banner_request_success = "banner_request_success";
        public static String banner_request_error = "banner_request_error";
        public static String banner_request_all = "banner_request_all";
        public static String banner_error_all = "banner_error_all";
        public static String banner_show_success = "banner_show_success";
        public static String banner_show_error = "banner_show_error";
        public static String banner_show_all = "banner_show_all";
        public static String banner_click_success = "banner_click_success";

        public static String splash_request = "splash_request";
        public static String splash_request_success = "splash_request_success";
        public static String splash_request_error = "splash_request_error";
        public static String splash_no_data = "splash_no_data";
        public static String splash_show_success = "splash_show_success";
        public static String splash_show_error = "splash_show_error";
        public static String splash_click_success = "splash_click_success";

        public static String intersititial_request = "intersititial_request";
        public static String intersititial_request_success = "intersititial_request_success";
        public static String intersititial_request_error = "intersititial_request_error";
        public static String intersititial_error_all = "intersititial_error_all";
        public static String intersititial_no_ad = "intersititial_no_ad";
        public static String intersititial_show_success = "intersititial_show_success";
        public static String intersititial_show_error = "intersititial_show_error";
        public static String intersititial_show_all = "intersititial_show_all";
        public static String intersititial_click_success = "intersititial_click_success";
        public static String intersititial_request_all = "intersititial_request_all";

        public static String video_request = "video_request";
        public static String video_request_success = "video_request_success";
        public static String video_request_error = "video_request_error";
        public static String video_no_data = "video_no_data";
        public static String video_show_success = "video_show_success";
        public static String video_show_error = "video_show_error";
        public static String video_click_success = "video_click_success";
        /**
         * This key is paired with the outer label 视频广告播放成功发奖励, the only reward event among the
         * keys.
         */
        public static String video_reward = "video_reward";
        public static String video_request_all = "video_request_all";
        public static String video_error_all = "video_error_all";
        public static String video_show_all = "video_show_all";

        public static String intersititial_video_request = "intersititial_video_request";
        public static String intersititial_video_request_success = "intersititial_video_request_success";
        public static String intersititial_video_request_error = "intersititial_video_request_error";
        public static String intersititial_video_no_data = "intersititial_video_no_data";
        public static String intersititial_video_show_success = "intersititial_video_show_success";
        public static String intersititial_video_show_error = "intersititial_video_show_error";
        public static String intersititial_video_click_success = "intersititial_video_click_success";

        public static String intersititial_new_request = "intersititial_new_request";
        public static String intersititial_new_request_success = "intersititial_new_request_success";
        public static String intersititial_new_request_error = "intersititial_new_request_error";
        public static String intersititial_new_no_ad = "intersititial_new_no_ad";
        public static String intersititial_new_show_success = "intersititial_new_show_success";
        public static String intersititial_new_show_error = "intersititial_new_show_error";
        public static String intersititial_new_click_success = "intersititial_new_click_success";

        public static String jiesuo_splash_request = "jiesuo_splash_request";
        public static String jiesuo_splash_request_success = "jiesuo_splash_request_success";
        public static String jiesuo_splash_request_error = "jiesuo_splash_request_error";
        public static String jiesuo_splash_no_data = "jiesuo_splash_no_data";
        public static String jiesuo_splash_show_success = "jiesuo_splash_show_success";
        public static String jiesuo_splash_show_error = "jiesuo_splash_show_error";
        public static String jiesuo_splash_click_success = "jiesuo_splash_click_success";

        public static String native_banner_request = "native_banner_request";
        public static String native_banner_request_success = "native_banner_request_success";
        public static String native_banner_request_error = "native_banner_request_error";
        public static String native_banner_no_data = "native_banner_no_data";
        public static String native_banner_show_success = "native_banner_show_success";
        public static String native_banner_show_error = "native_banner_show_error";
        public static String native_banner_click_success = "native_banner_click_success";
        public static String native_banner_close = "native_banner_close";

        public static String native_mb_banner_request = "native_mb_banner_request";
        public static String native_mb_banner_request_success = "native_mb_banner_request_success";
        public static String native_mb_banner_request_error = "native_mb_banner_request_error";
        public static String native_mb_banner_no_data = "native_mb_banner_no_data";
        public static String native_mb_banner_show_success = "native_mb_banner_show_success";
        public static String native_mb_banner_show_error = "native_mb_banner_show_error";
        public static String native_mb_banner_click_success = "native_mb_banner_click_success";
        public static String native_mb_banner_close = "native_mb_banner_close";

        public static String native_float_icon_request = "native_float_icon_request";
        public static String native_float_icon_request_success = "native_float_icon_request_success";
        public static String native_float_icon_request_error = "native_float_icon_request_error";
        public static String native_float_icon_show_success = "native_float_icon_show_success";
        public static String native_float_icon_show_error = "native_float_icon_show_error";
        public static String native_float_icon_click_success = "native_float_icon_click_success";
        /**
         * This key is for the type-based show failure and is kept distinct from
         * native_float_icon_show_error.
         */
        public static String native_float_icon_show_error_by_type = "native_float_icon_show_error_by_type";

        public static String native_intersititial_request = "native_intersititial_request";
        public static String native_intersititial_request_success = "native_intersititial_request_success";
        public static String native_intersititial_request_error = "native_intersititial_request_error";
        public static String native_intersititial_no_data = "native_intersititial_no_data";
        public static String native_intersititial_show_success = "native_intersititial_show_success";
        public static String native_intersititial_show_error = "native_intersititial_show_error";
        public static String native_intersititial_click_success = "native_intersititial_click_success";
        public static String native_intersititial_close = "native_intersititial_close";

        /**
         * This is the single key for the high-value interstitial, with no request or show keys
         * alongside it.
         */
        public static String native_noble_intersititial_no_data = "native_noble_intersititial_no_data";

        public static String native_mb_intersititial_request = "native_mb_intersititial_request";
        public static String native_mb_intersititial_request_success = "native_mb_intersititial_request_success";
        public static String native_mb_intersititial_request_error = "native_mb_intersititial_request_error";
        public static String native_mb_intersititial_no_data = "native_mb_intersititial_no_data";
        public static String native_mb_intersititial_show_success = "native_mb_intersititial_show_success";
        public static String native_mb_intersititial_show_error = "native_mb_intersititial_show_error";
        public static String native_mb_intersititial_click_success = "native_mb_intersititial_click_success";
        public static String native_mb_intersititial_close = "native_mb_intersititial_close";

        /**
         * The permission keys close the set and follow the same rule that each value equals its
         * field name.
         */
        public static String permissions_success = "permissions_success";
        public static String permissions_error = "permissions_error";
    }
}
