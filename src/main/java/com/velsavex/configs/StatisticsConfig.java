/*
 * Public fields only: an integer id plus name and path strings.
 */
package com.velsavex.configs;

public class StatisticsConfig {
    public int id;
    public String name;
    public String path;
}
