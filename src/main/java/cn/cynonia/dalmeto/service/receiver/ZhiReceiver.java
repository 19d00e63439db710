/*
 * Reports Bluetooth discovery progress as top-of-screen toasts. A found device always gets a
 * success toast, and its name and address are added only when it is not already bonded. Discovery
 * start and finish get their own notices, and any other action is ignored.
 */
package cn.cynonia.dalmeto.service.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cc.dradebex.foundation.view.CustomToast;

public class ZhiReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();

    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
      CustomToast.showTopSuccess("发现蓝牙设备");
      //发现设备，获取设备信息
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      //只显示未配对的设备
      if(device.getBondState()!= BluetoothDevice.BOND_BONDED){
        // getName() can be null for a device whose name is not yet known, and then the text reads
        // "null".
        CustomToast.showTopSuccess("tag" + device.getName() + ":" + device.getAddress());
      }
    }
    //搜索开始
    else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
      CustomToast.showTopWarning("正在搜索蓝牙设备，大约需要1分钟");
    }
    //搜索结束
    else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

      CustomToast.showTopSuccess("tag搜索完成");
    }
  }
}
