// Stand-in for com.lvrenyang.io.Pos of the lvrenyang ESC/POS printer SDK, which no registry serves.
// It turns each command into its ESC/POS byte sequence and writes it to the IO it is set to.
package com.lvrenyang.io;

import java.nio.charset.Charset;

/**
 * ESC/POS commands for a receipt printer. Text goes out in GBK, the code page of Chinese receipt
 * printers.
 */
public class Pos {
    private static final Charset GBK = Charset.forName("GBK");

    private IO io;
    /** Set when a write of the current ticket did not go through; cleared by POS_TicketSucceed. */
    private boolean writeFailed;

    public Pos() {
    }

    public void Set(IO io) {
        this.io = io;
    }

    public IO GetIO() {
        return io;
    }

    /**
     * Prints text at horizontal position nOrgx (dots), magnified nWidthTimes and nHeightTimes
     * (0 = normal, up to 7), in font nFontType (0 = A, 1 = B); nFontStyle 0x08 is bold and 0x80
     * underlined.
     */
    public void POS_S_TextOut(String text, int nOrgx, int nWidthTimes, int nHeightTimes, int nFontType, int nFontStyle) {
        byte[] data = text.getBytes(GBK);
        byte[] cmd = new byte[16 + data.length];
        int i = 0;
        // ESC $ nL nH: absolute horizontal position
        cmd[i++] = 0x1B; cmd[i++] = 0x24; cmd[i++] = (byte) (nOrgx & 0xFF); cmd[i++] = (byte) ((nOrgx >> 8) & 0xFF);
        // GS ! n: width times in the high nibble, height times in the low one
        cmd[i++] = 0x1D; cmd[i++] = 0x21; cmd[i++] = (byte) (((nWidthTimes & 0x07) << 4) | (nHeightTimes & 0x07));
        // ESC M n: font
        cmd[i++] = 0x1B; cmd[i++] = 0x4D; cmd[i++] = (byte) (nFontType & 0x01);
        // ESC E n: bold
        cmd[i++] = 0x1B; cmd[i++] = 0x45; cmd[i++] = (byte) ((nFontStyle & 0x08) != 0 ? 1 : 0);
        // ESC - n: underline
        cmd[i++] = 0x1B; cmd[i++] = 0x2D; cmd[i++] = (byte) ((nFontStyle & 0x80) != 0 ? 1 : 0);
        System.arraycopy(data, 0, cmd, i, data.length);
        write(cmd);
    }

    /**
     * ESC a n: aligns the following lines, 0 left, 1 centre, 2 right.
     */
    public void POS_S_Align(int align) {
        write(new byte[]{0x1B, 0x61, (byte) align});
    }

    /**
     * LF: prints the buffer and feeds one line.
     */
    public void POS_FeedLine() {
        write(new byte[]{0x0A});
    }

    /**
     * Prints data as a QR code (GS ( k, model 2) with modules nWidthX dots wide and error
     * correction nErrorCorrectionLevel (0 = L, 1 = M, 2 = Q, 3 = H). The symbol version is always
     * the smallest that holds the data, which is what nVersion 0 asks for.
     */
    public void POS_S_SetQRcode(String data, int nWidthX, int nVersion, int nErrorCorrectionLevel) {
        byte[] bytes = data.getBytes(GBK);
        int storeLength = bytes.length + 3;
        byte[] cmd = new byte[9 + 8 + 8 + 8 + bytes.length + 8];
        int i = 0;
        // select model 2
        byte[] model = {0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00};
        System.arraycopy(model, 0, cmd, i, model.length);
        i += model.length;
        // module size
        byte[] size = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) nWidthX};
        System.arraycopy(size, 0, cmd, i, size.length);
        i += size.length;
        // error correction level, 48 + level
        byte[] level = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, (byte) (48 + nErrorCorrectionLevel)};
        System.arraycopy(level, 0, cmd, i, level.length);
        i += level.length;
        // store the data
        byte[] store = {0x1D, 0x28, 0x6B, (byte) (storeLength & 0xFF), (byte) ((storeLength >> 8) & 0xFF), 0x31, 0x50, 0x30};
        System.arraycopy(store, 0, cmd, i, store.length);
        i += store.length;
        System.arraycopy(bytes, 0, cmd, i, bytes.length);
        i += bytes.length;
        // print the stored symbol
        byte[] print = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30};
        System.arraycopy(print, 0, cmd, i, print.length);
        write(cmd);
    }

    /**
     * Tells whether the ticket went out: true when the connection is open and every command since
     * the last call was written. dwSendIndex and timeout are kept for the SDK's signature; a file
     * needs no wait for the printer's answer.
     */
    public boolean POS_TicketSucceed(int dwSendIndex, int timeout) {
        boolean ok = io != null && io.IsOpened() && !writeFailed;
        writeFailed = false;
        return ok;
    }

    private void write(byte[] cmd) {
        if (io == null || io.Write(cmd, 0, cmd.length) != cmd.length) {
            writeFailed = true;
        }
    }
}
