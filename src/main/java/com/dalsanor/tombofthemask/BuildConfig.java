package com.dalsanor.tombofthemask;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
