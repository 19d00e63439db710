/*
 * Maps layout ids to ViewDataBinding objects, and tag strings back to those ids, for layouts named
 * in R and in cn.dalmeto.account.R, whose binding classes live in several packages. getDataBinder
 * switches on the id and reads the root view's tag. The tag must equal one fixed "layout/<name>_0"
 * string before the matching binding is built from the given component and view. getLayoutId goes
 * the other way, turning such a string into the id that getDataBinder switches on, so an entry
 * added to one switch needs its partner in the other. convertBrIdToString looks up a name by
 * position in a static four-entry array, the only shared data here.
 */
package android.databinding;

import android.view.View;

import cc.dradebex.oa.foundation.databinding.ActBaseBinding;

import cn.bingoogolapple.baseadapter.databinding.BgaBaseadapterItemDatabindingDummyBinding;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActAboutBinding;
import cn.cynonia.dalmeto.databinding.ActAddClientBinding;
import cn.cynonia.dalmeto.databinding.ActAddFactoryBinding;
import cn.cynonia.dalmeto.databinding.ActAddFengpanBinding;
import cn.cynonia.dalmeto.databinding.ActAddFriendsBinding;
import cn.cynonia.dalmeto.databinding.ActAddHouzhengBinding;
import cn.cynonia.dalmeto.databinding.ActAddPositionBinding;
import cn.cynonia.dalmeto.databinding.ActAddRanchangBinding;
import cn.cynonia.dalmeto.databinding.ActAddSubAccountBinding;
import cn.cynonia.dalmeto.databinding.ActAddTangyiBinding;
import cn.cynonia.dalmeto.databinding.ActAddTemplateBinding;
import cn.cynonia.dalmeto.databinding.ActAddWoolRatioBinding;
import cn.cynonia.dalmeto.databinding.ActAddZhijiBinding;
import cn.cynonia.dalmeto.databinding.ActAllMessageBinding;
import cn.cynonia.dalmeto.databinding.ActBackBinding;
import cn.cynonia.dalmeto.databinding.ActBackClientBinding;
import cn.cynonia.dalmeto.databinding.ActBackClientDetailBinding;
import cn.cynonia.dalmeto.databinding.ActBackProduceBinding;
import cn.cynonia.dalmeto.databinding.ActBackProduceDetailBinding;
import cn.cynonia.dalmeto.databinding.ActBuyPrinterBinding;
import cn.cynonia.dalmeto.databinding.ActChangePwdBinding;
import cn.cynonia.dalmeto.databinding.ActChoiceFriendBinding;
import cn.cynonia.dalmeto.databinding.ActChoiceTemplateBinding;
import cn.cynonia.dalmeto.databinding.ActCishanSendBinding;
import cn.cynonia.dalmeto.databinding.ActCishanSendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActClientBillBinding;
import cn.cynonia.dalmeto.databinding.ActClientBinding;
import cn.cynonia.dalmeto.databinding.ActClientDetailBinding;
import cn.cynonia.dalmeto.databinding.ActClientSettlementBinding;
import cn.cynonia.dalmeto.databinding.ActClientSettlementDetailBinding;
import cn.cynonia.dalmeto.databinding.ActClientSettlementHistoryBinding;
import cn.cynonia.dalmeto.databinding.ActClientSettlementNumberBinding;
import cn.cynonia.dalmeto.databinding.ActConnectPrinterBinding;
import cn.cynonia.dalmeto.databinding.ActContractUsBinding;
import cn.cynonia.dalmeto.databinding.ActDispatchHistoryBinding;
import cn.cynonia.dalmeto.databinding.ActDyedWoolRatioBinding;
import cn.cynonia.dalmeto.databinding.ActEntranceBinding;
import cn.cynonia.dalmeto.databinding.ActFactoryDetailBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanBackBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanBackDetailBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanDetailBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanReceiveBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanReceiveDetailBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanSendBinding;
import cn.cynonia.dalmeto.databinding.ActFengpanSendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActFriendBinding;
import cn.cynonia.dalmeto.databinding.ActFriendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActFriendMessageBinding;
import cn.cynonia.dalmeto.databinding.ActFuliaoDetailBinding;
import cn.cynonia.dalmeto.databinding.ActGuideBinding;
import cn.cynonia.dalmeto.databinding.ActHandleWeihuoBinding;
import cn.cynonia.dalmeto.databinding.ActHistorySendZhipianBinding;
import cn.cynonia.dalmeto.databinding.ActHomeBinding;
import cn.cynonia.dalmeto.databinding.ActHouzhengDetailBinding;
import cn.cynonia.dalmeto.databinding.ActInlibDetailBinding;
import cn.cynonia.dalmeto.databinding.ActIntroduceBinding;
import cn.cynonia.dalmeto.databinding.ActMineMainProfileBinding;
import cn.cynonia.dalmeto.databinding.ActMineSubProfileBinding;
import cn.cynonia.dalmeto.databinding.ActOutLibClientBinding;
import cn.cynonia.dalmeto.databinding.ActOutLibPrintBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingBackDetailBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingModifyBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingModifyDetailBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingModifySizeBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingReceiveBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingReceiveDetailBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingSendBinding;
import cn.cynonia.dalmeto.databinding.ActOutgoingSendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActOutlibDetailBinding;
import cn.cynonia.dalmeto.databinding.ActPayBinding;
import cn.cynonia.dalmeto.databinding.ActPieceColorDetailBinding;
import cn.cynonia.dalmeto.databinding.ActPositionDetailBinding;
import cn.cynonia.dalmeto.databinding.ActPositionManageBinding;
import cn.cynonia.dalmeto.databinding.ActPositionModifyBinding;
import cn.cynonia.dalmeto.databinding.ActProduceBinding;
import cn.cynonia.dalmeto.databinding.ActProduceDetailBinding;
import cn.cynonia.dalmeto.databinding.ActProduceZhijiBinding;
import cn.cynonia.dalmeto.databinding.ActProductInBinding;
import cn.cynonia.dalmeto.databinding.ActProductOutBinding;
import cn.cynonia.dalmeto.databinding.ActProfileCompanyBinding;
import cn.cynonia.dalmeto.databinding.ActProfileContactBinding;
import cn.cynonia.dalmeto.databinding.ActPromptMessageBinding;
import cn.cynonia.dalmeto.databinding.ActProxyBinding;
import cn.cynonia.dalmeto.databinding.ActQrCodeBinding;
import cn.cynonia.dalmeto.databinding.ActQueryBinding;
import cn.cynonia.dalmeto.databinding.ActQueryDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRanchangDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRanseBackBinding;
import cn.cynonia.dalmeto.databinding.ActRanseBackDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRanseReceiveBinding;
import cn.cynonia.dalmeto.databinding.ActRanseReceiveDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRanseReverseBinding;
import cn.cynonia.dalmeto.databinding.ActRanseReverseDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRanseSendBinding;
import cn.cynonia.dalmeto.databinding.ActRanseSendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRanseWoolTypeBinding;
import cn.cynonia.dalmeto.databinding.ActReceiveRansePrintBinding;
import cn.cynonia.dalmeto.databinding.ActReceiveZhipianPrintBinding;
import cn.cynonia.dalmeto.databinding.ActRukuSettlementBinding;
import cn.cynonia.dalmeto.databinding.ActRukuSettlementDetailBinding;
import cn.cynonia.dalmeto.databinding.ActRukuSettlementHistoryBinding;
import cn.cynonia.dalmeto.databinding.ActScanFriendBinding;
import cn.cynonia.dalmeto.databinding.ActSearchbtBinding;
import cn.cynonia.dalmeto.databinding.ActSellBinding;
import cn.cynonia.dalmeto.databinding.ActSendRansePrintBinding;
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.databinding.ActSettingPrintBinding;
import cn.cynonia.dalmeto.databinding.ActSettingsBinding;
import cn.cynonia.dalmeto.databinding.ActSingleColorDetailBinding;
import cn.cynonia.dalmeto.databinding.ActSizeDetailBinding;
import cn.cynonia.dalmeto.databinding.ActSizeTableBinding;
import cn.cynonia.dalmeto.databinding.ActSubAccountBinding;
import cn.cynonia.dalmeto.databinding.ActSubAccountDetailBinding;
import cn.cynonia.dalmeto.databinding.ActSupplyMessageBinding;
import cn.cynonia.dalmeto.databinding.ActSystemMessageBinding;
import cn.cynonia.dalmeto.databinding.ActTangyiDetailBinding;
import cn.cynonia.dalmeto.databinding.ActTangyiSendBinding;
import cn.cynonia.dalmeto.databinding.ActTangyiSendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActTeamworkFactoryBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateAddColorBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateAddDescriptionBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateAddRemarkBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateDetailBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateFuliaoBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateModifyBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateProcessSheetsBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateSearchBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateSharedBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateSizeBinding;
import cn.cynonia.dalmeto.databinding.ActTemplateWoolRatioBinding;
import cn.cynonia.dalmeto.databinding.ActTextileFactoryBinding;
import cn.cynonia.dalmeto.databinding.ActTextileResultBinding;
import cn.cynonia.dalmeto.databinding.ActTextileSearchBinding;
import cn.cynonia.dalmeto.databinding.ActTextileStockBinding;
import cn.cynonia.dalmeto.databinding.ActUnitInfoBinding;
import cn.cynonia.dalmeto.databinding.ActWageBinding;
import cn.cynonia.dalmeto.databinding.ActWageDetailBinding;
import cn.cynonia.dalmeto.databinding.ActWageHistoryBinding;
import cn.cynonia.dalmeto.databinding.ActWageNumberBinding;
import cn.cynonia.dalmeto.databinding.ActWebBinding;
import cn.cynonia.dalmeto.databinding.ActWeihuoBinding;
import cn.cynonia.dalmeto.databinding.ActWeihuoDetailBinding;
import cn.cynonia.dalmeto.databinding.ActWhiteColorWoolRatioBinding;
import cn.cynonia.dalmeto.databinding.ActWoolBackBinding;
import cn.cynonia.dalmeto.databinding.ActWoolRatioDetailBinding;
import cn.cynonia.dalmeto.databinding.ActWoolsSettlementBinding;
import cn.cynonia.dalmeto.databinding.ActWoolsSettlementDetailBinding;
import cn.cynonia.dalmeto.databinding.ActWoolsSettlementHistoryBinding;
import cn.cynonia.dalmeto.databinding.ActWorkingFengpanBinding;
import cn.cynonia.dalmeto.databinding.ActWorkingHouzhengBinding;
import cn.cynonia.dalmeto.databinding.ActWorkingRanchangBinding;
import cn.cynonia.dalmeto.databinding.ActWorkingTangyiBinding;
import cn.cynonia.dalmeto.databinding.ActWorkingUnitBinding;
import cn.cynonia.dalmeto.databinding.ActWorkingZhijiBinding;
import cn.cynonia.dalmeto.databinding.ActZhijiDetailBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianBackBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianBackDetailBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianReceiveBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianReceiveDetailBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianReworkBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianReworkDetailBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianSendBinding;
import cn.cynonia.dalmeto.databinding.ActZhipianSendDetailBinding;
import cn.cynonia.dalmeto.databinding.ActZoomBinding;
import cn.cynonia.dalmeto.databinding.FragDispatchBinding;
import cn.cynonia.dalmeto.databinding.FragMineBinding;
import cn.cynonia.dalmeto.databinding.FragOutLibClientBinding;
import cn.cynonia.dalmeto.databinding.FragOutLibFactoryBinding;
import cn.cynonia.dalmeto.databinding.FragOutLibFriendBinding;
import cn.cynonia.dalmeto.databinding.FragPieceColorBinding;
import cn.cynonia.dalmeto.databinding.FragSingleColorBinding;
import cn.cynonia.dalmeto.databinding.FragTemplateBinding;
import cn.cynonia.dalmeto.databinding.FragTextileBinding;
import cn.cynonia.dalmeto.databinding.FragTextileClientBinding;
import cn.cynonia.dalmeto.databinding.FragTextileColorBinding;
import cn.cynonia.dalmeto.databinding.ItemHorizontalTextBinding;
import cn.cynonia.dalmeto.databinding.ItemWoolRatioBinding;
import cn.cynonia.dalmeto.databinding.StartPrivateBinding;
import cn.dalmeto.account.databinding.ActForgetPwdBinding;
import cn.dalmeto.account.databinding.ActLoginBinding;
import cn.dalmeto.account.databinding.ActLoginSubBinding;
import cn.dalmeto.account.databinding.ActRegisterBinding;
import cn.dalmeto.account.databinding.ActResetPwdBinding;
import cn.dalmeto.account.databinding.ActSwitchAccountBinding;
import cn.dalmeto.account.databinding.ItemSwitchAccountBinding;

