/*
 * MVP contract for the template fuliao screen: the presenter uploads a list of files for an image
 * type, and the view receives one URL per uploaded file, tagged with that same type.
 */
package cn.cynonia.dalmeto.template.fuliao;

import cc.dradebex.foundation.architecture.BaseContract;

import java.io.File;
import java.util.List;

public interface TemplateFuliaoContract extends BaseContract {

  interface View extends BaseContract.View {
    void refreshUploadImage(int imageType, String imageUrl);
  }

  interface Presenter extends BaseContract.Presenter {
    void uploadImages(int imageType, List<File> files);
  }
}
