/*
 * Runs the pro-plan purchase screen: it inflates the layout, connects billing in onStart through
 * the base class, and answers the billingListener callbacks by restoring owned purchases,
 * recording new purchases in mStoreUserData and broadcasting purchase updates. The companion
 * helpers take the activity as an argument. They request listing details, fill in the monthly and
 * yearly price texts, and store the purchased flag before calling refreshPlans. refreshPlans then
 * either opens ProSuccessActivity or updates the policy text and the highlighted plan. Coroutines
 * launched through this scope run on the main dispatcher until job is cancelled in onDestroy.
 */
package com.dravorio.maker.instagram.post.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.viewmodels.CommonViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import unnamed.FaqHelper
import unnamed.BillingBaseActivity
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Analytics
import unnamed.Constants
import unnamed.DrawableIds
import kotlin.math.roundToInt
import unnamed.ProActivityBinding
import unnamed.ProPurchaseListener
import unnamed.ProSkuDetailsCallback
import unnamed.PolicyLinksUpdater
import unnamed.ViewIds
import unnamed.RestoreCallback
import unnamed.RestoreResultCallback
import unnamed.RetryRunnable
import unnamed.SnackbarStyle
import unnamed.StringResources
import unnamed.TextTrimmer
import androidx.core.view.ViewCompat
import unnamed.R
import unnamed.ViewIds as ResourceIds

/**
 * The activity is its own CoroutineScope, so every launch made through it is tied to job and ends
 * with the activity.
 */
class ProActivity : BillingBaseActivity(), CoroutineScope {
	lateinit var binding: ProActivityBinding

	/**
	 * Created in onCreate and cancelled in onDestroy; coroutineContext reads it, so using the
	 * scope before onCreate throws UninitializedPropertyAccessException.
	 */
	lateinit var job: CompletableJob
	lateinit var commonViewModel: CommonViewModel

