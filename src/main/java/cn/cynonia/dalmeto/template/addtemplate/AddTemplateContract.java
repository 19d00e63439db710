package cn.cynonia.dalmeto.template.addtemplate;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;

import java.io.File;
import java.util.List;

/**
 * Contract between the add-template screen and its presenter. The presenter does the uploads and
 * the submission, and the view only shows the results.
 */
public interface AddTemplateContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * uploadTag comes back unchanged in refreshUploadImage, so the view can match each
         * returned URL to the slot that asked for it.
         */
        void uploadImages(int uploadTag, List<File> fileList);
        void addPatterns(int categoryId, String patternName, int styleId, List<String> keywordsList, String coverImage, String sourceImage,
                         String patternDes, int idUnit, String unit, List<TemplateSizeBean.SizeOptionsBean> sizeList, List<TemplateSizeBean.SizeOptionsBean> extraSizeList, List detailImageList,
                         List<WoolColorsBean> woolColor, int refactoryId, String refactoryName, List<String> keywords1, List<String> keywords2, List<String> keywords3,
                         List<String> keywords4, List<String> keywords5, List<String> keywords6, List<String> keywords7, List<String> keywords8,
                         List<String> keywords9, List<String> keywords10, String attribute1, String attribute2, String attribute3,
                         String attribute4, String attribute5, int source, int oem);
        void getPartners(int member_id);
    }

    interface View extends BaseContract.View {
        /**
         * Called once per uploaded file, on the main thread.
         */
        void refreshUploadImage(int uploadTag, String url);

        void uploadImageFailure();

        void refreshPartners(List<FactoryBean> factoryBeans);
    }
}
