package com.cynerex.jyrmtlibrary.base;

public class LibraryConfig {
    /**
     * Shared root path: the external storage directory, set by the application at start.
     */
    public static String rootPath = "";
}
