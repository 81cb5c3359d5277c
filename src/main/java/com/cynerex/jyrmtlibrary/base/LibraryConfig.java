package com.cynerex.jyrmtlibrary.base;

public class LibraryConfig {
    /**
     * Shared root path. It stays empty until some code assigns this static field.
     */
    public static String rootPath = "";
}
