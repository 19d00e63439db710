package cn.cynonia.dalmeto.mine.settlement.wool.print;

import com.lvrenyang.io.Pos;

/**
 * Runs one print job with the copy count given when it was made; the printTicket result is dropped.
 */
class PrintActivity$1 implements Runnable {
    final PrintActivity printActivity;
    private final Pos pos;
    private final int count;

    PrintActivity$1(PrintActivity printActivity, Pos pos, int count) {

        this.printActivity = printActivity;
        this.pos = pos;
        this.count = count;
    }

    @Override
    public void run() {
        printActivity.printTicket(pos, count);
    }
}
