/*
 * Holds an app's version and name as two public string fields.
 */
package com.velsavex.common;

public class AppInfo {
    public String version;//版本号
    public String name;//应用名字
}
