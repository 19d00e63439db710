/*
 * Edits which items appear on printed documents, holding fifteen int fields where 1 is on and 0 is
 * off. initView asks the presenter for the user profile and the saved print settings, then gives
 * every switch a listener that writes 1 or 0 into its field. refreshPrintSetting copies the saved
 * values into the fields and then sets each switch to match. Tapping the title-right view sends
 * all fifteen fields to modifyPrintSetting, so the fields, not the switches, are what gets saved.
 */
package cn.cynonia.dalmeto.mine.settings.settingprint;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintSettingBean;
import cn.cynonia.dalmeto.databinding.ActSettingPrintBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/setting-print")
public class SettingPrintActivity extends BaseActivity implements SettingPrintContract.View{
    private ActSettingPrintBinding printBinding;
    private SettingPrintPresenter printPresenter;

    /**
     * Each field holds its default here until refreshPrintSetting replaces it; if the user saves
     * before the settings arrive, these defaults are the values sent.
     */
    private int print_qrcode = 1;

    /**
     * Shipment group of seven fields, six of them tied to a switch; shipment_print_note has no
     * switch and is changed only by refreshPrintSetting.
     */
    private int shipment_print_self_name = 1;
    private int shipment_print_self_address = 1;
    private int shipment_print_self_contact = 1;
    private int shipment_print_note = 1;
    private int shipment_print_price = 1;
    /**
     * Unlike the other fields, the shipment QR code and owe charge fields start at 0.
     */
    private int shipment_print_qrcode = 0;
    private int shipment_print_owe_charge = 0;

    /**
     * Send order group; each of these three fields is tied to one switch.
     */
    private int send_order_print_self_name = 1;
    private int send_order_print_self_address = 1;
    private int send_order_print_self_contact  = 1;

