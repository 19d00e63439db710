package cn.cynonia.dalmeto.mine.settlement.wool.print;

import com.lvrenyang.io.Pos;

/**
 * Runs one print job. It reads printCount when executed, and the printTicket result is dropped.
 */
class PrintActivity$1 implements Runnable {
    final PrintActivity printActivity;
    private final Pos pos;

    PrintActivity$1(PrintActivity printActivity, Pos pos) {

        this.printActivity = printActivity;
        this.pos = pos;
    }

    @Override
    public void run() {
        printActivity.printTicket(pos, printActivity.printCount);
    }
}
