// Stand-in for com.igexin.sdk.message.GTTransmitMessage of the Getui push SDK, which no registry
// serves: a pass-through message as the push service hands it to the app.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    /** The message's content as the sender gave it. */
    public byte[] getPayload() {
        return payload;
    }
}
