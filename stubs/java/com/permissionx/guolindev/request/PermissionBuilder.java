// Stand-in for PermissionX's PermissionBuilder (com.permissionx.guolindev.request), not that
// library's code: written from our caller (ExcelDismissListener), with only the member it uses.
package com.permissionx.guolindev.request;

import android.content.DialogInterface;

public class PermissionBuilder {

    /** A permission dialog of this builder was dismissed; nothing is held for it here. */
    public static void d(PermissionBuilder builder, DialogInterface dialog) {
    }
}
