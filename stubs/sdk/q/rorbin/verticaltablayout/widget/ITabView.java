/*
 * Stand-in for the tab model types of the q.rorbin vertical tab library (UI library, not served):
 * a tab's title (text and selected/normal colours), icon and badge.
 */
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;

public interface ITabView {

    class TabTitle {
        final String content;
        final int colorSelected;
        final int colorNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = Color.RED;
            private int colorNormal = Color.BLACK;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** The app supplies no icons (its adapter returns null). */
    class TabIcon {
    }

    /** The app supplies no badges (its adapter returns null). */
    class TabBadge {
    }
}