	/**
	 * Dismissed in onResult when enabled turns true and it is showing.
	 */
	var snackbar: Snackbar? = null
	/**
	 * 0 is monthly, 1 yearly and 2 lifetime, matching the branches of selectPlan and refreshPlans.
	 */
	var selectedPlanIndex = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ProActivityBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)
		job = Job()
		onBackPressedDispatcher.addCallback(this, backPressedCallback)

		// Both labels are read only when the intent carries fromTag; a missing fromValue yields
		// the empty default rather than null.
		if (intent != null && intent.extras != null && intent.hasExtra("fromTag")) {
			specialOfferLabel = intent.extras!!.getString("fromTag", "")
			discountOfferLabel = intent.extras!!.getString("fromValue", "")
		}

		commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)

		runOnUiThread(UiUpdateTask(this, 0))
	}

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_pro, menu)
        return true
    }

	override fun onDestroy() {
		// Cancelling job stops every coroutine launched through coroutineContext before the
		// activity is torn down.
		job.cancel(null)
		unregisterReceiver(restoreReceiver)
		super.onDestroy()
	}

	/**
	 * The close action goes through the same callback as the system back press, so both broadcast
	 * actionProClosed before finishing.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == ResourceIds.action_pro_close) {
			try {
				// Ignore repeated taps within 600 ms
				if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
					Constants.lastClickTime = SystemClock.elapsedRealtime()
					backPressedCallback.handleOnBackPressed()
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onStart() {
		super.onStart()
		// Billing is set up on every start, not once in onCreate, so returning to the screen
		// reconnects; the overridden initBilling also schedules a retry when offline.
		initBilling(getActivity(), billingListener)
	}

	/**
	 * Enabled from creation, so it takes every back press: it broadcasts actionProClosed and
	 * finishes instead of using the default navigation.
	 */
	val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			sendBroadcast(Intent().apply { action = Constants.actionProClosed })
			finish()
		}
	}

	/**
	 * onBillingInitialized restores with showPro true, while the error and history-restored paths
	 * restore with showPro false.
	 */
	val billingListener = object : BillingProcessor.IBillingHandler {
		override fun onPurchaseHistoryRestored() {
			// language holds the last product id. The lifetime id is checked as a one-time
			// purchase and any other id as a subscription, and an uninitialized processor counts
			// as not owned.
			val isOwned = if (billingProcessor != null && billingProcessor!!.isInitialized()) {
				if (language == Constants.skuLifetime) {
					billingProcessor!!.isPurchased(language)
				} else {
					billingProcessor!!.isSubscribed(language)
				}
			} else {
				false
			}
			if (isOwned) {
				mStoreUserData.putString(Constants.prefPurchasedSku, language)
				restorePurchases(false)
			} else {
				restorePurchases(false)
			}
		}

		override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
			try {
				// The flag and SKU are stored before analytics and the broadcast, so they persist
				// even if a later step throws into the catch.
				mStoreUserData.putBoolean(Constants.prefIsPurchased, true)
				mStoreUserData.putString(Constants.prefPurchasedSku, productId)
				language = productId
				if (info != null) {
					Analytics.logPurchase(this@ProActivity, commonViewModel, info)
				}
				sendBroadcast(Intent().apply { action = Constants.actionPurchaseUpdated })
				// Listing details for the bought product are fetched through the one-time or
				// subscription call, chosen by the same lifetime test as in
				// onPurchaseHistoryRestored.
				if (language == Constants.skuLifetime) {
					if (billingProcessor != null && billingProcessor!!.isInitialized()) {
						billingProcessor!!.getPurchaseListingDetailsAsync(productId, SkuDetailsCallback(this@ProActivity, productId))
					}
				} else {
					if (billingProcessor != null && billingProcessor!!.isInitialized()) {
						billingProcessor!!.getSubscriptionListingDetailsAsync(productId, SkuDetailsListener(this@ProActivity, productId))
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		override fun onBillingError(errorCode: Int, error: Throwable?) {
			restorePurchases(false)
		}

		override fun onBillingInitialized() {
	        restorePurchases(true)
		}
	}

	val restoreReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			// Only actionRestorePurchases is handled; any other intent is ignored.
			if (intent != null && intent.action != null && intent.action == Constants.actionRestorePurchases) {
				try {
					if (billingProcessor != null && billingProcessor!!.isInitialized()) {
						// Counts the owned products and subscriptions known before the reload and
						// hands that total to RestoreResultCallback.
						val totalCount = billingProcessor!!.listOwnedProducts().size + billingProcessor!!.listOwnedSubscriptions().size
						billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(RestoreResultCallback(this@ProActivity, totalCount))
					} else {
						val message = MyApplication.instance.appContext!!.getString(StringResources.settings_restore_fail)
						try {
							// The snackbar is kept local and not stored in the snackbar field, so
							// onResult cannot dismiss it; the inner catch keeps a styling failure
							// from reaching the outer handler.
							Snackbar.make(binding.layoutProMain, message, Snackbar.LENGTH_SHORT).apply {
								view.setBackgroundResource(DrawableIds.drawable_snackbar)
								ViewCompat.setOnApplyWindowInsetsListener(view, SnackbarStyle(4))
								view.findViewById<TextView>(ResourceIds.snackbar_text).setPadding(32, 16, 32, 16)
							}.show()
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

	override fun onResult(enabled: Boolean) {
		// Acts only when enabled differs from the stored specialOfferEnabled, so repeated reports
		// of the same state do nothing. The binding checks skip billing work if this arrives
		// before onCreate has inflated the layout.
		if (specialOfferEnabled != enabled) {
			specialOfferEnabled = enabled

			if (enabled) {
				if (snackbar != null && snackbar!!.isShown) {
					snackbar!!.dismiss()
				}

				if (::binding.isInitialized) {
					initBilling(getActivity(), billingListener)
				}

				sendBroadcast(Intent().apply { action = Constants.actionNetworkAvailable })
			} else if (::binding.isInitialized) {
				retryBillingConnection()
			}
		}
	}

	override fun initBilling(context: AppCompatActivity, iBillingHandler: BillingProcessor.IBillingHandler) {
		super.initBilling(context, iBillingHandler)

		// If the connectivity check throws, isAppConnected stays false and a retry is scheduled
		// just as when offline; since onStart and onResult both call this method, each call can
		// queue its own retry.
		var isAppConnected = false

		try {
			val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

			isAppConnected = cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
		} catch (e: Exception) {}

		if (!isAppConnected) {
			retryBillingConnection()
		}
	}

	/**
	 * Formats the HTML template from buildPolicyLinksHtml with up to three titles from
	 * getPolicyUrls, and missing titles become empty strings so a shorter list still formats. An
	 * empty template leaves the text unset and hides the view. The link update is posted only
	 * while the activity is not destroyed.
	 */
	fun updatePolicyText(isOffline: Boolean) {
		try {
			val policy = buildPolicyLinksHtml(isOffline)
			val privacyPolicyTitles = getPolicyUrls(isOffline)

			policy.takeIf { it.isNotEmpty() }?.let {
				val text = String.format(it, privacyPolicyTitles.getOrElse(0) { "" }, privacyPolicyTitles.getOrElse(1) { "" }, privacyPolicyTitles.getOrElse(2) { "" })
				FaqHelper.setHtmlTextWithLinks(getActivity(), binding.textViewProPurchasePolicy, text)
			}

			binding.textViewProPurchasePolicy.setVisibility(if (policy.isNotEmpty()) View.VISIBLE else View.GONE)
			if (!isDestroyed) {
				runOnUiThread(PolicyLinksUpdater(this, isOffline, privacyPolicyTitles))
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun refreshPlans(isOffline: Boolean) {
		try {
			// When purchaseChecked is set, the screen hands off to ProSuccessActivity with
			// language as the id and closes.
			if (purchaseChecked) {
				startActivity(Intent(getActivity(), ProSuccessActivity::class.java).putExtra("id", language).putExtra("show", true))
				finish()
			} else {
				// Passes isOffline as true while MyApplication setup is not done.
				updatePolicyText(!MyApplication.instance.isSetupDone)
	            // Only an offline refresh preselects a plan from language: the yearly id gives
	            // index 1, and an unknown or empty id also falls back to index 1.
	            if (isOffline) {
					if (language == Constants.skuMonthly) {
						selectPlan(0)
					} else if (language == Constants.skuYearly) {
						selectPlan(1)
					} else if (language == Constants.skuLifetime) {
						selectPlan(2)
					} else {
						selectPlan(1)
					}
	            }
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Each of the three plan groups is selected only when index matches it, so exactly one is
	 * selected for 0 to 2, and any other index clears all three and empties the continue text.
	 * selectedPlanIndex is stored before the binding check, so a choice made before inflation is
	 * kept.
	 */
	fun selectPlan(index: Int) {
		selectedPlanIndex = index
		if (!::binding.isInitialized) {
			return
		}
		binding.textViewProContinueTrial.setVisibility(View.VISIBLE)
		binding.textViewProContinueTrial.text = when (index) {
			// The monthly and yearly continue text copies whatever content text updatePriceTexts
			// last set.
			0 -> binding.textViewProMonthContent.text.toString()
	        1 -> binding.textViewProYearContent.text.toString()
	        2 -> MyApplication.instance.appContext!!.getString(StringResources.one_time_purchase)
			else -> ""
		}

		binding.layoutProMonth.isSelected = index == 0
		binding.textViewProMonthTitle.isSelected = index == 0
		binding.textViewProMonthContent.isSelected = index == 0
		binding.textViewProMonthDiscount.isSelected = index == 0
		binding.imageViewProMonth.isSelected = index == 0

		binding.layoutProYear.isSelected = index == 1
		binding.textViewProYearTitle.isSelected = index == 1
		binding.textViewProYearContent.isSelected = index == 1
		binding.textViewProYearDiscount.isSelected = index == 1
		binding.imageViewProYear.isSelected = index == 1

		binding.layoutProLifetime.isSelected = index == 2
		binding.textViewProLifetimeTitle.isSelected = index == 2
		binding.textViewProLifetimeContent.isSelected = index == 2
		binding.textViewProLifetimeDiscount.isSelected = index == 2
		binding.imageViewProLifetime.isSelected = index == 2
	}

	fun retryBillingConnection() {
		try {
			// Handler() binds to the current thread's looper, so a call from a thread without one
			// throws and is only printed; RetryRunnable runs one second later.
			Handler().postDelayed(RetryRunnable(this, 1), 1000)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun subscribe(SKUId: String) {
		try {
			if (billingProcessor != null && billingProcessor!!.isInitialized()) {
				// language is set before the flow starts, so onPurchaseHistoryRestored checks this
				// product.
				language = SKUId
				billingProcessor!!.subscribe(getActivity(), SKUId)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun restorePurchases(showPro: Boolean) {
		try {
			if (billingProcessor != null && billingProcessor!!.isInitialized()) {
				// Stored SKU, purchase data, language and purchaseChecked are cleared first, so
				// nothing from an earlier check remains while the reload runs; an uninitialized
				// processor clears nothing.
				language = ""
				purchaseChecked = false
				mStoreUserData.putString(Constants.prefPurchasedSku, "")
				mStoreUserData.putString(Constants.prefPurchaseData, "")
				billingProcessor!!.loadOwnedPurchasesFromGoogleAsync(RestoreCallback(this, showPro))
			}
		} catch (e: Exception) {
			try {
				e.printStackTrace()
			} catch (e1: Exception) { e1.printStackTrace() }
		}
	}

	/**
	 * Uncaught coroutine failures are printed instead of crashing the process.
	 */
	val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.Main + exceptionHandler

	companion object {
		const val EMPTY_CODE = 0

		@JvmStatic
		fun checkInAppPurchases(activity: ProActivity, showPro: Boolean) {
			try {
				if (activity.billingProcessor == null || !activity.billingProcessor!!.isInitialized()) {
					return
				}

				val idList = arrayListOf(Constants.skuMonthly, Constants.skuYearly)
				activity.billingProcessor!!.getSubscriptionsListingDetailsAsync(idList, ProPurchaseListener(activity, showPro))
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		@JvmStatic
		fun checkSubscriptions(activity: ProActivity, showPro: Boolean) {
			try {
				if (activity.billingProcessor == null || !activity.billingProcessor!!.isInitialized()) {
					return
				}

				val skuList = arrayListOf(Constants.skuLifetime)
				activity.billingProcessor!!.getPurchaseListingDetailsAsync(skuList, ProSkuDetailsCallback(activity, showPro))
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		@JvmStatic
		fun updatePriceTexts(activity: ProActivity, skuDetails: SkuDetails, monthlyPrice: Double?) {
			// If reading the trial flag throws, the method returns without changing the screen.
			val hasTrialPeriod = try {
				skuDetails.haveTrialPeriod
			} catch (e: Exception) {
				e.printStackTrace()
				return
			}

			val price = skuDetails.priceValue
			val trialPeriod = skuDetails.subscriptionFreeTrialPeriod

			var isOfferAvailable = false
			var startFrom = ""

			try {
				if (hasTrialPeriod) {
					// Everything but digits and dots is stripped, so a period of P2W gives 2 and
					// 14 days, while P3D gives 3. A unit other than w or d leaves startFrom empty
					// but still marks the offer available.
					val trialPrice = trialPeriod.replace("[^\\d.]".toRegex(), "")
					// The third character of the trial period holds its unit
					val periodType = trialPeriod.toCharArray()[2].toString()
					if (periodType.equals("w", ignoreCase = true)) {
						val dayCount = trialPrice.toInt() * 7

						startFrom = dayCount.toString() + " " + activity.getString(StringResources.label_days_trial)
					} else if (periodType.equals("d", ignoreCase = true)) {
						val context = MyApplication.instance.appContext!!
						startFrom = "$trialPrice ${context.getString(StringResources.label_day_trial)}"
					}

					isOfferAvailable = true
				}

				// The sale-countries check overrides any trial, so those users see the start-today
				// text.
				if (MyApplication.instance.isInSaleCountries()) {
					isOfferAvailable = false
				}

				val skuId = skuDetails.productId
				var trialContent = skuDetails.priceText
				if (skuId == Constants.skuMonthly) {
					activity.binding.textViewProMonthContent.text = if (isOfferAvailable) startFrom else MyApplication.instance.appContext!!.getString(StringResources.start_today)
					try {
						if (trialContent.endsWith(".00", true) || trialContent.endsWith(",00", true)) {
							trialContent = TextTrimmer.dropLastThree(trialContent)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
					activity.binding.textViewProMonthTitle.text = trialContent + "/" + MyApplication.instance.appContext!!.getString(StringResources.label_month)

					// The view-prefixed title and content views have their animations cleared and
					// are hidden before the text views are shown in their place.
					activity.binding.viewProMonthTitle.clearAnimation()
					activity.binding.viewProMonthTitle.visibility = View.GONE
					activity.binding.viewProMonthContent.clearAnimation()
					activity.binding.viewProMonthContent.visibility = View.GONE

					activity.binding.textViewProMonthTitle.visibility = View.VISIBLE
					activity.binding.textViewProMonthContent.visibility = View.VISIBLE
				} else if (skuId == Constants.skuYearly) {
					activity.binding.textViewProYearContent.text = if (isOfferAvailable) startFrom else MyApplication.instance.appContext!!.getString(StringResources.start_today)
					try {
						if (trialContent.endsWith(".00", true) || trialContent.endsWith(",00", true)) {
							trialContent = TextTrimmer.dropLastThree(trialContent)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
					activity.binding.textViewProYearTitle.text = trialContent + "/" + MyApplication.instance.appContext!!.getString(StringResources.label_year)

					activity.binding.viewProYearTitle.clearAnimation()
					activity.binding.viewProYearTitle.visibility = View.GONE
					activity.binding.viewProYearContent.clearAnimation()
					activity.binding.viewProYearContent.visibility = View.GONE

					activity.binding.textViewProYearTitle.visibility = View.VISIBLE
					activity.binding.textViewProYearContent.visibility = View.VISIBLE
					activity.binding.textViewProYearDiscount.visibility = View.VISIBLE

					// The saving is the yearly price against twelve monthly payments: 29.99 a year
					// against 4.99 a month (59.88) reads 50%. A missing monthly or yearly price
					// throws here, and the outer catch leaves the discount text unchanged.
					val priceBefore = monthlyPrice!! * 12
					// abs also turns a yearly price above twelve months into a positive figure:
					// 72.00 against 59.88 gives 100 - 120.24, which reads 20%.
					val savePercent = kotlin.math.abs(100.0f - (price!! * 100) / priceBefore)
					activity.binding.textViewProYearDiscount.text = MyApplication.instance.appContext!!.getString(StringResources.label_save) + " " + savePercent.roundToInt() + "%"
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		@JvmStatic
		fun openSuccessScreen(activity: ProActivity) {
			try {
				// Unlike refreshPlans, takes the id from the stored purchased SKU rather than from
				// language, then closes this screen.
				activity.startActivity(Intent(activity.getActivity(), ProSuccessActivity::class.java).putExtra("id", activity.mStoreUserData.getString(Constants.prefPurchasedSku)).putExtra("show", true))
				activity.finish()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		@JvmStatic
		fun refreshProStatus(activity: ProActivity, isOffline: Boolean) {
			try {
				// Stores purchaseChecked as the purchased flag and broadcasts
				// actionPurchaseUpdated only when it differs from the earlier stored value; for
				// example, true stored and false now sends one broadcast.
				val prevPurchased = activity.mStoreUserData.getBoolean(Constants.prefIsPurchased)
				activity.mStoreUserData.putBoolean(Constants.prefIsPurchased, activity.purchaseChecked)
				if (prevPurchased != activity.purchaseChecked) {
					activity.sendBroadcast(Intent().apply { action = Constants.actionPurchaseUpdated })
				}
			} catch (e: Exception) {
				e.printStackTrace()
			} finally {
				// Runs in finally, so the plans refresh even when reading or writing the stored
				// flag fails.
				activity.refreshPlans(isOffline)
			}
		}
	}
}
