/*
 * Helpers for position permissions, string parsing and the numbered operation types. Permission
 * strings are matched by position against a list such as the positionPermissions resource array,
 * and those positions become the indices the other methods return: hasPermissionsIndex maps each
 * held permission to its position, and disablePermissionsIndex returns the positions 0 to 23 that
 * are left over. getPermissionsText turns held permissions into display labels through the
 * parallel positionPermissionsText array. The operation type codes 1 to 20 map to a label in
 * covertOperationByType and to a route path in getRouterProtocolByType, and both switches use the
 * same codes.
 */
package cn.cynonia.dalmeto.util;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.global.DalmetoApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataUtil {

    /**
     * Returns a new array one longer, with element at index and the later entries shifted right:
     * [1,2,3] with 9 at index 1 gives [1,9,2,3]. index may run from 0 (prepend) to original.length
     * (append); outside that range arraycopy throws.
     */
    public static Integer[] insertIntegerElement(Integer[]original,int element,int index){
        int length = original.length;
        Integer[]destination = new Integer[length+1];
        System.arraycopy(original, 0, destination, 0, index);
        destination[index] = element;
        System.arraycopy(original, index, destination, index+1, length-index);
        return destination;
    }

    /**
     * Linear search for the first entry equal to positionPermission, returning its position or -1
     * when absent; positionPermission must not be null because equals is called on it.
     */
    public static int queryPermissionsIndex(String positionPermission, List<String> positionPermissions) {
        int position = -1;
        for (int i = 0; i < positionPermissions.size(); i++) {
            if (positionPermission.equals(positionPermissions.get(i))) {
                return i;
            }
        }
        return position;
    }

    public static String getPermissionsText(List<String> permissions,List<String> positionPermissions) {
        if(permissions == null || permissions.size() == 0) return "";

        StringBuilder permissionsStr = new StringBuilder();
        for (String permission : permissions) {
            // Lookups go against the positionPermissions resource array, not the
            // positionPermissions argument, and the label is read from positionPermissionsText at
            // the same position, so the two arrays must match in length and order. Permissions not
            // found are skipped.
            int index = queryPermissionsIndex(permission,Arrays.asList(DalmetoApp.getInstance().getResources().getStringArray(R.array.positionPermissions)));
            if(index >= 0) {
                permissionsStr.append(Arrays.asList(DalmetoApp.getInstance().getResources().getStringArray(R.array.positionPermissionsText)).get(index) + "/");
            }
        }
        if(permissionsStr.length() == 0) return "";
        // Each label is followed by "/", so dropping the last character removes the trailing
        // separator: labels A and B build "A/B/" and return "A/B".
        return permissionsStr.toString().trim().substring(0, permissionsStr.length() - 1);
    }

    public static Integer[] hasPermissionsIndex(List<String>permissions,List<String> positionPermissions) {

        if(permissions == null || permissions.size() == 0) {
            return new Integer[]{};
        }

        List<Integer>hasPermissionsIndex = new ArrayList<>();

        for (int i = 0; i < permissions.size(); i++) {
            // A permission not in the list contributes -1, so the result keeps the length and
            // order of permissions; null or empty input gives an empty array.
            hasPermissionsIndex.add(queryPermissionsIndex(permissions.get(i),positionPermissions));
        }

        return hasPermissionsIndex.toArray(new Integer[permissions.size()]);
    }

    public static Integer[] disablePermissionsIndex(List<String>permissions,List<String> positionPermissions) {
        // Start from every position 0 to 23 and strike out the held ones.
        Integer[] positionPermissionsIndex = new Integer[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23};
        List<Integer>disablePermissionsIndex = new ArrayList<>(Arrays.asList(positionPermissionsIndex));
        Integer[]hasPermissionsIndex = hasPermissionsIndex(permissions,positionPermissions);

        for (int i = 0; i < hasPermissionsIndex.length; i++) {
            if(disablePermissionsIndex.contains(hasPermissionsIndex[i])) {
                // hasPermissionsIndex[i] is an Integer, so remove(Object) deletes that value
                // rather than the entry at that position. With held positions [3, -1], 3 is
                // removed, while -1 and any repeated position fail the contains check and are
                // skipped.
                disablePermissionsIndex.remove(hasPermissionsIndex[i]);
            }
        }
        return disablePermissionsIndex.toArray(new Integer[disablePermissionsIndex.size()]);
    }

    /**
     * 转换int
     */
    public static int toInt(String string, int defaultInt) {
        // Empty input, text that is not a base-10 int such as "12a", and values beyond int range
        // such as "3000000000" all fall back to defaultInt.
        if (StringUtil.isEmpty(string)) {
            return defaultInt;
        }
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return defaultInt;
        }
    }

    /**
     * 查询字符串在字符串数组中的哪一位
     */
    public static int queryStringArrayIndex(String key, String[] stringArr) {
        int pos = -1;
        List<String> stringList = Arrays.asList(stringArr);
        for (int i = 0; i < stringList.size(); i++) {
            // Stops at the first match, so with duplicates the lowest position wins; -1 means not
            // found, and a null key throws because equals is called on it.
            if (key.equals(stringList.get(i))) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the text before the first regex match, or the whole string when nothing matches;
     * regex is a pattern, so a dot must be passed as "\\.". "a-b" with "-" gives "a", but a string
     * made only of separators splits to an empty array and indexing it throws.
     */
    public static String splitStr(String splitStr, String regex) {
        return splitStr.split(regex)[0];
    }

    /**
     * Maps an operation type code from 1 to 20 to its display label, for example 9 gives 出库; any
     * other code gives an empty string.
     */
    public static String covertOperationByType(int type) {
        String operation = "";
        switch (type) {

            case 1:
                operation = "发织片";
                break;
            case 2:
                operation = "收织片";
                break;
            case 3:
                operation = "发缝盘";
                break;
            case 4:
                operation = "收缝盘";
                break;
            case 5:
                operation = "发染色";
                break;
            case 6:
                operation = "收染色";
                break;
            case 7:
                operation = "发后整";
                break;
            case 8:
                operation = "收后整";
                break;
            case 9:
                operation = "出库";
                break;
            case 10:
                operation = "入库";
                break;
            case 11:
                operation = "客户退货";
                break;
            case 12:
                operation = "生产退货";
                break;
            case 13:
                operation = "烫衣";
                break;
            case 14:
                operation = "次衫";
                break;
            case 15:
                operation = "染色退货";
                break;
            case 16:
                operation = "缝盘退货";
                break;
            case 17:
                operation = "后整退货";
                break;
            case 18:
                operation = "织片退货";
                break;
            case 19:
                operation = "织片返工";
                break;
            case 20:
                operation = "返染";
                break;

        }
        return operation;
    }

    /**
     * Maps the same type codes as covertOperationByType to the route path of that operation's
     * detail screen, for example 9 gives /shell/outlib-detail; unknown codes give an empty string.
     */
    public static String getRouterProtocolByType(int type) {
        String protocol = "";
        switch (type) {
            case 1:
                protocol = "/shell/zhipian-send-detail";
                break;
            case 2:
                protocol = "/shell/zhipian-receive-detail";
                break;
            case 3:
                protocol = "/shell/fengpan-send-detail";
                break;
            case 4:
                protocol = "/shell/fengpan-receive-detail";
                break;
            case 5:
                protocol = "/shell/ranse-send-detail";
                break;
            case 6:
                protocol = "/shell/ranse-receive-detail";
                break;
            case 7:
                protocol = "/shell/outgoing-send-detail";
                break;
            case 8:
                protocol = "/shell/outgoing-receive-detail";
                break;
            case 9:
                protocol = "/shell/outlib-detail";
                break;
            case 10:
                protocol = "/shell/inlib-detail";
                break;
            case 11:
                protocol = "/shell/back-client-detail";
                break;
            case 12:
                protocol = "/shell/back-produce-detail";
                break;
            case 13:
                protocol = "/shell/tangyi-send-detail";
                break;
            case 14:
                protocol = "/shell/cishan-send-detail";
                break;
            case 15:
                protocol = "/shell/ranse-back-detail";
                break;
            case 16:
                protocol = "/shell/fengpan-back-detail";
                break;
            case 17:
                protocol = "/shell/outgoing-back-detail";
                break;
            case 18:
                protocol = "/shell/zhipian-back-detail";
                break;
            case 19:
                protocol = "/shell/zhipian-rework-detail";
                break;
            case 20:
                protocol = "/shell/ranse-reverse-detail";
                break;

        }
        return protocol;
    }
}
