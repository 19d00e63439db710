// Stand-in for com.lvrenyang.io.IOCallBack of the lvrenyang ESC/POS printer SDK, which no registry
// serves.
package com.lvrenyang.io;

/**
 * Told when a printer connection opens, fails to open or closes. Called on the thread that opened
 * or closed it.
 */
public interface IOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
