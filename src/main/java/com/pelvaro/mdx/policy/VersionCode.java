package com.pelvaro.mdx.policy;

/**
 * An error code made of a policy category (major) and an index within it (minor):
 * code = major * 100 + minor, so category 3 index 2 is 302.
 */
public class VersionCode {
    public final int code;
    public final int major;
    public final int minor;

    public VersionCode(int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.code = combine(major, minor);
    }

    public static int combine(int major, int minor) {
        return major * 100 + minor;
    }

    public static int majorOf(int code) {
        return code / 100;
    }

    public static int minorOf(int code) {
        return code % 100;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
