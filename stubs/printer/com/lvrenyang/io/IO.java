// Stand-in for com.lvrenyang.io.IO of the lvrenyang ESC/POS printer SDK, which no registry serves.
// The printer is a device: instead of sending bytes to it, an open connection appends them to the
// file named by the system property "printer.output" (nothing is written when it is unset), so a
// print job can be read back.
package com.lvrenyang.io;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A connection to a printer: open or closed, with a callback told of each change.
 */
public class IO {
    /** System property naming the file that receives every byte written to an open connection. */
    public static final String OUTPUT_PROPERTY = "printer.output";

    private boolean opened;
    private IOCallBack callBack;

    public synchronized boolean IsOpened() {
        return opened;
    }

    public synchronized void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Closes an open connection and reports OnClose; does nothing when already closed.
     */
    public void Close() {
        IOCallBack cb;
        synchronized (this) {
            if (!opened) {
                return;
            }
            opened = false;
            cb = callBack;
        }
        if (cb != null) {
            cb.OnClose();
        }
    }

    /**
     * Sends count bytes of buffer from offset. Returns the number sent, or -1 when the connection
     * is closed or the output file can't be written.
     */
    public synchronized int Write(byte[] buffer, int offset, int count) {
        if (!opened) {
            return -1;
        }
        String path = System.getProperty(OUTPUT_PROPERTY);
        if (path == null || path.isEmpty()) {
            return count;
        }
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(buffer, offset, count);
        } catch (IOException e) {
            return -1;
        }
        return count;
    }

    /**
     * Marks the connection open or failed and reports OnOpen or OnOpenFailed.
     */
    protected void setOpened(boolean success) {
        IOCallBack cb;
        synchronized (this) {
            opened = success;
            cb = callBack;
        }
        if (cb != null) {
            if (success) {
                cb.OnOpen();
            } else {
                cb.OnOpenFailed();
            }
        }
    }
}
