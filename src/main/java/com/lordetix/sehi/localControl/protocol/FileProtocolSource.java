/*
 * Reads protocol definitions from an Android raw resource: reloadProtocols opens the resource
 * given at construction and passes the stream to readSource, logging any IOException instead of
 * throwing it.
 */
package com.lordetix.sehi.localControl.protocol;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public abstract class FileProtocolSource extends ProtocolSource{
    public Context context;
    public int rawResId;

    public FileProtocolSource(Context context, int rawResId) {
        this.context = context;
        this.rawResId = rawResId;
    }

    @Override
    public void reloadProtocols() {
        InputStream inputStream = context.getResources().openRawResource(rawResId);
        try {
            readSource(inputStream);
        } catch (IOException e) {
            Log.e("FileProtocolSource",e.getMessage(),e);
        }
    }

}
