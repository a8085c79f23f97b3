/*
 * Mutable record of a numeric id, a name and a path.
 */
package com.velsavex.configs;

public class PayConfig {
    public int id;
    public String name;
    public String path;
}
