/*
 * Presenter for the scan screen that only keeps the repository and view it is given. It adds no
 * request methods of its own beyond what Presenter supplies.
 */
package cn.cynonia.dalmeto.mine.friends.scan;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class ScanFriendPresenter extends Presenter implements ScanFriendContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ScanFriendContract.View view;

    public ScanFriendPresenter(NetTaskRepository taskRepository, ScanFriendContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

}
