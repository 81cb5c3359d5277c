/*
 * Stand-in for the highlight options of the com.app.hubert newbie-guide library (UI library, not
 * served): whether the highlighted view's position is read again on every draw.
 */
package com.app.hubert.guide.model;

public class HighlightOptions {
    public final boolean fetchLocationEveryTime;

    private HighlightOptions(Builder builder) {
        fetchLocationEveryTime = builder.fetchLocationEveryTime;
    }

    public static class Builder {
        private boolean fetchLocationEveryTime;

        public Builder isFetchLocationEveryTime(boolean every) {
            fetchLocationEveryTime = every;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(this);
        }
    }
}
