/*
 * A dialog that shows a title chosen by VipInfo and, once loaded, one text row per virtual product
 * priced for the viewer's sex. onViewCreated reads the title from the arguments set in init. Then,
 * in the view's lifecycle scope, it reads the stored gender, fetches the products and appends rows
 * to vip_tiers. A thrown, unsuccessful or empty reply leaves an empty list, which shows a single
 * placeholder row instead.
 */
package com.wq.tgmj.home.user

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.wq.tgmj.R
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.data.Sex
import com.wq.tgmj.serializers.userInfoFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows the VIP tiers and their prices for the viewer's sex. Nothing is bought here.
 */
class VipDialogFragment(vipInfo: VipInfo = VipInfo.Vip) : DialogFragment() {
    enum class VipInfo(val title: String) {
        Vip("开通会员"), LookMe("开通会员查看谁看过我"), LikeMe("开通会员查看谁喜欢我")
    }

    companion object {
        // Whole yuan of the price in fen; women pay femalePrice.
        fun getPriceText(product: Api.Product, sex: Int): String =
            ((if (sex == Sex.Woman.value) product.femalePrice else product.price) / 100).toString()
    }

    init {
        // Kept in the arguments, so a recreated dialog shows the same title.
        arguments = bundleOf("vipInfo" to vipInfo.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_vip, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to Vip when the arguments lack the key.
        val vipInfo = VipInfo.valueOf(requireArguments().getString("vipInfo", VipInfo.Vip.name))
        view.findViewById<TextView>(R.id.vip_title).text = vipInfo.title
        view.findViewById<View>(R.id.vip_close).setOnClickListener { dismiss() }
        val tiers = view.findViewById<LinearLayout>(R.id.vip_tiers)
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes the stored profile once; later profile changes do not redraw the
            // prices.
            val sex = userInfoFlow(requireContext()).first().gender
            // runCatching turns a thrown request into null, so a network error ends in the
            // placeholder row rather than an exception.
            val reply = runCatching { requireContext().api.getAllVirtualProduct() }.getOrNull()
            val products = reply?.data?.takeIf { reply.isSuccess() }?.list ?: emptyList()
            if (products.isEmpty()) tiers.addView(row("暂无可开通的会员"))
            // Each row is the product name, spaces, then the whole-yuan price and 元.
            products.forEach { tiers.addView(row("${it.productName}    ${getPriceText(it, sex)}元")) }
        }
    }

    private fun row(text: String) = TextView(requireContext()).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(ContextCompat.getColor(context, R.color.text_color_main))
        setPadding(0, 24, 0, 24)
    }
}
