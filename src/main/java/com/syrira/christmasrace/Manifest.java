package com.syrira.christmasrace;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.syrira.christmasrace.permission.C2D_MESSAGE";
    }
}
