/*
 * Defines the two sides of the pattern edit screen. The presenter saves the edited pattern,
 * uploads the images for one image slot, and loads a page of partners. The view gets back one URL
 * for each uploaded image and the partner rows.
 */
package cn.cynonia.dalmeto.template.modify;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.io.File;
import java.util.List;

public interface TemplateModifyContract extends BaseContract {

    interface View extends BaseContract.View {

        /**
         * Gets the position given to uploadImages, once for each file that uploads, with that
         * file's public URL.
         */
        void refreshUploadImage(int position, String url);

        /**
         * Gets the rows of a partner page. It is not called when the response or its rows are
         * null.
         */
        void refreshPartners(List<FactoryBean> partners);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * A manufacturerId of -1 means no manufacturer, and the presenter then uses a repository
         * call that leaves it out.
         */
        void modifyPattern(int id, int produceSelf, String factoryName, int manufacturerId, List<String> pics, String styleno, String description,
                           String zhenZhong, int jianran, String ranseWoolType, List sizes, List sizeOptions,
                           List colors, List woolColors, int sWeight, String preLoss,
                           List<String> assComputerEmbroidery, List<String> assDigitalPrinting, List<String> assDakou,
                           List<String> assPinsuozhi, List<String> assDapaozhu, List<String> assChelalian,
                           List<String> assChezhangzai, List<String> assHandwork,
                           List<String> assOther, List<String> processSheets, String zhipianNote, String fengpanNote,
                           String ranseNote, String houzhengNote,
                           String shipmentNote, int safeStock, int minSafeStock);

        /**
         * The position is only passed back through refreshUploadImage, so the view can tell which
         * slot the URLs belong to.
         */
        void uploadImages(int position, List<File> files);

        /**
         * The page number goes to the repository unchanged.
         */
        void getPartners(int page);
    }
}
