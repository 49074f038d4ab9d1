/*
 * Chat receiver kinds, ranging from everyone to one person or to waiting room users.
 */
package us.zoom.sdk;

/**
 * Receivers of a chat message.
 */
public enum ZoomSDKChatMessageType {
    ZoomSDKChatMessageType_To_All,
    ZoomSDKChatMessageType_To_All_Panelist,
    ZoomSDKChatMessageType_To_Individual_Panelist,
    ZoomSDKChatMessageType_To_Individual,
    ZoomSDKChatMessageType_To_WaitingRoomUsers
}
