// Stand-in for com.lvrenyang.io.BTPrinting of the lvrenyang ESC/POS printer SDK, which no registry
// serves. The Bluetooth printer is a device: opening succeeds for any well-formed Bluetooth address
// without radio traffic, and what is printed goes where IO writes it.
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * A Bluetooth printer connection, opened by the device's address.
 */
public class BTPrinting extends IO {

    public BTPrinting() {
    }

    /**
     * Opens the connection to the printer at address (for example "00:11:22:AA:BB:CC"). An open
     * connection is closed first. Reports OnOpen, or OnOpenFailed for a malformed address.
     */
    public boolean Open(String address, Context context) {
        Close();
        boolean valid = address != null && BluetoothAdapter.checkBluetoothAddress(address);
        setOpened(valid);
        return valid;
    }
}
