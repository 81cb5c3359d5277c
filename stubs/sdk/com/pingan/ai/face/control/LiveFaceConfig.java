/*
 * Plain stand-in for the face detector's liveness configuration (extension parameters).
 */
package com.pingan.ai.face.control;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder's map is kept as passed, even null, and nothing here reads it.
 */
public class LiveFaceConfig {
    private final Map<String, String> extensionMap;

    LiveFaceConfig(Map<String, String> extensionMap) {
        this.extensionMap = extensionMap;
    }

    public static class LiveFaceConfigBuilder {
        private Map<String, String> extensionMap = new HashMap<>();

        public LiveFaceConfigBuilder extensionMap(Map<String, String> map) {
            this.extensionMap = map;
            return this;
        }

        public LiveFaceConfig build() {
            return new LiveFaceConfig(extensionMap);
        }
    }
}
