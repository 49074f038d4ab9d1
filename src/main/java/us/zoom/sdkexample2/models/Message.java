/*
 * Plain model with public fields for message text, integer type and date string.
 */
package us.zoom.sdkexample2.models;

public class Message {
        public String messageText;
        public int  messageType;
        public String dateAdded;
}