/**
 * Overrides the three lookups of DataBinderMapper and keeps no fields, so every result depends
 * only on the arguments and on constants. With no access modifier, the class can be named in
 * source only from the android.databinding package.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up: a single instance can serve any number of lookups, from any caller, because
   * no call changes anything the next call reads.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a binding for a single root view: the switch picks the case for layoutId, the case
   * checks the view's tag, and a new binding object comes back on each call. A null tag gives
   * RuntimeException, any other non-matching tag gives IllegalArgumentException, and an id with no
   * case gives null. For example, R.layout.act_home with a view tagged "layout/act_home_0" yields
   * a fresh ActHomeBinding, while the same view passed with R.layout.act_web fails the act_web
   * check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be distinct compile-time constants for this switch to compile, so the ids
    // taken from R and from cn.dalmeto.account.R can never collide here. Each case body sits in
    // braces because all cases otherwise share one scope, and repeating the final tag declaration
    // would not compile.
    switch(layoutId) {
      // Example: R.layout.act_about with a view tagged "layout/act_about_0" passes both checks and
      // returns a new ActAboutBinding built from bindingComponent and that view.
      case R.layout.act_about: {
        // The tag is read only after a case matches, so a null view throws NullPointerException
        // here but is never touched when layoutId has no case.
        final Object tag = view.getTag();
        // A missing tag raises a plain RuntimeException. IllegalArgumentException is a subclass of
        // it, so catching IllegalArgumentException alone misses the null-tag case, while catching
        // RuntimeException covers both failures.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal sits on the left of equals, so a tag that is not a String, such as an
        // Integer, compares unequal and reaches the IllegalArgumentException instead of a
        // ClassCastException. The comparison is exact and case-sensitive.
        if(!"layout/act_about_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        // Construction comes only after both checks pass, so a view with a wrong tag never leads
        // to an ActAboutBinding being started.
        return new ActAboutBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_add_client_1" differs only in the suffix, yet still fails the
      // exact comparison and gets IllegalArgumentException instead of an ActAddClientBinding.
      case R.layout.act_add_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_client is invalid. Received: " + tag);
        }
        return new ActAddClientBinding(bindingComponent, view);
      }
      // The exception text embeds whatever tag was received: a view tagged "layout/act_about_0"
      // passed with this id reports "The tag for act_add_factory is invalid. Received:
      // layout/act_about_0".
      case R.layout.act_add_factory: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_factory_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_factory is invalid. Received: " + tag);
        }
        return new ActAddFactoryBinding(bindingComponent, view);
      }
      // Matching is case-sensitive, so "Layout/act_add_fengpan_0" fails; only the exact lowercase
      // string yields an ActAddFengpanBinding.
      case R.layout.act_add_fengpan: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_fengpan_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_fengpan is invalid. Received: " + tag);
        }
        return new ActAddFengpanBinding(bindingComponent, view);
      }
      // The tag name here is plural: "layout/act_add_friend_0" without the s fails, and only
      // "layout/act_add_friends_0" reaches ActAddFriendsBinding.
      case R.layout.act_add_friends: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_friends_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_friends is invalid. Received: " + tag);
        }
        return new ActAddFriendsBinding(bindingComponent, view);
      }
      // An Integer tag of 7 passes the null check, compares unequal to
      // "layout/act_add_houzheng_0", and produces the message "The tag for act_add_houzheng is
      // invalid. Received: 7".
      case R.layout.act_add_houzheng: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_houzheng_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_houzheng is invalid. Received: " + tag);
        }
        return new ActAddHouzhengBinding(bindingComponent, view);
      }
      // Each call builds a new ActAddPositionBinding. Two calls with the same tagged view return
      // two distinct objects, since this mapper caches nothing.
      case R.layout.act_add_position: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_position_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_position is invalid. Received: " + tag);
        }
        return new ActAddPositionBinding(bindingComponent, view);
      }
      // The tag is not trimmed before the comparison, so "layout/act_add_ranchang_0 " with a
      // trailing space fails the exact match.
      case R.layout.act_add_ranchang: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_ranchang_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_ranchang is invalid. Received: " + tag);
        }
        return new ActAddRanchangBinding(bindingComponent, view);
      }
      // The tag carries the full layout name "layout/act_add_sub_account_0". The shorter
      // "layout/act_sub_account_0" belongs to another case and fails here.
      case R.layout.act_add_sub_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_sub_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_sub_account is invalid. Received: " + tag);
        }
        return new ActAddSubAccountBinding(bindingComponent, view);
      }
      // Passing this id with a view whose tag is null throws RuntimeException with "view must have
      // a tag" before any string comparison takes place.
      case R.layout.act_add_tangyi: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_tangyi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_tangyi is invalid. Received: " + tag);
        }
        return new ActAddTangyiBinding(bindingComponent, view);
      }
      // layoutId, not the tag, selects the case. A view tagged "layout/act_template_detail_0",
      // which is valid for another case, still raises IllegalArgumentException when passed with
      // this id.
      case R.layout.act_add_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_template_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_template is invalid. Received: " + tag);
        }
        return new ActAddTemplateBinding(bindingComponent, view);
      }
      // The tag only confirms the case that the id already chose. A view tagged
      // "layout/act_add_wool_ratio_0" but passed with another id is judged against that other
      // case's string.
      case R.layout.act_add_wool_ratio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_wool_ratio_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_wool_ratio is invalid. Received: " + tag);
        }
        return new ActAddWoolRatioBinding(bindingComponent, view);
      }
      // Accepts "layout/act_add_zhiji_0". The same string is listed in getLayoutId, so a tag read
      // from such a view leads back to this case and its ActAddZhijiBinding.
      case R.layout.act_add_zhiji: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_add_zhiji_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_add_zhiji is invalid. Received: " + tag);
        }
        return new ActAddZhijiBinding(bindingComponent, view);
      }
      // A tag without the "layout/" prefix, such as "act_all_message_0", fails the equality test
      // and yields IllegalArgumentException naming act_all_message.
      case R.layout.act_all_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_all_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_all_message is invalid. Received: " + tag);
        }
        return new ActAllMessageBinding(bindingComponent, view);
      }
      // Equality, not a prefix test: "layout/act_back_client_0" starts like "layout/act_back_0"
      // but is not equal to it, so it fails here and succeeds only in the act_back_client case.
      case R.layout.act_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_back_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_back is invalid. Received: " + tag);
        }
        return new ActBackBinding(bindingComponent, view);
      }
      // Shorter tags fail too: "layout/act_back_0" on a view passed with this id is rejected,
      // because the required string is "layout/act_back_client_0".
      case R.layout.act_back_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_back_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_back_client is invalid. Received: " + tag);
        }
        return new ActBackClientBinding(bindingComponent, view);
      }
      // Builds ActBackClientDetailBinding only for "layout/act_back_client_detail_0"; the
      // act_back_client tag is rejected here with IllegalArgumentException.
      case R.layout.act_back_client_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_back_client_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_back_client_detail is invalid. Received: " + tag);
        }
        return new ActBackClientDetailBinding(bindingComponent, view);
      }
      // A StringBuilder holding the characters "layout/act_back_produce_0" is not a String, so
      // String.equals returns false and this case throws even though the text looks the same.
      case R.layout.act_back_produce: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_back_produce_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_back_produce is invalid. Received: " + tag);
        }
        return new ActBackProduceBinding(bindingComponent, view);
      }
      // The new ActBackProduceDetailBinding is returned through the ViewDataBinding return type,
      // so a caller needs a cast to use its own members.
      case R.layout.act_back_produce_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_back_produce_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_back_produce_detail is invalid. Received: " + tag);
        }
        return new ActBackProduceDetailBinding(bindingComponent, view);
      }
      // This label is the act_base id from cn.dalmeto.account.R, not from the imported R.
      // getLayoutId returns that same constant for "layout/act_base_0", which keeps the round trip
      // consistent. The binding class comes from cc.dradebex.oa.foundation.databinding.
      case cn.dalmeto.account.R.layout.act_base: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // This case is found through cn.dalmeto.account.R, but the tag check is the same plain
        // string test: "layout/act_base_1" fails with IllegalArgumentException naming act_base.
        if(!"layout/act_base_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_base is invalid. Received: " + tag);
        }
        return new ActBaseBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_buy_printer_0" returns ActBuyPrinterBinding;
      // "layout/act_buy_printer" without the suffix raises IllegalArgumentException.
      case R.layout.act_buy_printer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_buy_printer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_buy_printer is invalid. Received: " + tag);
        }
        return new ActBuyPrinterBinding(bindingComponent, view);
      }
      // The "_0" suffix is part of the required string, so a tag of "layout/act_change_pwd" is
      // rejected before ActChangePwdBinding is built.
      case R.layout.act_change_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_change_pwd_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_change_pwd is invalid. Received: " + tag);
        }
        return new ActChangePwdBinding(bindingComponent, view);
      }
      // A tag from a sibling layout reports its own value: "layout/act_choice_template_0" here
      // gives "The tag for act_choice_friend is invalid. Received: layout/act_choice_template_0".
      case R.layout.act_choice_friend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_choice_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_choice_friend is invalid. Received: " + tag);
        }
        return new ActChoiceFriendBinding(bindingComponent, view);
      }
      // The reverse swap also fails: a view tagged "layout/act_choice_friend_0" passed with this
      // id is caught before any ActChoiceTemplateBinding exists.
      case R.layout.act_choice_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_choice_template_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_choice_template is invalid. Received: " + tag);
        }
        return new ActChoiceTemplateBinding(bindingComponent, view);
      }
      // Returns ActCishanSendBinding for "layout/act_cishan_send_0"; the detail tag
      // "layout/act_cishan_send_detail_0" fails here because the test is equality.
      case R.layout.act_cishan_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_cishan_send_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_cishan_send is invalid. Received: " + tag);
        }
        return new ActCishanSendBinding(bindingComponent, view);
      }
      // Needs the full "layout/act_cishan_send_detail_0"; the shorter "layout/act_cishan_send_0"
      // is rejected, so the two cishan cases never accept each other's views.
      case R.layout.act_cishan_send_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_cishan_send_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_cishan_send_detail is invalid. Received: " + tag);
        }
        return new ActCishanSendDetailBinding(bindingComponent, view);
      }
      // "layout/act_client_0" is the shortest of the client tags. Longer ones such as
      // "layout/act_client_bill_0" do not equal it and fail here.
      case R.layout.act_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client is invalid. Received: " + tag);
        }
        return new ActClientBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_client_0" passed with this id fails, and the message names
      // act_client_bill together with the received string.
      case R.layout.act_client_bill: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_bill_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client_bill is invalid. Received: " + tag);
        }
        return new ActClientBillBinding(bindingComponent, view);
      }
      // Returns ActClientDetailBinding only for "layout/act_client_detail_0"; a null tag stops at
      // the RuntimeException before the string test runs.
      case R.layout.act_client_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client_detail is invalid. Received: " + tag);
        }
        return new ActClientDetailBinding(bindingComponent, view);
      }
      // Four client_settlement layouts follow one another here; each accepts only its own tag, so
      // "layout/act_client_settlement_detail_0" fails this plain settlement case.
      case R.layout.act_client_settlement: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_settlement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client_settlement is invalid. Received: " + tag);
        }
        return new ActClientSettlementBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_client_settlement_0" passed with this id reaches
      // IllegalArgumentException naming act_client_settlement_detail.
      case R.layout.act_client_settlement_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_settlement_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client_settlement_detail is invalid. Received: " + tag);
        }
        return new ActClientSettlementDetailBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_client_settlement_history_0". The lookup is exact, so no shorter
      // settlement tag can satisfy it.
      case R.layout.act_client_settlement_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_settlement_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client_settlement_history is invalid. Received: " + tag);
        }
        return new ActClientSettlementHistoryBinding(bindingComponent, view);
      }
      // Returns ActClientSettlementNumberBinding for "layout/act_client_settlement_number_0";
      // "layout/act_client_settlement_number_1" fails on the suffix.
      case R.layout.act_client_settlement_number: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_client_settlement_number_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_client_settlement_number is invalid. Received: " + tag);
        }
        return new ActClientSettlementNumberBinding(bindingComponent, view);
      }
      // A tag of "LAYOUT/act_connect_printer_0" fails, because the comparison keeps case and no
      // normalizing happens first.
      case R.layout.act_connect_printer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_connect_printer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_connect_printer is invalid. Received: " + tag);
        }
        return new ActConnectPrinterBinding(bindingComponent, view);
      }
      // The tag string spells the name exactly as "layout/act_contract_us_0", and only that
      // spelling yields ActContractUsBinding.
      case R.layout.act_contract_us: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_contract_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_contract_us is invalid. Received: " + tag);
        }
        return new ActContractUsBinding(bindingComponent, view);
      }
      // A matching tag returns a new ActDispatchHistoryBinding; an unmatched non-null tag throws,
      // so null is never returned from inside a case.
      case R.layout.act_dispatch_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_dispatch_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_dispatch_history is invalid. Received: " + tag);
        }
        return new ActDispatchHistoryBinding(bindingComponent, view);
      }
      // Accepts "layout/act_dyed_wool_ratio_0"; the wool ratio tags of other cases, such as
      // "layout/act_add_wool_ratio_0", are rejected here.
      case R.layout.act_dyed_wool_ratio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_dyed_wool_ratio_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_dyed_wool_ratio is invalid. Received: " + tag);
        }
        return new ActDyedWoolRatioBinding(bindingComponent, view);
      }
      // An Integer or other non-String tag produces a message built with its toString, for example
      // "The tag for act_entrance is invalid. Received: 3".
      case R.layout.act_entrance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_entrance_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_entrance is invalid. Received: " + tag);
        }
        return new ActEntranceBinding(bindingComponent, view);
      }
      // Returns ActFactoryDetailBinding for "layout/act_factory_detail_0"; the act_add_factory tag
      // on the view fails this case.
      case R.layout.act_factory_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_factory_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_factory_detail is invalid. Received: " + tag);
        }
        return new ActFactoryDetailBinding(bindingComponent, view);
      }
      // The fengpan cases come in pairs, such as back and back_detail;
      // "layout/act_fengpan_back_detail_0" fails this back case because equality decides.
      case R.layout.act_fengpan_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_back_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_back is invalid. Received: " + tag);
        }
        return new ActFengpanBackBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_fengpan_back_0" passed with this id is rejected with
      // IllegalArgumentException naming act_fengpan_back_detail.
      case R.layout.act_fengpan_back_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_back_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_back_detail is invalid. Received: " + tag);
        }
        return new ActFengpanBackDetailBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_fengpan_detail_0". Tags such as
      // "layout/act_fengpan_send_detail_0" end the same way but differ in the middle, so they
      // fail.
      case R.layout.act_fengpan_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_detail is invalid. Received: " + tag);
        }
        return new ActFengpanDetailBinding(bindingComponent, view);
      }
      // Returns ActFengpanReceiveBinding for "layout/act_fengpan_receive_0"; the receive_detail
      // tag does not equal it and is rejected.
      case R.layout.act_fengpan_receive: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_receive_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_receive is invalid. Received: " + tag);
        }
        return new ActFengpanReceiveBinding(bindingComponent, view);
      }
      // Needs "layout/act_fengpan_receive_detail_0" in full; a view carrying only the receive tag
      // fails before any binding is built.
      case R.layout.act_fengpan_receive_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_receive_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_receive_detail is invalid. Received: " + tag);
        }
        return new ActFengpanReceiveDetailBinding(bindingComponent, view);
      }
      // A null tag here throws RuntimeException with "view must have a tag", the same fixed
      // message used in every other case, with no layout name in it.
      case R.layout.act_fengpan_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_send_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_send is invalid. Received: " + tag);
        }
        return new ActFengpanSendBinding(bindingComponent, view);
      }
      // Returns ActFengpanSendDetailBinding for "layout/act_fengpan_send_detail_0";
      // "layout/act_fengpan_send_0" on the view fails this case.
      case R.layout.act_fengpan_send_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fengpan_send_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fengpan_send_detail is invalid. Received: " + tag);
        }
        return new ActFengpanSendDetailBinding(bindingComponent, view);
      }
      // "layout/act_friend_0" is a shorter string than the detail and message tags, and neither of
      // those equals it, so each friend layout keeps its own case.
      case R.layout.act_friend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_friend is invalid. Received: " + tag);
        }
        return new ActFriendBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_friend_0" passed with this id fails, and the message names
      // act_friend_detail with the received tag.
      case R.layout.act_friend_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_friend_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_friend_detail is invalid. Received: " + tag);
        }
        return new ActFriendDetailBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_friend_message_0"; the two other friend tags and any case-changed
      // spelling raise IllegalArgumentException.
      case R.layout.act_friend_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_friend_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_friend_message is invalid. Received: " + tag);
        }
        return new ActFriendMessageBinding(bindingComponent, view);
      }
      // Returns ActFuliaoDetailBinding for "layout/act_fuliao_detail_0". The act_template_fuliao
      // tag is a different string and fails here.
      case R.layout.act_fuliao_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_fuliao_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_fuliao_detail is invalid. Received: " + tag);
        }
        return new ActFuliaoDetailBinding(bindingComponent, view);
      }
      // A matching tag yields a fresh ActGuideBinding; an unmatched one such as
      // "layout/act_guide_1" throws and leaves nothing behind.
      case R.layout.act_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
        }
        return new ActGuideBinding(bindingComponent, view);
      }
      // Accepts "layout/act_handle_weihuo_0"; the plain "layout/act_weihuo_0" tag belongs to
      // another case and is rejected here.
      case R.layout.act_handle_weihuo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_handle_weihuo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_handle_weihuo is invalid. Received: " + tag);
        }
        return new ActHandleWeihuoBinding(bindingComponent, view);
      }
      // The word order in the tag matters: "layout/act_send_zhipian_history_0" fails, and only
      // "layout/act_history_send_zhipian_0" returns ActHistorySendZhipianBinding.
      case R.layout.act_history_send_zhipian: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_history_send_zhipian_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_history_send_zhipian is invalid. Received: " + tag);
        }
        return new ActHistorySendZhipianBinding(bindingComponent, view);
      }
      // Example from the method comment: "layout/act_home_0" returns ActHomeBinding, while
      // "layout/act_home" without the suffix raises IllegalArgumentException.
      case R.layout.act_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_home is invalid. Received: " + tag);
        }
        return new ActHomeBinding(bindingComponent, view);
      }
      // Returns ActHouzhengDetailBinding for "layout/act_houzheng_detail_0"; the act_add_houzheng
      // tag does not match.
      case R.layout.act_houzheng_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_houzheng_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_houzheng_detail is invalid. Received: " + tag);
        }
        return new ActHouzhengDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_inlib_detail_0" only; the outlib tag "layout/act_outlib_detail_0" on
      // the view is rejected here.
      case R.layout.act_inlib_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_inlib_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_inlib_detail is invalid. Received: " + tag);
        }
        return new ActInlibDetailBinding(bindingComponent, view);
      }
      // A Long tag of 10 yields the message "The tag for act_introduce is invalid. Received: 10",
      // since concatenation uses its toString.
      case R.layout.act_introduce: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_introduce_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_introduce is invalid. Received: " + tag);
        }
        return new ActIntroduceBinding(bindingComponent, view);
      }
      // The key is cn.cynonia.dalmeto.R.layout.act_login even though ActLoginBinding sits in
      // cn.dalmeto.account.databinding. getLayoutId returns the id from the same R class, so the
      // two stay paired.
      case R.layout.act_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The binding class sits in another package, but the check is still exact:
        // "layout/act_login_1" fails with IllegalArgumentException naming act_login.
        if(!"layout/act_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        return new ActLoginBinding(bindingComponent, view);
      }
      // Keyed on the imported R although ActLoginSubBinding is in cn.dalmeto.account.databinding.
      // getLayoutId uses the same R for "layout/act_login_sub_0".
      case R.layout.act_login_sub: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // "layout/act_login_0" does not equal "layout/act_login_sub_0", so a main login view
        // passed with this id is rejected.
        if(!"layout/act_login_sub_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_login_sub is invalid. Received: " + tag);
        }
        return new ActLoginSubBinding(bindingComponent, view);
      }
      // Returns ActMineMainProfileBinding for "layout/act_mine_main_profile_0"; the sub-profile
      // tag is a different string and fails here.
      case R.layout.act_mine_main_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_mine_main_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_mine_main_profile is invalid. Received: " + tag);
        }
        return new ActMineMainProfileBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_mine_sub_profile_0"; a view tagged for the main profile raises
      // IllegalArgumentException naming act_mine_sub_profile.
      case R.layout.act_mine_sub_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_mine_sub_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_mine_sub_profile is invalid. Received: " + tag);
        }
        return new ActMineSubProfileBinding(bindingComponent, view);
      }
      // The act_ and frag_ out_lib_client tags differ in their first word, so
      // "layout/frag_out_lib_client_0" fails this case.
      case R.layout.act_out_lib_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_out_lib_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_out_lib_client is invalid. Received: " + tag);
        }
        return new ActOutLibClientBinding(bindingComponent, view);
      }
      // Returns ActOutLibPrintBinding for "layout/act_out_lib_print_0"; the underscore in
      // "out_lib" is required, so "layout/act_outlib_print_0" fails.
      case R.layout.act_out_lib_print: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_out_lib_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_out_lib_print is invalid. Received: " + tag);
        }
        return new ActOutLibPrintBinding(bindingComponent, view);
      }
      // Accepts "layout/act_outgoing_back_detail_0"; other outgoing tags share the
      // "layout/act_outgoing_" start but fail the full equality test.
      case R.layout.act_outgoing_back_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_back_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_back_detail is invalid. Received: " + tag);
        }
        return new ActOutgoingBackDetailBinding(bindingComponent, view);
      }
      // The shortest of the outgoing_modify tags: "layout/act_outgoing_modify_detail_0" and
      // "layout/act_outgoing_modify_size_0" both fail here.
      case R.layout.act_outgoing_modify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_modify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_modify is invalid. Received: " + tag);
        }
        return new ActOutgoingModifyBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_outgoing_modify_0" passed with this id is rejected, since the
      // detail suffix is part of the required string.
      case R.layout.act_outgoing_modify_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_modify_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_modify_detail is invalid. Received: " + tag);
        }
        return new ActOutgoingModifyDetailBinding(bindingComponent, view);
      }
      // Returns ActOutgoingModifySizeBinding only for "layout/act_outgoing_modify_size_0"; a null
      // tag stops at the RuntimeException first.
      case R.layout.act_outgoing_modify_size: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_modify_size_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_modify_size is invalid. Received: " + tag);
        }
        return new ActOutgoingModifySizeBinding(bindingComponent, view);
      }
      // Accepts "layout/act_outgoing_receive_0"; the receive_detail tag is longer and does not
      // equal it.
      case R.layout.act_outgoing_receive: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_receive_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_receive is invalid. Received: " + tag);
        }
        return new ActOutgoingReceiveBinding(bindingComponent, view);
      }
      // Needs the full "layout/act_outgoing_receive_detail_0"; a view carrying only the receive
      // tag raises IllegalArgumentException here.
      case R.layout.act_outgoing_receive_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_receive_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_receive_detail is invalid. Received: " + tag);
        }
        return new ActOutgoingReceiveDetailBinding(bindingComponent, view);
      }
      // Returns ActOutgoingSendBinding for "layout/act_outgoing_send_0";
      // "layout/act_outgoing_send_detail_0" fails this case.
      case R.layout.act_outgoing_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_send_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_send is invalid. Received: " + tag);
        }
        return new ActOutgoingSendBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_outgoing_send_detail_0"; passing the send view with this id is
      // caught by the equality check.
      case R.layout.act_outgoing_send_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outgoing_send_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outgoing_send_detail is invalid. Received: " + tag);
        }
        return new ActOutgoingSendDetailBinding(bindingComponent, view);
      }
      // "outlib" has no underscore in this tag, unlike the out_lib tags: only
      // "layout/act_outlib_detail_0" returns ActOutlibDetailBinding.
      case R.layout.act_outlib_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_outlib_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_outlib_detail is invalid. Received: " + tag);
        }
        return new ActOutlibDetailBinding(bindingComponent, view);
      }
      // A single-word layout: "layout/act_pay_0" is required, and "layout/act_pay" without the
      // suffix is rejected.
      case R.layout.act_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_pay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_pay is invalid. Received: " + tag);
        }
        return new ActPayBinding(bindingComponent, view);
      }
      // Returns ActPieceColorDetailBinding for "layout/act_piece_color_detail_0"; the
      // frag_piece_color tag is a different string and fails.
      case R.layout.act_piece_color_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_piece_color_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_piece_color_detail is invalid. Received: " + tag);
        }
        return new ActPieceColorDetailBinding(bindingComponent, view);
      }
      // The three position tags, detail, manage and modify, each satisfy only their own case;
      // "layout/act_position_manage_0" fails here.
      case R.layout.act_position_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_position_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_position_detail is invalid. Received: " + tag);
        }
        return new ActPositionDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_position_manage_0" only; "layout/act_add_position_0" on the view
      // raises IllegalArgumentException naming act_position_manage.
      case R.layout.act_position_manage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_position_manage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_position_manage is invalid. Received: " + tag);
        }
        return new ActPositionManageBinding(bindingComponent, view);
      }
      // Returns ActPositionModifyBinding for "layout/act_position_modify_0"; a tag that differs
      // only in case, such as "layout/Act_position_modify_0", fails.
      case R.layout.act_position_modify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_position_modify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_position_modify is invalid. Received: " + tag);
        }
        return new ActPositionModifyBinding(bindingComponent, view);
      }
      // "layout/act_produce_0" is a shorter string than the detail and zhiji tags; both of those
      // fail here.
      case R.layout.act_produce: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_produce_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_produce is invalid. Received: " + tag);
        }
        return new ActProduceBinding(bindingComponent, view);
      }
      // A view tagged "layout/act_produce_0" passed with this id fails, since the required string
      // is "layout/act_produce_detail_0".
      case R.layout.act_produce_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_produce_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_produce_detail is invalid. Received: " + tag);
        }
        return new ActProduceDetailBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_produce_zhiji_0"; the act_add_zhiji and act_working_zhiji tags
      // are other strings and are rejected.
      case R.layout.act_produce_zhiji: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_produce_zhiji_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_produce_zhiji is invalid. Received: " + tag);
        }
        return new ActProduceZhijiBinding(bindingComponent, view);
      }
      // Returns ActProductInBinding for "layout/act_product_in_0"; "layout/act_product_out_0"
      // differs in one word and fails here.
      case R.layout.act_product_in: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_product_in_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_product_in is invalid. Received: " + tag);
        }
        return new ActProductInBinding(bindingComponent, view);
      }
      // The mirror of the previous case: only "layout/act_product_out_0" is accepted, and an
      // in-tagged view raises IllegalArgumentException.
      case R.layout.act_product_out: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_product_out_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_product_out is invalid. Received: " + tag);
        }
        return new ActProductOutBinding(bindingComponent, view);
      }
      // Accepts "layout/act_profile_company_0"; "layout/act_profile_contact_0" shares the start
      // and fails here.
      case R.layout.act_profile_company: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_profile_company_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_profile_company is invalid. Received: " + tag);
        }
        return new ActProfileCompanyBinding(bindingComponent, view);
      }
      // Returns ActProfileContactBinding for "layout/act_profile_contact_0"; the company tag on
      // the view yields IllegalArgumentException naming act_profile_contact.
      case R.layout.act_profile_contact: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_profile_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_profile_contact is invalid. Received: " + tag);
        }
        return new ActProfileContactBinding(bindingComponent, view);
      }
      // A matching tag gives a new ActPromptMessageBinding; no other message tag, such as
      // "layout/act_system_message_0", satisfies this case.
      case R.layout.act_prompt_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_prompt_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_prompt_message is invalid. Received: " + tag);
        }
        return new ActPromptMessageBinding(bindingComponent, view);
      }
      // Accepts exactly "layout/act_proxy_0"; trailing text as in "layout/act_proxy_0x" fails the
      // equality test.
      case R.layout.act_proxy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_proxy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_proxy is invalid. Received: " + tag);
        }
        return new ActProxyBinding(bindingComponent, view);
      }
      // Returns ActQrCodeBinding for "layout/act_qr_code_0"; the underscore between qr and code is
      // part of the required string.
      case R.layout.act_qr_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_qr_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_qr_code is invalid. Received: " + tag);
        }
        return new ActQrCodeBinding(bindingComponent, view);
      }
      // "layout/act_query_0" does not equal "layout/act_query_detail_0", so a detail view passed
      // with this id is rejected.
      case R.layout.act_query: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_query_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_query is invalid. Received: " + tag);
        }
        return new ActQueryBinding(bindingComponent, view);
      }
      // Requires "layout/act_query_detail_0"; a view tagged with the shorter query tag fails
      // before ActQueryDetailBinding is built.
      case R.layout.act_query_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_query_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_query_detail is invalid. Received: " + tag);
        }
        return new ActQueryDetailBinding(bindingComponent, view);
      }
      // Returns ActRanchangDetailBinding for "layout/act_ranchang_detail_0"; the add and working
      // ranchang tags fail here.
      case R.layout.act_ranchang_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranchang_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranchang_detail is invalid. Received: " + tag);
        }
        return new ActRanchangDetailBinding(bindingComponent, view);
      }
      // The ranse cases come in pairs; "layout/act_ranse_back_detail_0" is longer than this case's
      // tag and is rejected.
      case R.layout.act_ranse_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_back_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_back is invalid. Received: " + tag);
        }
        return new ActRanseBackBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_ranse_back_detail_0"; the plain back tag raises
      // IllegalArgumentException naming act_ranse_back_detail.
      case R.layout.act_ranse_back_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_back_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_back_detail is invalid. Received: " + tag);
        }
        return new ActRanseBackDetailBinding(bindingComponent, view);
      }
      // Returns ActRanseReceiveBinding for "layout/act_ranse_receive_0";
      // "layout/act_receive_ranse_print_0" contains the same words in another order and fails.
      case R.layout.act_ranse_receive: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_receive_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_receive is invalid. Received: " + tag);
        }
        return new ActRanseReceiveBinding(bindingComponent, view);
      }
      // Needs the full "layout/act_ranse_receive_detail_0"; a view carrying the receive tag alone
      // is rejected here.
      case R.layout.act_ranse_receive_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_receive_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_receive_detail is invalid. Received: " + tag);
        }
        return new ActRanseReceiveDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_ranse_reverse_0"; the reverse_detail tag is a different string and
      // fails the equality test.
      case R.layout.act_ranse_reverse: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_reverse_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_reverse is invalid. Received: " + tag);
        }
        return new ActRanseReverseBinding(bindingComponent, view);
      }
      // Returns ActRanseReverseDetailBinding only for "layout/act_ranse_reverse_detail_0"; a null
      // tag stops at the RuntimeException first.
      case R.layout.act_ranse_reverse_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_reverse_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_reverse_detail is invalid. Received: " + tag);
        }
        return new ActRanseReverseDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_ranse_send_0"; "layout/act_send_ranse_print_0" uses the same words in
      // another order and is rejected.
      case R.layout.act_ranse_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_send_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_send is invalid. Received: " + tag);
        }
        return new ActRanseSendBinding(bindingComponent, view);
      }
      // Requires "layout/act_ranse_send_detail_0"; the send view passed with this id raises
      // IllegalArgumentException naming act_ranse_send_detail.
      case R.layout.act_ranse_send_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_send_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_send_detail is invalid. Received: " + tag);
        }
        return new ActRanseSendDetailBinding(bindingComponent, view);
      }
      // Returns ActRanseWoolTypeBinding for "layout/act_ranse_wool_type_0"; the wool ratio tags of
      // other cases do not match it.
      case R.layout.act_ranse_wool_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ranse_wool_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ranse_wool_type is invalid. Received: " + tag);
        }
        return new ActRanseWoolTypeBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_receive_ranse_print_0"; the send-side print tag is rejected even
      // though both end in "_print_0".
      case R.layout.act_receive_ranse_print: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_receive_ranse_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_receive_ranse_print is invalid. Received: " + tag);
        }
        return new ActReceiveRansePrintBinding(bindingComponent, view);
      }
      // Returns ActReceiveZhipianPrintBinding for "layout/act_receive_zhipian_print_0";
      // "layout/act_receive_ranse_print_0" differs in one word and fails.
      case R.layout.act_receive_zhipian_print: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_receive_zhipian_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_receive_zhipian_print is invalid. Received: " + tag);
        }
        return new ActReceiveZhipianPrintBinding(bindingComponent, view);
      }
      // Keyed on the imported R, while ActRegisterBinding is in cn.dalmeto.account.databinding.
      // This matches the "layout/act_register_0" entry in getLayoutId.
      case R.layout.act_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Even though ActRegisterBinding comes from another package, a view tagged
        // "layout/act_register_1" is rejected here with IllegalArgumentException.
        if(!"layout/act_register_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_register is invalid. Received: " + tag);
        }
        return new ActRegisterBinding(bindingComponent, view);
      }
      // Keyed on the imported R, while ActResetPwdBinding is in cn.dalmeto.account.databinding.
      // This matches the "layout/act_reset_pwd_0" entry in getLayoutId.
      case R.layout.act_reset_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Exact test again: "layout/act_reset_pwd_0" passes, while "layout/act_forget_pwd_0" or
        // "layout/act_change_pwd_0" fail this case.
        if(!"layout/act_reset_pwd_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_reset_pwd is invalid. Received: " + tag);
        }
        return new ActResetPwdBinding(bindingComponent, view);
      }
      // The ruku_settlement tags follow the same three-way split as the wools and client
      // settlement tags; only "layout/act_ruku_settlement_0" passes here.
      case R.layout.act_ruku_settlement: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ruku_settlement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ruku_settlement is invalid. Received: " + tag);
        }
        return new ActRukuSettlementBinding(bindingComponent, view);
      }
      // Accepts "layout/act_ruku_settlement_detail_0"; the client and wools settlement detail tags
      // are different strings and fail.
      case R.layout.act_ruku_settlement_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ruku_settlement_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ruku_settlement_detail is invalid. Received: " + tag);
        }
        return new ActRukuSettlementDetailBinding(bindingComponent, view);
      }
      // Returns ActRukuSettlementHistoryBinding for "layout/act_ruku_settlement_history_0"; a view
      // tagged with the plain settlement tag raises IllegalArgumentException.
      case R.layout.act_ruku_settlement_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_ruku_settlement_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_ruku_settlement_history is invalid. Received: " + tag);
        }
        return new ActRukuSettlementHistoryBinding(bindingComponent, view);
      }
      // Accepts "layout/act_scan_friend_0" only; other friend tags such as
      // "layout/act_add_friends_0" are rejected.
      case R.layout.act_scan_friend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_scan_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_scan_friend is invalid. Received: " + tag);
        }
        return new ActScanFriendBinding(bindingComponent, view);
      }
      // The tag is a single token, "layout/act_searchbt_0", and a spelling with an underscore
      // inside it would fail the equality.
      case R.layout.act_searchbt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_searchbt_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_searchbt is invalid. Received: " + tag);
        }
        return new ActSearchbtBinding(bindingComponent, view);
      }
      // Returns ActSellBinding for "layout/act_sell_0"; a tag of "layout/act_sell_1" fails on the
      // suffix.
      case R.layout.act_sell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_sell_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_sell is invalid. Received: " + tag);
        }
        return new ActSellBinding(bindingComponent, view);
      }
      // Accepts "layout/act_send_ranse_print_0"; the receive-side print tag is another string and
      // raises IllegalArgumentException here.
      case R.layout.act_send_ranse_print: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_send_ranse_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_send_ranse_print is invalid. Received: " + tag);
        }
        return new ActSendRansePrintBinding(bindingComponent, view);
      }
      // Returns ActSendZhipianPrintBinding for "layout/act_send_zhipian_print_0";
      // "layout/act_history_send_zhipian_0" does not match.
      case R.layout.act_send_zhipian_print: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_send_zhipian_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_send_zhipian_print is invalid. Received: " + tag);
        }
        return new ActSendZhipianPrintBinding(bindingComponent, view);
      }
      // "layout/act_setting_print_0" uses the singular "setting"; "layout/act_settings_0" belongs
      // to the next case and fails here.
      case R.layout.act_setting_print: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_setting_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_setting_print is invalid. Received: " + tag);
        }
        return new ActSettingPrintBinding(bindingComponent, view);
      }
      // The plural tag "layout/act_settings_0" is required; a view tagged "layout/act_setting_0"
      // raises IllegalArgumentException.
      case R.layout.act_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_settings is invalid. Received: " + tag);
        }
        return new ActSettingsBinding(bindingComponent, view);
      }
      // Returns ActSingleColorDetailBinding for "layout/act_single_color_detail_0"; the
      // frag_single_color tag is rejected.
      case R.layout.act_single_color_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_single_color_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_single_color_detail is invalid. Received: " + tag);
        }
        return new ActSingleColorDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_size_detail_0"; "layout/act_size_table_0" shares the start and fails
      // this case.
      case R.layout.act_size_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_size_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_size_detail is invalid. Received: " + tag);
        }
        return new ActSizeDetailBinding(bindingComponent, view);
      }
      // Returns ActSizeTableBinding only for "layout/act_size_table_0"; the size detail view
      // passed with this id is caught here.
      case R.layout.act_size_table: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_size_table_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_size_table is invalid. Received: " + tag);
        }
        return new ActSizeTableBinding(bindingComponent, view);
      }
      // "layout/act_sub_account_0" is shorter than the detail tag, and
      // "layout/act_add_sub_account_0" has an extra word; both fail here.
      case R.layout.act_sub_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_sub_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_sub_account is invalid. Received: " + tag);
        }
        return new ActSubAccountBinding(bindingComponent, view);
      }
      // Requires "layout/act_sub_account_detail_0"; the plain sub_account tag raises
      // IllegalArgumentException naming act_sub_account_detail.
      case R.layout.act_sub_account_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_sub_account_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_sub_account_detail is invalid. Received: " + tag);
        }
        return new ActSubAccountDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_supply_message_0"; the other message tags, such as all_message or
      // friend_message, fail the equality test.
      case R.layout.act_supply_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_supply_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_supply_message is invalid. Received: " + tag);
        }
        return new ActSupplyMessageBinding(bindingComponent, view);
      }
      // Keyed on the imported R, while ActSwitchAccountBinding is in
      // cn.dalmeto.account.databinding. getLayoutId returns this same constant.
      case R.layout.act_switch_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The switch_account tag must match in full; "layout/item_switch_account_0" is a different
        // string and fails here.
        if(!"layout/act_switch_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_switch_account is invalid. Received: " + tag);
        }
        return new ActSwitchAccountBinding(bindingComponent, view);
      }
      // Returns ActSystemMessageBinding for "layout/act_system_message_0"; a null tag throws
      // RuntimeException before this comparison.
      case R.layout.act_system_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_system_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_system_message is invalid. Received: " + tag);
        }
        return new ActSystemMessageBinding(bindingComponent, view);
      }
      // Accepts "layout/act_tangyi_detail_0"; the send_detail tag
      // "layout/act_tangyi_send_detail_0" differs in the middle and fails.
      case R.layout.act_tangyi_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_tangyi_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_tangyi_detail is invalid. Received: " + tag);
        }
        return new ActTangyiDetailBinding(bindingComponent, view);
      }
      // Returns ActTangyiSendBinding for "layout/act_tangyi_send_0"; the send_detail tag is longer
      // and is rejected.
      case R.layout.act_tangyi_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_tangyi_send_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_tangyi_send is invalid. Received: " + tag);
        }
        return new ActTangyiSendBinding(bindingComponent, view);
      }
      // Requires "layout/act_tangyi_send_detail_0"; a view with the send tag alone raises
      // IllegalArgumentException here.
      case R.layout.act_tangyi_send_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_tangyi_send_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_tangyi_send_detail is invalid. Received: " + tag);
        }
        return new ActTangyiSendDetailBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_teamwork_factory_0"; the other factory tags, such as
      // "layout/act_textile_factory_0", are rejected.
      case R.layout.act_teamwork_factory: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_teamwork_factory_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_teamwork_factory is invalid. Received: " + tag);
        }
        return new ActTeamworkFactoryBinding(bindingComponent, view);
      }
      // The template_add tags, color, description and remark, each satisfy only their own case;
      // "layout/act_template_add_remark_0" fails here.
      case R.layout.act_template_add_color: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_add_color_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_add_color is invalid. Received: " + tag);
        }
        return new ActTemplateAddColorBinding(bindingComponent, view);
      }
      // Returns ActTemplateAddDescriptionBinding for "layout/act_template_add_description_0"; the
      // color tag passed with this id yields IllegalArgumentException.
      case R.layout.act_template_add_description: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_add_description_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_add_description is invalid. Received: " + tag);
        }
        return new ActTemplateAddDescriptionBinding(bindingComponent, view);
      }
      // Accepts "layout/act_template_add_remark_0" only; an Integer tag would report its number in
      // the exception message instead.
      case R.layout.act_template_add_remark: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_add_remark_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_add_remark is invalid. Received: " + tag);
        }
        return new ActTemplateAddRemarkBinding(bindingComponent, view);
      }
      // Returns ActTemplateDetailBinding for "layout/act_template_detail_0";
      // "layout/act_add_template_0" on the view fails.
      case R.layout.act_template_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_detail is invalid. Received: " + tag);
        }
        return new ActTemplateDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_template_fuliao_0"; "layout/act_fuliao_detail_0" names the same word
      // but is another string.
      case R.layout.act_template_fuliao: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_fuliao_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_fuliao is invalid. Received: " + tag);
        }
        return new ActTemplateFuliaoBinding(bindingComponent, view);
      }
      // Returns ActTemplateModifyBinding for "layout/act_template_modify_0"; the outgoing_modify
      // tag does not match.
      case R.layout.act_template_modify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_modify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_modify is invalid. Received: " + tag);
        }
        return new ActTemplateModifyBinding(bindingComponent, view);
      }
      // The plural "sheets" is part of the tag, so "layout/act_template_process_sheet_0" is
      // rejected here.
      case R.layout.act_template_process_sheets: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_process_sheets_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_process_sheets is invalid. Received: " + tag);
        }
        return new ActTemplateProcessSheetsBinding(bindingComponent, view);
      }
      // Accepts "layout/act_template_search_0"; "layout/act_textile_search_0" differs in one word
      // and fails.
      case R.layout.act_template_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_search is invalid. Received: " + tag);
        }
        return new ActTemplateSearchBinding(bindingComponent, view);
      }
      // Returns ActTemplateSharedBinding for "layout/act_template_shared_0"; a view tagged
      // "layout/act_template_shared_1" fails on the suffix.
      case R.layout.act_template_shared: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_shared_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_shared is invalid. Received: " + tag);
        }
        return new ActTemplateSharedBinding(bindingComponent, view);
      }
      // Accepts "layout/act_template_size_0"; the act_size_detail and act_size_table tags are
      // other strings and are rejected.
      case R.layout.act_template_size: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_size_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_size is invalid. Received: " + tag);
        }
        return new ActTemplateSizeBinding(bindingComponent, view);
      }
      // Returns ActTemplateWoolRatioBinding for "layout/act_template_wool_ratio_0"; the
      // wool_ratio_detail tag does not match.
      case R.layout.act_template_wool_ratio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_template_wool_ratio_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_template_wool_ratio is invalid. Received: " + tag);
        }
        return new ActTemplateWoolRatioBinding(bindingComponent, view);
      }
      // The textile tags, factory, result, search and stock, each map to one case;
      // "layout/act_textile_stock_0" fails here.
      case R.layout.act_textile_factory: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_textile_factory_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_textile_factory is invalid. Received: " + tag);
        }
        return new ActTextileFactoryBinding(bindingComponent, view);
      }
      // Accepts "layout/act_textile_result_0"; the frag_textile tag starts with another word and
      // raises IllegalArgumentException.
      case R.layout.act_textile_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_textile_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_textile_result is invalid. Received: " + tag);
        }
        return new ActTextileResultBinding(bindingComponent, view);
      }
      // Returns ActTextileSearchBinding for "layout/act_textile_search_0"; a null tag is reported
      // through the RuntimeException instead.
      case R.layout.act_textile_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_textile_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_textile_search is invalid. Received: " + tag);
        }
        return new ActTextileSearchBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_textile_stock_0"; the factory tag on the view fails this equality
      // test.
      case R.layout.act_textile_stock: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_textile_stock_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_textile_stock is invalid. Received: " + tag);
        }
        return new ActTextileStockBinding(bindingComponent, view);
      }
      // Returns ActUnitInfoBinding for "layout/act_unit_info_0"; "layout/act_working_unit_0" is
      // rejected here.
      case R.layout.act_unit_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_unit_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_unit_info is invalid. Received: " + tag);
        }
        return new ActUnitInfoBinding(bindingComponent, view);
      }
      // "layout/act_wage_0" is the shortest wage tag; detail, history and number tags all fail
      // against it.
      case R.layout.act_wage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wage is invalid. Received: " + tag);
        }
        return new ActWageBinding(bindingComponent, view);
      }
      // Requires "layout/act_wage_detail_0"; the plain wage view passed with this id raises
      // IllegalArgumentException naming act_wage_detail.
      case R.layout.act_wage_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wage_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wage_detail is invalid. Received: " + tag);
        }
        return new ActWageDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_wage_history_0"; "layout/act_dispatch_history_0" shares the ending but
      // is another string.
      case R.layout.act_wage_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wage_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wage_history is invalid. Received: " + tag);
        }
        return new ActWageHistoryBinding(bindingComponent, view);
      }
      // Returns ActWageNumberBinding for "layout/act_wage_number_0"; the client_settlement_number
      // tag does not match.
      case R.layout.act_wage_number: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wage_number_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wage_number is invalid. Received: " + tag);
        }
        return new ActWageNumberBinding(bindingComponent, view);
      }
      // Accepts exactly "layout/act_web_0"; a longer string that starts the same way fails because
      // only equality counts.
      case R.layout.act_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_web_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_web is invalid. Received: " + tag);
        }
        return new ActWebBinding(bindingComponent, view);
      }
      // "layout/act_weihuo_0" is shorter than the detail and handle_weihuo tags; both of those are
      // rejected here.
      case R.layout.act_weihuo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_weihuo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_weihuo is invalid. Received: " + tag);
        }
        return new ActWeihuoBinding(bindingComponent, view);
      }
      // Returns ActWeihuoDetailBinding for "layout/act_weihuo_detail_0"; the plain weihuo view
      // passed with this id fails.
      case R.layout.act_weihuo_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_weihuo_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_weihuo_detail is invalid. Received: " + tag);
        }
        return new ActWeihuoDetailBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_white_color_wool_ratio_0"; the dyed wool ratio tag raises
      // IllegalArgumentException here.
      case R.layout.act_white_color_wool_ratio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_white_color_wool_ratio_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_white_color_wool_ratio is invalid. Received: " + tag);
        }
        return new ActWhiteColorWoolRatioBinding(bindingComponent, view);
      }
      // Returns ActWoolBackBinding for "layout/act_wool_back_0"; "layout/act_wools_back_0" with
      // the plural does not match.
      case R.layout.act_wool_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wool_back_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wool_back is invalid. Received: " + tag);
        }
        return new ActWoolBackBinding(bindingComponent, view);
      }
      // Accepts "layout/act_wool_ratio_detail_0"; the add and template wool ratio tags fail this
      // case.
      case R.layout.act_wool_ratio_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wool_ratio_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wool_ratio_detail is invalid. Received: " + tag);
        }
        return new ActWoolRatioDetailBinding(bindingComponent, view);
      }
      // The "wools" spelling is plural in these settlement tags, so "layout/act_wool_settlement_0"
      // is rejected here.
      case R.layout.act_wools_settlement: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wools_settlement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wools_settlement is invalid. Received: " + tag);
        }
        return new ActWoolsSettlementBinding(bindingComponent, view);
      }
      // Returns ActWoolsSettlementDetailBinding for "layout/act_wools_settlement_detail_0"; the
      // ruku settlement detail tag fails.
      case R.layout.act_wools_settlement_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wools_settlement_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wools_settlement_detail is invalid. Received: " + tag);
        }
        return new ActWoolsSettlementDetailBinding(bindingComponent, view);
      }
      // Requires "layout/act_wools_settlement_history_0"; the plain wools settlement view raises
      // IllegalArgumentException naming the history layout.
      case R.layout.act_wools_settlement_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_wools_settlement_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_wools_settlement_history is invalid. Received: " + tag);
        }
        return new ActWoolsSettlementHistoryBinding(bindingComponent, view);
      }
      // The working tags, fengpan, houzheng, ranchang, tangyi, unit and zhiji, each satisfy one
      // case only; "layout/act_working_tangyi_0" fails here.
      case R.layout.act_working_fengpan: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_working_fengpan_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_working_fengpan is invalid. Received: " + tag);
        }
        return new ActWorkingFengpanBinding(bindingComponent, view);
      }
      // Accepts "layout/act_working_houzheng_0"; "layout/act_add_houzheng_0" on the view is
      // rejected.
      case R.layout.act_working_houzheng: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_working_houzheng_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_working_houzheng is invalid. Received: " + tag);
        }
        return new ActWorkingHouzhengBinding(bindingComponent, view);
      }
      // Returns ActWorkingRanchangBinding for "layout/act_working_ranchang_0"; the ranchang detail
      // tag does not match.
      case R.layout.act_working_ranchang: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_working_ranchang_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_working_ranchang is invalid. Received: " + tag);
        }
        return new ActWorkingRanchangBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_working_tangyi_0"; a tag differing only in case fails the
      // comparison.
      case R.layout.act_working_tangyi: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_working_tangyi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_working_tangyi is invalid. Received: " + tag);
        }
        return new ActWorkingTangyiBinding(bindingComponent, view);
      }
      // Returns ActWorkingUnitBinding for "layout/act_working_unit_0"; "layout/act_unit_info_0" is
      // rejected here.
      case R.layout.act_working_unit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_working_unit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_working_unit is invalid. Received: " + tag);
        }
        return new ActWorkingUnitBinding(bindingComponent, view);
      }
      // Accepts "layout/act_working_zhiji_0"; the produce_zhiji and add_zhiji tags are other
      // strings.
      case R.layout.act_working_zhiji: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_working_zhiji_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_working_zhiji is invalid. Received: " + tag);
        }
        return new ActWorkingZhijiBinding(bindingComponent, view);
      }
      // Returns ActZhijiDetailBinding for "layout/act_zhiji_detail_0"; a null tag stops at the
      // RuntimeException first.
      case R.layout.act_zhiji_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhiji_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhiji_detail is invalid. Received: " + tag);
        }
        return new ActZhijiDetailBinding(bindingComponent, view);
      }
      // The zhipian tags come in pairs; "layout/act_zhipian_back_detail_0" is longer than this tag
      // and fails here.
      case R.layout.act_zhipian_back: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_back_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_back is invalid. Received: " + tag);
        }
        return new ActZhipianBackBinding(bindingComponent, view);
      }
      // Requires "layout/act_zhipian_back_detail_0"; the back view passed with this id raises
      // IllegalArgumentException.
      case R.layout.act_zhipian_back_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_back_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_back_detail is invalid. Received: " + tag);
        }
        return new ActZhipianBackDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_zhipian_receive_0"; "layout/act_receive_zhipian_print_0" has the same
      // words in another order and is rejected.
      case R.layout.act_zhipian_receive: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_receive_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_receive is invalid. Received: " + tag);
        }
        return new ActZhipianReceiveBinding(bindingComponent, view);
      }
      // Returns ActZhipianReceiveDetailBinding for "layout/act_zhipian_receive_detail_0"; the
      // plain receive tag fails.
      case R.layout.act_zhipian_receive_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_receive_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_receive_detail is invalid. Received: " + tag);
        }
        return new ActZhipianReceiveDetailBinding(bindingComponent, view);
      }
      // Accepts "layout/act_zhipian_rework_0"; the rework_detail tag is another string and raises
      // IllegalArgumentException here.
      case R.layout.act_zhipian_rework: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_rework_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_rework is invalid. Received: " + tag);
        }
        return new ActZhipianReworkBinding(bindingComponent, view);
      }
      // Requires "layout/act_zhipian_rework_detail_0" in full; a view carrying the rework tag
      // alone is caught by the equality check.
      case R.layout.act_zhipian_rework_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_rework_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_rework_detail is invalid. Received: " + tag);
        }
        return new ActZhipianReworkDetailBinding(bindingComponent, view);
      }
      // Returns ActZhipianSendBinding for "layout/act_zhipian_send_0";
      // "layout/act_send_zhipian_print_0" does not match.
      case R.layout.act_zhipian_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_send_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_send is invalid. Received: " + tag);
        }
        return new ActZhipianSendBinding(bindingComponent, view);
      }
      // Accepts only "layout/act_zhipian_send_detail_0"; the send view passed with this id reports
      // its own tag in the message.
      case R.layout.act_zhipian_send_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zhipian_send_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zhipian_send_detail is invalid. Received: " + tag);
        }
        return new ActZhipianSendDetailBinding(bindingComponent, view);
      }
      // Returns ActZoomBinding for "layout/act_zoom_0"; "layout/act_zoom" without the suffix is
      // rejected.
      case R.layout.act_zoom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/act_zoom_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_zoom is invalid. Received: " + tag);
        }
        return new ActZoomBinding(bindingComponent, view);
      }
      // The frag_ layouts use the same tag rule as the act_ ones: only "layout/frag_dispatch_0"
      // yields FragDispatchBinding.
      case R.layout.frag_dispatch: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_dispatch_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_dispatch is invalid. Received: " + tag);
        }
        return new FragDispatchBinding(bindingComponent, view);
      }
      // Accepts "layout/frag_mine_0"; "layout/act_mine_main_profile_0" is a different string and
      // fails.
      case R.layout.frag_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_mine_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_mine is invalid. Received: " + tag);
        }
        return new FragMineBinding(bindingComponent, view);
      }
      // Returns FragOutLibClientBinding for "layout/frag_out_lib_client_0"; the act_out_lib_client
      // tag differs in its first word and is rejected.
      case R.layout.frag_out_lib_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_out_lib_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_out_lib_client is invalid. Received: " + tag);
        }
        return new FragOutLibClientBinding(bindingComponent, view);
      }
      // Accepts "layout/frag_out_lib_factory_0"; the client and friend out_lib tags fail this
      // case.
      case R.layout.frag_out_lib_factory: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_out_lib_factory_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_out_lib_factory is invalid. Received: " + tag);
        }
        return new FragOutLibFactoryBinding(bindingComponent, view);
      }
      // Returns FragOutLibFriendBinding only for "layout/frag_out_lib_friend_0"; a null tag throws
      // RuntimeException before the test.
      case R.layout.frag_out_lib_friend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_out_lib_friend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_out_lib_friend is invalid. Received: " + tag);
        }
        return new FragOutLibFriendBinding(bindingComponent, view);
      }
      // Accepts "layout/frag_piece_color_0"; "layout/act_piece_color_detail_0" on the view raises
      // IllegalArgumentException.
      case R.layout.frag_piece_color: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_piece_color_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_piece_color is invalid. Received: " + tag);
        }
        return new FragPieceColorBinding(bindingComponent, view);
      }
      // Returns FragSingleColorBinding for "layout/frag_single_color_0"; the
      // act_single_color_detail tag does not match.
      case R.layout.frag_single_color: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_single_color_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_single_color is invalid. Received: " + tag);
        }
        return new FragSingleColorBinding(bindingComponent, view);
      }
      // Accepts "layout/frag_template_0"; the many act_template tags start with another word and
      // all fail here.
      case R.layout.frag_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_template_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_template is invalid. Received: " + tag);
        }
        return new FragTemplateBinding(bindingComponent, view);
      }
      // "layout/frag_textile_0" is shorter than the client and color frag tags; both of those are
      // rejected here.
      case R.layout.frag_textile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_textile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_textile is invalid. Received: " + tag);
        }
        return new FragTextileBinding(bindingComponent, view);
      }
      // Requires "layout/frag_textile_client_0"; the plain frag_textile view passed with this id
      // raises IllegalArgumentException.
      case R.layout.frag_textile_client: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_textile_client_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_textile_client is invalid. Received: " + tag);
        }
        return new FragTextileClientBinding(bindingComponent, view);
      }
      // Accepts only "layout/frag_textile_color_0"; a tag differing only in case fails the
      // comparison.
      case R.layout.frag_textile_color: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/frag_textile_color_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for frag_textile_color is invalid. Received: " + tag);
        }
        return new FragTextileColorBinding(bindingComponent, view);
      }
      // Keyed on the imported R, while ActForgetPwdBinding is in cn.dalmeto.account.databinding.
      // getLayoutId returns this same constant for "layout/act_forget_pwd_0".
      case R.layout.act_forget_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The binding class comes from the account package, but a view tagged
        // "layout/act_forget_pwd_1" fails here just as in the other cases.
        if(!"layout/act_forget_pwd_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for act_forget_pwd is invalid. Received: " + tag);
        }
        return new ActForgetPwdBinding(bindingComponent, view);
      }
      // Like act_base, this key comes from cn.dalmeto.account.R, and getLayoutId uses the same
      // constant for its tag. The binding class belongs to the cn.bingoogolapple base adapter
      // library.
      case cn.dalmeto.account.R.layout.bga_baseadapter_item_databinding_dummy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Even this library binding needs the exact tag
        // "layout/bga_baseadapter_item_databinding_dummy_0"; any other string raises
        // IllegalArgumentException naming the layout.
        if(!"layout/bga_baseadapter_item_databinding_dummy_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bga_baseadapter_item_databinding_dummy is invalid. Received: " + tag);
        }
        return new BgaBaseadapterItemDatabindingDummyBinding(bindingComponent, view);
      }
      // Returns ItemHorizontalTextBinding for "layout/item_horizontal_text_0"; the item_ prefix is
      // part of the tag, so "layout/horizontal_text_0" fails.
      case R.layout.item_horizontal_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_horizontal_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_horizontal_text is invalid. Received: " + tag);
        }
        return new ItemHorizontalTextBinding(bindingComponent, view);
      }
      // Keyed on the imported R, while ItemSwitchAccountBinding is in
      // cn.dalmeto.account.databinding. getLayoutId maps "layout/item_switch_account_0" to this id.
      case R.layout.item_switch_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // "layout/act_switch_account_0" on the view fails here, because only the item_ tag
        // satisfies this case.
        if(!"layout/item_switch_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_switch_account is invalid. Received: " + tag);
        }
        return new ItemSwitchAccountBinding(bindingComponent, view);
      }
      // Accepts "layout/item_wool_ratio_0"; the act_ wool ratio tags start with another word and
      // are rejected.
      case R.layout.item_wool_ratio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_wool_ratio_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_wool_ratio is invalid. Received: " + tag);
        }
        return new ItemWoolRatioBinding(bindingComponent, view);
      }
      // Returns StartPrivateBinding for "layout/start_private_0"; the start_ prefix replaces the
      // act_ prefix and must match exactly.
      case R.layout.start_private: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/start_private_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for start_private is invalid. Received: " + tag);
        }
        return new StartPrivateBinding(bindingComponent, view);
      }
    }
    // Reached only when layoutId matches no case. An unknown id gives null rather than an
    // exception, and the view is not read, so even a null view passes through without error.
    return null;
  }

  /**
   * Every call returns null, whatever the layout or view array. No case here builds a binding from
   * several root views, so a multi-view request gets no binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to the id that getDataBinder switches on. The match is exact
   * and case-sensitive, so "layout/act_home_1" or "Layout/act_home_0" return 0 just like a string
   * that names no layout. Example: "layout/act_home_0" returns R.layout.act_home, and passing that
   * id with a view tagged the same way to getDataBinder yields an ActHomeBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException. Returning 0 here gives
    // null the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so the order of these cases has no
    // effect on the result. Two equal case strings would not compile, which keeps each tag tied to
    // one id.
    switch(tag) {
      // Round trip: "layout/act_zhipian_back_0" returns R.layout.act_zhipian_back, and
      // getDataBinder with that id and a view carrying this tag returns an ActZhipianBackBinding.
      case "layout/act_zhipian_back_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_back;
      case "layout/act_working_tangyi_0":
        return cn.cynonia.dalmeto.R.layout.act_working_tangyi;
      case "layout/act_wools_settlement_history_0":
        return cn.cynonia.dalmeto.R.layout.act_wools_settlement_history;
      // Returns an id from cn.dalmeto.account.R, as the bga case label in getDataBinder does. Both
      // must name the same R class, or this tag would lead to a different case or to none.
      case "layout/bga_baseadapter_item_databinding_dummy_0":
        return cn.dalmeto.account.R.layout.bga_baseadapter_item_databinding_dummy;
      case "layout/act_working_ranchang_0":
        return cn.cynonia.dalmeto.R.layout.act_working_ranchang;
      case "layout/act_friend_message_0":
        return cn.cynonia.dalmeto.R.layout.act_friend_message;
      case "layout/act_piece_color_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_piece_color_detail;
      // The frag_ tags sit in the same switch as the act_ ones. "layout/frag_textile_0" returns
      // the id whose getDataBinder case builds FragTextileBinding.
      case "layout/frag_textile_0":
        return cn.cynonia.dalmeto.R.layout.frag_textile;
      case "layout/act_add_zhiji_0":
        return cn.cynonia.dalmeto.R.layout.act_add_zhiji;
      case "layout/act_profile_contact_0":
        return cn.cynonia.dalmeto.R.layout.act_profile_contact;
      // "layout/act_query_0" and "layout/act_query_detail_0" are separate cases, and neither
      // matches the other, so each gets its own id.
      case "layout/act_query_0":
        return cn.cynonia.dalmeto.R.layout.act_query;
      case "layout/act_working_unit_0":
        return cn.cynonia.dalmeto.R.layout.act_working_unit;
      case "layout/act_unit_info_0":
        return cn.cynonia.dalmeto.R.layout.act_unit_info;
      case "layout/act_ranse_wool_type_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_wool_type;
      // "layout/act_inlib_detail_0" returns the id of the ActInlibDetailBinding case;
      // "layout/act_outlib_detail_0" is matched further down.
      case "layout/act_inlib_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_inlib_detail;
      case "layout/act_ranse_send_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_send_detail;
      case "layout/act_send_zhipian_print_0":
        return cn.cynonia.dalmeto.R.layout.act_send_zhipian_print;
      // The suffix must be present: "layout/act_wage_number" without "_0" misses every case and
      // yields 0.
      case "layout/act_wage_number_0":
        return cn.cynonia.dalmeto.R.layout.act_wage_number;
      case "layout/act_position_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_position_detail;
      case "layout/act_dispatch_history_0":
        return cn.cynonia.dalmeto.R.layout.act_dispatch_history;
      // "layout/act_zhipian_rework_0" returns the rework id; its detail counterpart appears later
      // with its own case.
      case "layout/act_zhipian_rework_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_rework;
      case "layout/act_supply_message_0":
        return cn.cynonia.dalmeto.R.layout.act_supply_message;
      case "layout/act_wage_history_0":
        return cn.cynonia.dalmeto.R.layout.act_wage_history;
      // Returns the id that getDataBinder pairs with ActZhipianSendBinding after checking this
      // same tag string.
      case "layout/act_zhipian_send_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_send;
      case "layout/act_outgoing_receive_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_receive_detail;
      // Returns the cn.cynonia.dalmeto.R id that getDataBinder uses as the ActSwitchAccountBinding
      // case label.
      case "layout/act_switch_account_0":
        return cn.cynonia.dalmeto.R.layout.act_switch_account;
      // "layout/act_add_fengpan_0" maps to the id of the act_add_fengpan case; a tag naming
      // act_fengpan_send would land in a different case.
      case "layout/act_add_fengpan_0":
        return cn.cynonia.dalmeto.R.layout.act_add_fengpan;
      case "layout/act_textile_factory_0":
        return cn.cynonia.dalmeto.R.layout.act_textile_factory;
      // The plural "layout/act_settings_0" returns R.layout.act_settings;
      // "layout/act_setting_print_0" has its own entry below.
      case "layout/act_settings_0":
        return cn.cynonia.dalmeto.R.layout.act_settings;
      case "layout/act_produce_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_produce_detail;
      case "layout/act_fengpan_back_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_back;
      // Example: "layout/act_change_pwd_0" returns the id that getDataBinder uses for
      // ActChangePwdBinding; "layout/act_change_pwd" without the suffix returns 0.
      case "layout/act_change_pwd_0":
        return cn.cynonia.dalmeto.R.layout.act_change_pwd;
      case "layout/act_add_template_0":
        return cn.cynonia.dalmeto.R.layout.act_add_template;
      case "layout/act_zhipian_back_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_back_detail;
      // The plural "sheets" is required here as well, so "layout/act_template_process_sheet_0"
      // returns 0.
      case "layout/act_template_process_sheets_0":
        return cn.cynonia.dalmeto.R.layout.act_template_process_sheets;
      case "layout/act_working_houzheng_0":
        return cn.cynonia.dalmeto.R.layout.act_working_houzheng;
      case "layout/act_add_position_0":
        return cn.cynonia.dalmeto.R.layout.act_add_position;
      // Returns the cn.cynonia.dalmeto.R id that getDataBinder uses as the ActLoginSubBinding case
      // label.
      case "layout/act_login_sub_0":
        return cn.cynonia.dalmeto.R.layout.act_login_sub;
      // "layout/act_all_message_0" returns the act_all_message id; the other message tags have
      // separate entries.
      case "layout/act_all_message_0":
        return cn.cynonia.dalmeto.R.layout.act_all_message;
      case "layout/act_cishan_send_0":
        return cn.cynonia.dalmeto.R.layout.act_cishan_send;
      case "layout/act_send_ranse_print_0":
        return cn.cynonia.dalmeto.R.layout.act_send_ranse_print;
      case "layout/act_mine_main_profile_0":
        return cn.cynonia.dalmeto.R.layout.act_mine_main_profile;
      case "layout/act_template_search_0":
        return cn.cynonia.dalmeto.R.layout.act_template_search;
      case "layout/act_zhipian_rework_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_rework_detail;
      case "layout/act_handle_weihuo_0":
        return cn.cynonia.dalmeto.R.layout.act_handle_weihuo;
      // Maps to the id whose case accepts only this exact tag; handing that id to getDataBinder
      // with a view tagged for act_choice_friend throws.
      case "layout/act_choice_template_0":
        return cn.cynonia.dalmeto.R.layout.act_choice_template;
      case "layout/act_template_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_template_detail;
      case "layout/act_zhipian_receive_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_receive;
      case "layout/act_fengpan_send_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_send;
      case "layout/act_template_size_0":
        return cn.cynonia.dalmeto.R.layout.act_template_size;
      case "layout/act_outgoing_modify_size_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_modify_size;
      case "layout/act_tangyi_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_tangyi_detail;
      case "layout/act_outgoing_send_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_send_detail;
      // "layout/frag_piece_color_0" returns the frag id, not the id of act_piece_color_detail,
      // which has its own entry near the top.
      case "layout/frag_piece_color_0":
        return cn.cynonia.dalmeto.R.layout.frag_piece_color;
      case "layout/act_ranse_receive_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_receive_detail;
      case "layout/act_choice_friend_0":
        return cn.cynonia.dalmeto.R.layout.act_choice_friend;
      case "layout/act_sub_account_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_sub_account_detail;
      // "layout/act_client_0" is matched by equality, so longer client tags such as
      // "layout/act_client_bill_0" reach their own entries instead.
      case "layout/act_client_0":
        return cn.cynonia.dalmeto.R.layout.act_client;
      case "layout/act_add_wool_ratio_0":
        return cn.cynonia.dalmeto.R.layout.act_add_wool_ratio;
      // Returns the id of the frag_dispatch case; "layout/act_dispatch_history_0" maps elsewhere.
      case "layout/frag_dispatch_0":
        return cn.cynonia.dalmeto.R.layout.frag_dispatch;
      case "layout/act_back_produce_0":
        return cn.cynonia.dalmeto.R.layout.act_back_produce;
      case "layout/act_template_fuliao_0":
        return cn.cynonia.dalmeto.R.layout.act_template_fuliao;
      case "layout/act_fengpan_receive_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_receive_detail;
      case "layout/act_back_produce_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_back_produce_detail;
      case "layout/act_factory_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_factory_detail;
      // "layout/act_contract_us_0" returns the id for ActContractUsBinding; any change in spelling
      // returns 0.
      case "layout/act_contract_us_0":
        return cn.cynonia.dalmeto.R.layout.act_contract_us;
      case "layout/act_add_factory_0":
        return cn.cynonia.dalmeto.R.layout.act_add_factory;
      case "layout/act_sub_account_0":
        return cn.cynonia.dalmeto.R.layout.act_sub_account;
      case "layout/frag_textile_color_0":
        return cn.cynonia.dalmeto.R.layout.frag_textile_color;
      case "layout/frag_single_color_0":
        return cn.cynonia.dalmeto.R.layout.frag_single_color;
      case "layout/act_size_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_size_detail;
      // "layout/act_product_in_0" and "layout/act_product_out_0" return two different ids, which
      // are two separate case labels in getDataBinder.
      case "layout/act_product_in_0":
        return cn.cynonia.dalmeto.R.layout.act_product_in;
      case "layout/act_outgoing_modify_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_modify;
      case "layout/act_wool_back_0":
        return cn.cynonia.dalmeto.R.layout.act_wool_back;
      case "layout/act_zhipian_receive_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_receive_detail;
      case "layout/act_add_friends_0":
        return cn.cynonia.dalmeto.R.layout.act_add_friends;
      case "layout/act_produce_zhiji_0":
        return cn.cynonia.dalmeto.R.layout.act_produce_zhiji;
      case "layout/act_cishan_send_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_cishan_send_detail;
      case "layout/act_client_settlement_history_0":
        return cn.cynonia.dalmeto.R.layout.act_client_settlement_history;
      case "layout/act_client_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_client_detail;
      case "layout/frag_out_lib_client_0":
        return cn.cynonia.dalmeto.R.layout.frag_out_lib_client;
      case "layout/act_out_lib_client_0":
        return cn.cynonia.dalmeto.R.layout.act_out_lib_client;
      // Returns the id whose case builds ItemHorizontalTextBinding; item_ entries share this
      // switch with act_ and frag_ ones.
      case "layout/item_horizontal_text_0":
        return cn.cynonia.dalmeto.R.layout.item_horizontal_text;
      case "layout/act_ranse_back_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_back_detail;
      case "layout/act_textile_stock_0":
        return cn.cynonia.dalmeto.R.layout.act_textile_stock;
      case "layout/act_connect_printer_0":
        return cn.cynonia.dalmeto.R.layout.act_connect_printer;
      case "layout/act_template_wool_ratio_0":
        return cn.cynonia.dalmeto.R.layout.act_template_wool_ratio;
      // "layout/act_client_settlement_0" returns the plain settlement id; the detail, history and
      // number variants each have their own entry.
      case "layout/act_client_settlement_0":
        return cn.cynonia.dalmeto.R.layout.act_client_settlement;
      case "layout/act_teamwork_factory_0":
        return cn.cynonia.dalmeto.R.layout.act_teamwork_factory;
      case "layout/act_template_add_remark_0":
        return cn.cynonia.dalmeto.R.layout.act_template_add_remark;
      case "layout/act_fengpan_send_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_send_detail;
      case "layout/act_add_sub_account_0":
        return cn.cynonia.dalmeto.R.layout.act_add_sub_account;
      case "layout/act_client_bill_0":
        return cn.cynonia.dalmeto.R.layout.act_client_bill;
      case "layout/act_mine_sub_profile_0":
        return cn.cynonia.dalmeto.R.layout.act_mine_sub_profile;
      case "layout/act_client_settlement_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_client_settlement_detail;
      case "layout/act_friend_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_friend_detail;
      case "layout/act_add_tangyi_0":
        return cn.cynonia.dalmeto.R.layout.act_add_tangyi;
      case "layout/act_back_client_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_back_client_detail;
      // "layout/act_back_0" returns R.layout.act_back; "layout/act_back_client_0" and
      // "layout/act_back_produce_0" are matched separately.
      case "layout/act_back_0":
        return cn.cynonia.dalmeto.R.layout.act_back;
      // This is the one string in this switch, along with the bga dummy entry, that returns an id
      // from cn.dalmeto.account.R. It must match the act_base case label in getDataBinder.
      case "layout/act_base_0":
        return cn.dalmeto.account.R.layout.act_base;
      // Returns the id of the act_textile_result case, which lies in cn.cynonia.dalmeto.R like
      // most of the ids in this switch.
      case "layout/act_textile_result_0":
        return cn.cynonia.dalmeto.R.layout.act_textile_result;
      case "layout/act_outgoing_modify_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_modify_detail;
      case "layout/act_produce_0":
        return cn.cynonia.dalmeto.R.layout.act_produce;
      case "layout/act_entrance_0":
        return cn.cynonia.dalmeto.R.layout.act_entrance;
      // Example from the method comment: "layout/act_home_0" gives R.layout.act_home, the case
      // that builds ActHomeBinding.
      case "layout/act_home_0":
        return cn.cynonia.dalmeto.R.layout.act_home;
      case "layout/act_tangyi_send_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_tangyi_send_detail;
      case "layout/act_ranse_reverse_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_reverse_detail;
      case "layout/act_back_client_0":
        return cn.cynonia.dalmeto.R.layout.act_back_client;
      case "layout/act_ranse_reverse_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_reverse;
      case "layout/act_outgoing_send_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_send;
      case "layout/act_outgoing_back_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_back_detail;
      case "layout/act_history_send_zhipian_0":
        return cn.cynonia.dalmeto.R.layout.act_history_send_zhipian;
      case "layout/act_sell_0":
        return cn.cynonia.dalmeto.R.layout.act_sell;
      // "layout/act_about_0" returns the id of the first case in getDataBinder; that case needs
      // the view to carry this same string.
      case "layout/act_about_0":
        return cn.cynonia.dalmeto.R.layout.act_about;
      case "layout/act_query_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_query_detail;
      case "layout/act_weihuo_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_weihuo_detail;
      case "layout/act_add_ranchang_0":
        return cn.cynonia.dalmeto.R.layout.act_add_ranchang;
      case "layout/act_scan_friend_0":
        return cn.cynonia.dalmeto.R.layout.act_scan_friend;
      case "layout/act_ruku_settlement_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_ruku_settlement_detail;
      // "layout/act_wage_0" maps to the plain wage id; "layout/act_wage_detail_0" and the history
      // and number tags return other ids.
      case "layout/act_wage_0":
        return cn.cynonia.dalmeto.R.layout.act_wage;
      case "layout/act_zhiji_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_zhiji_detail;
      case "layout/act_fengpan_receive_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_receive;
      case "layout/act_ranse_receive_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_receive;
      case "layout/act_ranchang_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_ranchang_detail;
      case "layout/act_outgoing_receive_0":
        return cn.cynonia.dalmeto.R.layout.act_outgoing_receive;
      // Returns R.layout.act_zoom for "layout/act_zoom_0"; a trailing space in the tag misses
      // every case and gives 0.
      case "layout/act_zoom_0":
        return cn.cynonia.dalmeto.R.layout.act_zoom;
      case "layout/act_single_color_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_single_color_detail;
      case "layout/act_dyed_wool_ratio_0":
        return cn.cynonia.dalmeto.R.layout.act_dyed_wool_ratio;
      case "layout/act_template_add_description_0":
        return cn.cynonia.dalmeto.R.layout.act_template_add_description;
      case "layout/frag_out_lib_factory_0":
        return cn.cynonia.dalmeto.R.layout.frag_out_lib_factory;
      case "layout/act_pay_0":
        return cn.cynonia.dalmeto.R.layout.act_pay;
      // "layout/act_web_0" returns the id of the ActWebBinding case; a longer string that starts
      // the same way returns 0.
      case "layout/act_web_0":
        return cn.cynonia.dalmeto.R.layout.act_web;
      case "layout/act_system_message_0":
        return cn.cynonia.dalmeto.R.layout.act_system_message;
      // Returns the cn.cynonia.dalmeto.R id that getDataBinder uses as the ActResetPwdBinding case
      // label.
      case "layout/act_reset_pwd_0":
        return cn.cynonia.dalmeto.R.layout.act_reset_pwd;
      case "layout/act_position_modify_0":
        return cn.cynonia.dalmeto.R.layout.act_position_modify;
      // Returns the cn.cynonia.dalmeto.R id that getDataBinder uses as the ActRegisterBinding case
      // label.
      case "layout/act_register_0":
        return cn.cynonia.dalmeto.R.layout.act_register;
      case "layout/act_houzheng_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_houzheng_detail;
      case "layout/act_size_table_0":
        return cn.cynonia.dalmeto.R.layout.act_size_table;
      case "layout/act_wools_settlement_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_wools_settlement_detail;
      // "layout/start_private_0" returns the one id in this switch with the start_ prefix, used
      // for StartPrivateBinding.
      case "layout/start_private_0":
        return cn.cynonia.dalmeto.R.layout.start_private;
      // Returns the frag_mine id; "layout/act_mine_sub_profile_0" is a separate entry.
      case "layout/frag_mine_0":
        return cn.cynonia.dalmeto.R.layout.frag_mine;
      case "layout/act_template_add_color_0":
        return cn.cynonia.dalmeto.R.layout.act_template_add_color;
      case "layout/act_friend_0":
        return cn.cynonia.dalmeto.R.layout.act_friend;
      case "layout/act_product_out_0":
        return cn.cynonia.dalmeto.R.layout.act_product_out;
      case "layout/act_setting_print_0":
        return cn.cynonia.dalmeto.R.layout.act_setting_print;
      case "layout/act_wage_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_wage_detail;
      case "layout/act_fengpan_back_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_back_detail;
      // Returns an id from cn.cynonia.dalmeto.R although ActForgetPwdBinding lies in the account
      // package; the getDataBinder case uses the same constant.
      case "layout/act_forget_pwd_0":
        return cn.cynonia.dalmeto.R.layout.act_forget_pwd;
      case "layout/act_client_settlement_number_0":
        return cn.cynonia.dalmeto.R.layout.act_client_settlement_number;
      case "layout/act_receive_ranse_print_0":
        return cn.cynonia.dalmeto.R.layout.act_receive_ranse_print;
      case "layout/act_add_houzheng_0":
        return cn.cynonia.dalmeto.R.layout.act_add_houzheng;
      case "layout/act_white_color_wool_ratio_0":
        return cn.cynonia.dalmeto.R.layout.act_white_color_wool_ratio;
      // "layout/act_qr_code_0" returns the id that getDataBinder pairs with ActQrCodeBinding;
      // "layout/act_qrcode_0" returns 0.
      case "layout/act_qr_code_0":
        return cn.cynonia.dalmeto.R.layout.act_qr_code;
      case "layout/act_textile_search_0":
        return cn.cynonia.dalmeto.R.layout.act_textile_search;
      case "layout/frag_textile_client_0":
        return cn.cynonia.dalmeto.R.layout.frag_textile_client;
      case "layout/act_tangyi_send_0":
        return cn.cynonia.dalmeto.R.layout.act_tangyi_send;
      case "layout/act_ruku_settlement_0":
        return cn.cynonia.dalmeto.R.layout.act_ruku_settlement;
      case "layout/act_ranse_back_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_back;
      case "layout/act_profile_company_0":
        return cn.cynonia.dalmeto.R.layout.act_profile_company;
      case "layout/act_template_shared_0":
        return cn.cynonia.dalmeto.R.layout.act_template_shared;
      // Returns the act_proxy id; the match is exact, so "layout/act_proxy_0x" returns 0.
      case "layout/act_proxy_0":
        return cn.cynonia.dalmeto.R.layout.act_proxy;
      case "layout/act_add_client_0":
        return cn.cynonia.dalmeto.R.layout.act_add_client;
      case "layout/act_zhipian_send_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_zhipian_send_detail;
      case "layout/frag_out_lib_friend_0":
        return cn.cynonia.dalmeto.R.layout.frag_out_lib_friend;
      case "layout/act_template_modify_0":
        return cn.cynonia.dalmeto.R.layout.act_template_modify;
      case "layout/act_working_zhiji_0":
        return cn.cynonia.dalmeto.R.layout.act_working_zhiji;
      case "layout/act_buy_printer_0":
        return cn.cynonia.dalmeto.R.layout.act_buy_printer;
      case "layout/act_position_manage_0":
        return cn.cynonia.dalmeto.R.layout.act_position_manage;
      // "layout/frag_template_0" returns the frag id; none of the act_template tags match it.
      case "layout/frag_template_0":
        return cn.cynonia.dalmeto.R.layout.frag_template;
      case "layout/act_working_fengpan_0":
        return cn.cynonia.dalmeto.R.layout.act_working_fengpan;
      // Returns the cn.cynonia.dalmeto.R id that getDataBinder uses as the
      // ItemSwitchAccountBinding case label.
      case "layout/item_switch_account_0":
        return cn.cynonia.dalmeto.R.layout.item_switch_account;
      case "layout/act_introduce_0":
        return cn.cynonia.dalmeto.R.layout.act_introduce;
      case "layout/act_ranse_send_0":
        return cn.cynonia.dalmeto.R.layout.act_ranse_send;
      case "layout/act_outlib_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_outlib_detail;
      // Returns the item_wool_ratio id; the act_ wool ratio tags each have their own entries.
      case "layout/item_wool_ratio_0":
        return cn.cynonia.dalmeto.R.layout.item_wool_ratio;
      case "layout/act_out_lib_print_0":
        return cn.cynonia.dalmeto.R.layout.act_out_lib_print;
      case "layout/act_wool_ratio_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_wool_ratio_detail;
      case "layout/act_receive_zhipian_print_0":
        return cn.cynonia.dalmeto.R.layout.act_receive_zhipian_print;
      case "layout/act_prompt_message_0":
        return cn.cynonia.dalmeto.R.layout.act_prompt_message;
      case "layout/act_fengpan_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_fengpan_detail;
      // "layout/act_weihuo_0" maps to the plain weihuo id; the detail and handle_weihuo tags
      // return other ids.
      case "layout/act_weihuo_0":
        return cn.cynonia.dalmeto.R.layout.act_weihuo;
      case "layout/act_wools_settlement_0":
        return cn.cynonia.dalmeto.R.layout.act_wools_settlement;
      case "layout/act_fuliao_detail_0":
        return cn.cynonia.dalmeto.R.layout.act_fuliao_detail;
      case "layout/act_ruku_settlement_history_0":
        return cn.cynonia.dalmeto.R.layout.act_ruku_settlement_history;
      // Returns the cn.cynonia.dalmeto.R id that getDataBinder uses as the ActLoginBinding case
      // label.
      case "layout/act_login_0":
        return cn.cynonia.dalmeto.R.layout.act_login;
      case "layout/act_searchbt_0":
        return cn.cynonia.dalmeto.R.layout.act_searchbt;
      // "layout/act_guide_0" returns the act_guide id; with the suffix removed the string misses
      // and falls through to 0.
      case "layout/act_guide_0":
        return cn.cynonia.dalmeto.R.layout.act_guide;
      // Unlisted tags end up here and fall through to the shared 0 return below.
      default:
        break;
    }
    // This is the same 0 that the null check returns, so the result alone cannot tell a null tag
    // from an unknown one.
    return 0;
  }

  /**
   * Returns the name stored at position localId in InnerBrLookup.sKeys: 0 gives "_all", 1
   * "itemEventHandler", 2 "model" and 3 "viewHolder", while -1 or 4 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Checking both bounds first turns any out-of-range id into null instead of an
    // ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Static nested holder for the names. The JVM initializes it on first active use, so the array
   * is created the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id: names are read by index, so inserting an entry shifts the name returned
     * for every later index. For example, an entry inserted before "model" would make 2 return the
     * new entry.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"itemEventHandler"
        ,"model"
        ,"viewHolder"};
  }
}
