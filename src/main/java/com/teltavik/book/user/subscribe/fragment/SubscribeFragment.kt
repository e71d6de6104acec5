/*
 * Shows a subscription page with a list made of a title row, the priced products and a rules row,
 * plus a tappable agreement text. Taps become actions on the view model. A product tap sets a
 * purchasing flag and asks for an order. A StartPurchase event with a server order id then
 * connects to billing, finds the matching plan and opens the purchase flow. The flag is cleared by
 * messages, restore results, the bindViewModel callback, subscribeProduct's trailing block and
 * each pay result from the shared purchase lock, which is also handed back to the view model.
 */
package com.teltavik.book.user.subscribe.fragment

import com.teltavik.book.base.BaseEffect

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.pay.PayHelper
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.login.fragment.LegalLinkSpan as AgreementSpan
import android.text.Spanned
import com.teltavik.book.strings.R as StringsR
import com.teltavik.book.user.export.data.Product
import com.teltavik.book.user.subscribe.SubscribeAction
import com.teltavik.book.user.subscribe.SubscribeEvent
import com.teltavik.book.user.subscribe.SubscribeViewModel
import com.evdetro.framework.core.utils.onClick as click
import com.evdetro.framework.core.utils.ToastUtils
import databinding.FragmentSubscribeBinding
import app.home.list.MultiTypeListAdapter
import app.model.request.DiffItem
import router.ArouterNavigator
import subscribe.ItemDiffCallback
import subscribe.ProductDelegate
import subscribe.RuleDelegate
import subscribe.RuleItem
import subscribe.TitleDelegate
import subscribe.TitleItem

class SubscribeFragment : BaseFragment<FragmentSubscribeBinding>() {

    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    /**
     * Holds the mixed rows built in observeViewModel; each row class needs its delegate registered
     * in initView before rows are submitted.
     */
    val adapter = MultiTypeListAdapter<Any>(ItemDiffCallback())

    internal val viewModel: SubscribeViewModel by fragmentViewModel()
    /**
     * Blocks repeated purchases: set on a product tap and on StartPurchase, and cleared by
     * results, errors and pay results.
     */
    internal var isPurchasing = false

    /** Closes the subscription page. */
    fun finish() = finishActivity()

    override fun observeViewModel() {
        // Reads the current state once; an empty product list leaves the adapter unchanged, so
        // neither the title nor the rules row shows without products.
        withState(viewModel) { state ->
            if (state.products.isNotEmpty()) {
                // Example: two products give four rows: the title, both products in state order,
                // then the rule row.
                val diffItems = mutableListOf<DiffItem>()
                diffItems.add(TitleItem)
                diffItems.addAll(state.products)
                diffItems.add(RuleItem)
                adapter.submitList(diffItems)
            }
        }
    }

