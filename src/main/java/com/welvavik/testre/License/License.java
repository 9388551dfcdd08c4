/*
 * Holds one license entry: a display name, its text, and a type code that is one of the two
 * constants below, all set once in the constructor and only read afterwards.
 */
package com.welvavik.testre.License;

public class License {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_LIBRARY = 1;

    private String name;
    private String license;
    private int type;

    public License(String name, int type, String license) {
        this.name = name;
        this.type = type;
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getLicense() {
        return license;
    }
}
