package com.belrozo.videobox.view.mm;

import us.zoom.proguard.ActionItem;

/** The files of a chat; the session files screen uses its file menu entries. */
public class MMContentFilesListView {
    /** An entry of a file's menu: its label, its action code and the file it acts on. */
    public static class FileMenuItem extends ActionItem {
        private String webId;

        public FileMenuItem(String label, int action) {
            // The superclass takes the action before the label, the reverse of this constructor's
            // order.
            super(action, label);
        }

        public String getWebId() {
            return webId;
        }

        /**
         * The web id is null until set.
         */
        public void setWebId(String webId) {
            this.webId = webId;
        }
    }
}