    /**
     * Receiving order group; each of these four fields is tied to one switch.
     */
    private int receiving_order_print_price = 1;
    private int receiving_order_print_self_name = 1;
    private int receiving_order_print_self_address = 1;
    private int receiving_order_print_self_contact = 1;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_setting_print);
        printBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.print_setting));
        // onClick saves the settings when the view with id tv_title_right is tapped.
        showTitleRight(getString(R.string.complete));

        printPresenter = new SettingPrintPresenter(NetTaskRepository.getInstance(),this);
        // Both requests start before any switch has a listener. refreshPrintSetting assigns every
        // field itself before it touches the switches, so the fields hold the saved values whether
        // or not a listener fires.
        printPresenter.getUserProfile();
        printPresenter.getPrintSetting();



        // Each listener maps its switch state to 1 or 0 in one field. The pairing is set by hand,
        // and a switch name does not always match its field name, so check this pairing when
        // adding or renaming a switch.
        printBinding.swPrintQr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    print_qrcode = 1;
                }else{
                    print_qrcode = 0;
                }
            }
        });

        printBinding.swShipmentPrintSelfName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shipment_print_self_name = 1;
                }else{
                    shipment_print_self_name = 0;
                }
            }
        });

        printBinding.swShipmentPrintSelfAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shipment_print_self_address = 1;
                }else{
                    shipment_print_self_address = 0;
                }
            }
        });

        // swPrintProductContract drives the shipment contact field despite its name.
        printBinding.swPrintProductContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shipment_print_self_contact = 1;
                }else{
                    shipment_print_self_contact = 0;
                }
            }
        });

        printBinding.swPrintProductPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shipment_print_price = 1;
                }else{
                    shipment_print_price = 0;
                }
            }
        });


        // Shipment QR code field, separate from print_qrcode, which swPrintQr above drives.
        printBinding.swPrintProductQrcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shipment_print_qrcode = 1;
                }else{
                    shipment_print_qrcode = 0;
                }
            }
        });

        printBinding.swPrintOweCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    shipment_print_owe_charge = 1;
                }else{
                    shipment_print_owe_charge = 0;
                }
            }
        });

        // The switches named Out drive the three send_order fields.
        printBinding.swPrintOutName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    send_order_print_self_name = 1;
                }else{
                    send_order_print_self_name = 0;
                }
            }
        });

        printBinding.swPrintOutProductAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    send_order_print_self_address = 1;
                }else{
                    send_order_print_self_address = 0;
                }
            }
        });

        printBinding.swPrintOutProductContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    send_order_print_self_contact = 1;
                }else{
                    send_order_print_self_contact = 0;
                }
            }
        });

        // The switches named Shouhuo drive the four receiving_order fields.
        printBinding.swPrintShouhuoPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    receiving_order_print_price = 1;
                }else{
                    receiving_order_print_price = 0;
                }
            }
        });

        printBinding.swPrintShouhuoName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    receiving_order_print_self_name = 1;
                }else{
                    receiving_order_print_self_name = 0;
                }
            }
        });

        printBinding.swPrintShouhuoAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    receiving_order_print_self_address = 1;
                }else{
                    receiving_order_print_self_address = 0;
                }
            }
        });

        printBinding.swPrintShouhuoContract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    receiving_order_print_self_contact = 1;
                }else{
                    receiving_order_print_self_contact = 0;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        // Only the title-right view is handled here; any other id gets just the base handling.
        if(v.getId() == R.id.tv_title_right){
            // Arguments are positional, so this order must match modifyPrintSetting's parameter
            // list. shipment_print_note is sent as loaded, or as 1 if no settings arrived.
            printPresenter.modifyPrintSetting(
                    print_qrcode,
                    shipment_print_self_name,
                    shipment_print_self_address,
                    shipment_print_self_contact,
                    shipment_print_note,
                    shipment_print_price,
                    shipment_print_qrcode,
                    shipment_print_owe_charge,
                    send_order_print_self_name,
                    send_order_print_self_address,
                    send_order_print_self_contact,
                    receiving_order_print_price,
                    receiving_order_print_self_name,
                    receiving_order_print_self_address,
                    receiving_order_print_self_contact
            );
        }
    }

    /**
     * Fields are assigned first and switches second. setChecked calls a switch's listener only
     * when its state actually changes, and that listener then rewrites the field as 1 or 0 from
     * the new state. A null bean throws at the first field read.
     */
    @Override
    public void refreshPrintSetting(PrintSettingBean printSettingBean) {

        // A field keeps the raw server value, while its switch treats only 1 as on. For example, a
        // saved value of 2 shows the switch off, and the field stays 2 unless setChecked flips the
        // switch, in which case its listener writes 0.
        print_qrcode = printSettingBean.print_qrcode ;

        // shipment_print_note has no switch, so this assignment is the only place its value
        // changes after start.
        shipment_print_note = printSettingBean.shipment_print_note ;
        shipment_print_price = printSettingBean.shipment_print_price ;
        shipment_print_qrcode = printSettingBean.shipment_print_qrcode ;
        shipment_print_owe_charge = printSettingBean.shipment_print_owe_charge ;
        shipment_print_self_address = printSettingBean.shipment_print_self_address ;
        shipment_print_self_contact = printSettingBean.shipment_print_self_contact ;
        shipment_print_self_name = printSettingBean.shipment_print_self_name ;

        send_order_print_self_address = printSettingBean.send_order_print_self_address ;
        send_order_print_self_contact = printSettingBean.send_order_print_self_contact ;
        send_order_print_self_name = printSettingBean.send_order_print_self_name ;

        receiving_order_print_price = printSettingBean.receiving_order_print_price ;
        receiving_order_print_self_address = printSettingBean.receiving_order_print_self_address ;
        receiving_order_print_self_contact = printSettingBean.receiving_order_print_self_contact ;
        receiving_order_print_self_name = printSettingBean.receiving_order_print_self_name ;

        // Switches are set from the bean, not from the fields. Each switch shows on only when its
        // saved value is exactly 1.
        printBinding.swPrintQr.setChecked(printSettingBean.print_qrcode == 1);

        printBinding.swShipmentPrintSelfName.setChecked(printSettingBean.shipment_print_self_name == 1);
        printBinding.swShipmentPrintSelfAddress.setChecked(printSettingBean.shipment_print_self_address == 1);
        printBinding.swPrintProductContract.setChecked(printSettingBean.shipment_print_self_contact == 1);
        printBinding.swPrintProductPrice.setChecked(printSettingBean.shipment_print_price == 1);
        printBinding.swPrintProductQrcode.setChecked(printSettingBean.shipment_print_qrcode == 1);
        printBinding.swPrintOweCharge.setChecked(printSettingBean.shipment_print_owe_charge == 1);

        printBinding.swPrintOutName.setChecked(printSettingBean.send_order_print_self_name == 1);
        printBinding.swPrintOutProductAddress.setChecked(printSettingBean.send_order_print_self_address == 1);
        printBinding.swPrintOutProductContract.setChecked(printSettingBean.send_order_print_self_contact == 1);

        printBinding.swPrintShouhuoPrice.setChecked(printSettingBean.receiving_order_print_price == 1);
        printBinding.swPrintShouhuoName.setChecked(printSettingBean.receiving_order_print_self_name == 1);
        printBinding.swPrintShouhuoAddress.setChecked(printSettingBean.receiving_order_print_self_address == 1);
        printBinding.swPrintShouhuoContract.setChecked(printSettingBean.receiving_order_print_self_contact == 1);
    }
}
