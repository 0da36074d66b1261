package isy.hina.yakiniku.mld;

public final class BuildConfig {

    public static final boolean DEBUG = false;

}
