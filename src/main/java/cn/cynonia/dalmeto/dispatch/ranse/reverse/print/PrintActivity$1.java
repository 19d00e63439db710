package cn.cynonia.dalmeto.dispatch.ranse.reverse.print;

import com.lvrenyang.io.Pos;

class PrintActivity$1 implements Runnable {

    final PrintActivity this$0;

    final Pos field$pos;

    final int field$printCount;

    PrintActivity$1(PrintActivity activity, Pos pos) {
        this.this$0 = activity;
        this.field$pos = pos;
        this.field$printCount = activity.printCount;
    }

    /**
     * Prints the copy count taken when the task was created, at the tap.
     */
    public void run() {
        this.this$0.printTicket(this.field$pos, this.field$printCount);
    }

}
