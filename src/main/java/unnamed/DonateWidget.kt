/*
 * Renders a donation card with two payment options, each opening an image dialog for its own asset
 * file, plus a text summary.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.ralbevio.xplan.R
import com.ralbevio.xplan.datatype.OriginCardItem
import com.ralbevio.xplan.utils.OUI

@Composable
fun DonateWidget() {

    // The list is built inside the composable because ImageVector.vectorResource must be called
    // from composition; it is rebuilt on every recomposition.
    val cardList = listOf(
        OriginCardItem(
            title = "支付宝",
            icon = ImageVector.vectorResource(id = R.drawable.ic_alipay),
            onClick = {
                OUI.showImageDialog("zfb.jpg")
            }
        ),
        OriginCardItem(
            title = "微信",
            icon = ImageVector.vectorResource(id = R.drawable.ic_wechatpay),
            onClick = {
                OUI.showImageDialog("wx.png")
            }
        )
    )
    // The summary goes in as a composable lambda, and the layout of the items and summary is left
    // to ItemsCardWidget.
    ItemsCardWidget(
        items = cardList,
        summary = {
            Text(text = "如果需要作者开启新功能，建议你可以打赏")
        },
        separatedByColumnLine = true,
    )
}
