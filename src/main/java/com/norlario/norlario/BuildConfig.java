package com.norlario.norlario;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
