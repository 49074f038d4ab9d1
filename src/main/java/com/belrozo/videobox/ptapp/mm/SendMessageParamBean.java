/*
 * Collects the parameters of an outgoing message in plain fields: session id, message type and
 * subtype, body, e2EMessageFakeBody, a file path and a file-integration share info. Each setter
 * stores its value as given, with no checks, so null or empty values are kept.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class SendMessageParamBean {
    private String body;
    private String e2EMessageFakeBody;
    private String file;
    private ZMsgProtos.FileIntegrationShareInfo fileIntegrationInfo;
    private int msgSubType;
    private int msgType;
    private String sessionID;

    public void setBody(String body) {
        this.body = body;
    }

    public void setE2EMessageFakeBody(String text) {
        this.e2EMessageFakeBody = text;
    }

    public void setFile(String path) {
        this.file = path;
    }

    public void setFileIntegrationInfo(ZMsgProtos.FileIntegrationShareInfo shareInfo) {
        this.fileIntegrationInfo = shareInfo;
    }

    public void setMsgSubType(int value) {
        this.msgSubType = value;
    }

    public void setMsgType(int value) {
        this.msgType = value;
    }

    public void setSessionID(String sessionId) {
        this.sessionID = sessionId;
    }
}
