package cn.cynonia.dalmeto.template.modify;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.io.File;
import java.util.List;

/**
 * Contract between the template modify screen and its presenter.
 */
public interface TemplateModifyContract extends BaseContract {

    interface View extends BaseContract.View {

        /**
         * position is the image slot given to uploadImages, passed back unchanged so the view
         * knows where the URL goes.
         */
        void refreshUploadImage(int position, String url);

        void refreshPartners(List<FactoryBean> partners);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * A tailorId of -1 means no manufacturer, and the presenter then uses a repository call
         * that leaves it out.
         */
        void modifyPattern(int id, int type, String name, int tailorId, List<String> surface, String material, String size,
                           String productionCycle, int minCount, String unit, List color, List sizeList,
                           List materialList, List craftList, int sample, String imagePath,
                           List<String> overlookList, List<String> portraitList, List<String> pieceList,
                           List<String> processList, List<String> qualityList, List<String> hangTagList,
                           List<String> droneList, List<String> labelList,
                           List<String> smpList, List<String> storageList, String receiver, String phoneNumber,
                           String additionalPhoneNumber, String email,
                           String remark, int state, int menuState);

        /**
         * Every file in one call reports back under the same position.
         */
        void uploadImages(int position, List<File> files);

        void getPartners(int patternId);
    }
}
