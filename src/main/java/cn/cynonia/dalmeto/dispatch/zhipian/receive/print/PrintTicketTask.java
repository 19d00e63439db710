/*
 * Runnable that the print button submits to the app executor; it prints activity.printCount copies
 * through its Pos, reading the count when it runs.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.print;

import com.lvrenyang.io.Pos;

class PrintTicketTask implements Runnable {

    final PrintActivity activity;
    final Pos pos;

    PrintTicketTask(final PrintActivity printActivity, final Pos p) {
        activity = printActivity;
        pos = p;
    }

    @Override
    public void run() {
        activity.printTicket(pos, activity.printCount);
    }
}
