/*
 * Parses the update JSON and shows one of two dialogs: if its version is above the built-in code,
 * a non-cancelable update prompt whose only button opens the url and calls plan.finish();
 * otherwise, only when isShowNotice is true, a dismissible notice. The notice text is stored on
 * plan.show_notice first, so it is set whichever branch runs.
 */
package com.ralbevio.xplan

import com.alibaba.fastjson.JSONObject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralbevio.xplan.utils.OLog
import com.ralbevio.xplan.utils.OUI

class UpdateNoticeAction(private val update: String, private val plan: XPlan) {
    fun show() {
        val jo = JSONObject.parseObject(update)
        // version must be a numeric string, since version.toInt() below throws otherwise; for
        // example "42" shows the update dialog, while "41" falls through to the notice branch.
        val version = jo.getString("version")
        val url = jo.getString("url")
        val version_name = jo.getString("version_name")
        val log = jo.getString("log")
        val isShowNotice = jo.getBoolean("isShowNotice")
        val notice = jo.getString("notice")
        plan.show_notice = notice
        OLog.i(
            "更新",
            "$update\n$version\n$url\n$version_name\n$log\n$isShowNotice\n$notice"
        )
        // 41 is the version code bundled with this build
        if (41 < version.toInt()) {
            OLog.i("更新","有新版本")
            MaterialAlertDialogBuilder(plan.context)
                .setTitle("有新版本")
                .setMessage("最新版本：" + version_name + "(" + version + ")\n" + "\n更新日志：\n" + log)
                .setPositiveButton("前往更新") { _, _ ->
                    OUI.openLink(url)
                    plan.finish()
                }
                .setCancelable(false)
                .show()
        } else {
            if (isShowNotice) {
                OLog.i("公告","显示")
                MaterialAlertDialogBuilder(plan.context)
                    .setTitle("公告")
                    .setMessage(notice)
                    .setPositiveButton("我知道了"){di, _ ->
                        di.dismiss()
                    }.show()
            }
        }
    }
}
