// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: the receiver
// handle. It keeps the bytes fed to CHC_Receiver.CHCReceiveData until CHCParseData or delete().
package com.chc.gnss.sdk;

import java.io.ByteArrayOutputStream;

public class CHC_ReceiverRef extends CHC_Struct {
    final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public CHC_ReceiverRef(String featureFile, CHC_RECEIVER_TYPE receiverType, CHC_OEM_TYPE oemType) {
        put("featureFile", featureFile);
        put("receiverType", receiverType);
        put("oemType", oemType);
    }

    @Override
    public void delete() {
        received.reset();
    }
}