    /** Each new state (the products once priced) is shown as the first one is. */
    override fun invalidate() = observeViewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubscribeBinding {
        return FragmentSubscribeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Without a login, the fragment opens the login route, closes the activity and skips all
        // setup below, including the product requests.
        if (!loginService.isLoggedIn(requireContext())) {
            ArouterNavigator.getInstance()
            ArouterNavigator.build("/login/main").navigation()
            finishActivity()
            return
        }
        val window = requireActivity().window
        setImmersiveLayout(window, binding.topBar, true)
        binding.topBar.setBackWhite()
        binding.privacyTv.movementMethod = LinkMovementMethod.getInstance()

        val privacy = getString(StringsR.string.account_privacy_policy)
        val terms = getString(StringsR.string.account_service_terms)

        val tip = getString(StringsR.string.account_user_agreement_tips, privacy, terms)
        val spannableString = SpannableStringBuilder(tip)
        // indexOf finds the first occurrence of each label in the formatted tip, and a span of
        // that label's length is laid over it.
        val start1 = tip.indexOf(privacy)
        val start2 = tip.indexOf(terms)

        spannableString.setSpan(
            PrivacyPolicySpan(
                requireContext(),
                com.teltavik.book.base.R.color.B2FFFFFF,
                true
            ),
            start1,
            start1 + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            requireContext().let {
                AgreementSpan(
                    it,
                    com.teltavik.book.base.R.color.B2FFFFFF,
                    true,
                    1
                )
            },
            start2,
            start2 + terms.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight color stops the clicked link from being tinted.
        binding.privacyTv.highlightColor = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
        binding.privacyTv.text = spannableString

        adapter.register(TitleItem::class.java, TitleDelegate())
        // Taps are ignored while the flag is set; otherwise the flag is set and an order request
        // is sent, with the promo offer id only when the product's promo is enabled.
        adapter.register(Product::class.java, ProductDelegate { product ->
            if (isPurchasing) return@ProductDelegate
            isPurchasing = true
            val promo = product.promo
            viewModel.handleAction(
                SubscribeAction.CreateOrder(
                    productId = product.id,
                    basePlanId = product.basePlanId,
                    subCost = product.calculateSubCost(),
                    promoOfferId = if (promo?.enable == true) promo.offerId else null
                )
            )
        })
        adapter.register(RuleItem::class.java, RuleDelegate())

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

        // Asks the view model to restore purchases; the outcome arrives as a restore success or
        // failure event.
        binding.subscribeTv.click {
            viewModel.handleAction(SubscribeAction.RestorePurchase)
        }

        // Products are requested before existing purchases are checked; the answers return through
        // the state or the event stream observed in initData.
        viewModel.handleAction(SubscribeAction.GetProducts)
        viewModel.handleAction(SubscribeAction.CheckExistPurchase)
    }

    override fun initData() {
        // Observed with the fragment as lifecycle owner, so events stop arriving once it is
        // destroyed.
        viewModel.eventLiveData.observe(this) { event ->
            when (event) {
                is SubscribeEvent.ShowMessage -> {
                    isPurchasing = false
                    ToastUtils.show(event.message)
                }
                is SubscribeEvent.RestorePurchaseSuccess -> {
                    isPurchasing = false
                    ToastUtils.show(StringsR.string.vip_subscribe_order_check_success)
                }
                is SubscribeEvent.RestorePurchaseFiled -> {
                    isPurchasing = false
                    ToastUtils.show(StringsR.string.vip_subscribe_order_check_error)
                }
                is SubscribeEvent.StartPurchase -> {
                    isPurchasing = true
                    subscribeProduct(event.product, event.serverOrderId)
                }
                // The subscribe result, an existing subscription and the order of a chosen product.
                is BaseEffect -> SubscribeEventHandler(this)(event)
            }
        }
        bindViewModel(viewModel) {
            isPurchasing = false
        }

        // Every pay result from the shared lock ends the purchasing state and is passed to the
        // view model as OnPayResult.
        PayHelper.orderPurchaseLock.observe(this) { event ->
            isPurchasing = false
            viewModel.handleAction(SubscribeAction.OnPayResult(event))
        }
    }

    // Connects to billing, resolves the chosen plan and opens the purchase flow
    internal fun subscribeProduct(product: Product, serverOrderId: String) {
        // Each failed step throws with a localized message; the trailing block given to coroutine
        // clears the purchase flag.
        coroutine({
            if (!PayHelper.connect()) {
                throw IllegalStateException(getString(StringsR.string.vip_subscribe_connect_error))
            }
            // Cached product details are reused; otherwise the ids of all products in the current
            // state are queried, and a null from both aborts with the query error.
            val details = PayHelper.productDetailsResult
                ?: PayHelper.queryProductDetailsAsync(
                    withState(viewModel) { it.products }.map { it.id }
                )
                ?: throw IllegalStateException(getString(StringsR.string.vip_subscribe_query_product_error))
            val promo = product.promo
            // An enabled promo without an offer id becomes an empty string here, whereas the
            // CreateOrder request sends null in that case.
            val promoOfferId = if (promo?.enable == true) promo.offerId ?: "" else null
            val (productDetails, offerDetail) = PayHelper.findProductAndPlan(
                details,
                product.id,
                product.basePlanId,
                promoOfferId
            ) ?: throw IllegalStateException(getString(StringsR.string.vip_subscribe_query_product_error))
            // The server order id from StartPurchase is passed to the billing purchase along with
            // the resolved plan.
            PayHelper.purchaseProductAsync(requireActivity(), productDetails, offerDetail, serverOrderId)
        }) {
            isPurchasing = false
        }
    }
}
