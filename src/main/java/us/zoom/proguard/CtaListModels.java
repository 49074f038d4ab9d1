/*
 * Holds two small models: one keeps two call-to-action item lists decoded from protobuf bytes, and
 * the other pairs a label with an enabled flag. Each list setter parses its bytes right away. Each
 * getter returns whatever the last setter produced, or null if those bytes were null or failed to
 * parse.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;

public final class CtaListModels {

    public static final class ListChangeModel {

        private static final String logTag = "ListChangeModel";
        private ConfAppProtos.CTAItemInfoList firstList;
        private ConfAppProtos.CTAItemInfoList secondList;

        /**
         * Returns null both for null input and for bytes that are not a valid CTAItemInfoList.
         * Parse errors are logged rather than thrown, so callers cannot tell the two cases apart.
         */
        private ConfAppProtos.CTAItemInfoList parseInfoList(byte[] list) {
            if (list == null) {
                return null;
            }
            try {
                return ConfAppProtos.CTAItemInfoList.parseFrom(list);
            } catch (InvalidProtocolBufferException e) {
                ZMLog.i(logTag, "buildInfoList error:" + e.getMessage(), new Object[0]);
            }
            return null;
        }

        public ConfAppProtos.CTAItemInfoList getFirstList() {
            return this.firstList;
        }

        public ConfAppProtos.CTAItemInfoList getSecondList() {
            return this.secondList;
        }

        /**
         * Replaces the stored list even when parsing fails, so bad bytes clear any earlier value.
         */
        public void setFirstList(byte[] bytes) {
            this.firstList = parseInfoList(bytes);
        }

        public void setSecondList(byte[] bytes) {
            this.secondList = parseInfoList(bytes);
        }
    }

    public static final class ItemSelection {
        private boolean enabled;
        private String label;

        public String getLabel() {
            return this.label;
        }

        public void setLabel(String label2) {
            this.label = label2;
        }

        public void setEnabled(boolean enabled2) {
            this.enabled = enabled2;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
