package cn.cynonia.dalmeto.dispatch.ranse.reverse.print;

import com.lvrenyang.io.Pos;

class PrintActivity$1 implements Runnable {

    final PrintActivity this$0;

    final Pos field$pos;

    PrintActivity$1(PrintActivity activity, Pos pos) {
        this.this$0 = activity;
        this.field$pos = pos;
    }

    /**
     * Reads printCount when the task runs, not when it was submitted.
     */
    public void run() {
        this.this$0.printTicket(this.field$pos, this.this$0.printCount);
    }

}
