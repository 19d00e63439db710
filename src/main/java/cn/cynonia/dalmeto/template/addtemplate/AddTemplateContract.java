/*
 * Pairs the add-template screen with its presenter. The presenter side uploads local image files,
 * submits a new pattern with every form field and requests one page of partner factories. The view
 * side receives the results back. The uploadTag given to uploadImages is handed back unchanged
 * with each URL in refreshUploadImage, so the view can match a URL to the slot that asked for it.
 */
package cn.cynonia.dalmeto.template.addtemplate;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;

import java.io.File;
import java.util.List;

public interface AddTemplateContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void uploadImages(int uploadTag, List<File> fileList);
        /**
         * Every pattern field is a separate argument, and the implementation forwards them to the
         * repository in this same order, so any added or reordered parameter must be matched
         * there.
         */
        void addPatterns(int produceSelf, String factoryName, int manufacturerId, List<String> pics, String styleno, String description,
                         String zhenZhong, int jianran, String ranseWoolType, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateSizeBean.SizeOptionsBean> sizeOptions, List colors,
                         List<WoolColorsBean> woolColors, int sWeight, String preLoss, List<String> assComputerEmbroidery, List<String> assDigitalPrinting, List<String> assDakou,
                         List<String> assPinsuozhi, List<String> assDapaozhu, List<String> assChelalian, List<String> assChezhangzai, List<String> assHandwork,
                         List<String> assOther, List<String> processSheets, String zhipianNote, String fengpanNote, String ranseNote,
                         String houzhengNote, String shipmentNote, int safeStock, int minSafeStock);
        /**
         * The page number is passed straight to the repository, and partners reach refreshPartners
         * only when the reply carries rows.
         */
        void getPartners(int page);
    }

    interface View extends BaseContract.View {
        void refreshUploadImage(int uploadTag, String url);

        void uploadImageFailure();

        void refreshPartners(List<FactoryBean> factoryBeans);
    }
}
