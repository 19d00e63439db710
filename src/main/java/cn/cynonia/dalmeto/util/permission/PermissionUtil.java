/*
 * Reports whether pName appears in the permission_table list from SpUtils; a missing or empty list
 * grants nothing.
 */
package cn.cynonia.dalmeto.util.permission;

import cc.dradebex.foundation.util.SpUtils;

import java.util.List;

public class PermissionUtil {
    /**
     * 判断方法所需的权限是否拥有
     */

    public static boolean hasPermission(String pName) {

        boolean granted = false;

        List<String> permissionTable = SpUtils.getDefaultSPList("permission_table",String.class);

        if (permissionTable != null && permissionTable.size() > 0) {
            // Matching is exact, by equals on each stored name.
            if (permissionTable.contains(pName)) {
                granted = true;
            }
        }

        return granted;
    }
}
