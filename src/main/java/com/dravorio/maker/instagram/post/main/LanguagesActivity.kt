/*
 * Lists the app's languages with the one stored under KEY_LANGUAGE_CODE pre-checked, under an app
 * bar whose elevation updateAppBarElevation sets from the list's scroll offset. onCreate finds
 * each required view in turn, builds the binding, then sets up the list, adapter, click listener
 * and scroll listener; updateAppBarElevation reads the binding, so it only acts once onCreate has
 * set it. Back presses from the system and from the toolbar's up arrow both go through one
 * callback that sets RESULT_CANCELED and finishes.
 */
package com.dravorio.maker.instagram.post.main

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravorio.maker.instagram.post.model.LanguageItem
import unnamed.BillingBaseActivity
import unnamed.Constants
import unnamed.LanguageAdapter
import unnamed.LanguageClickListener
import unnamed.LanguagesBinding
import unnamed.LanguagesScrollListener
import unnamed.ViewIds
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat
import unnamed.R
import androidx.activity.OnBackPressedCallback
import unnamed.ViewIds as ResourceIds

class LanguagesActivity : BillingBaseActivity() {

    private lateinit var mBinding: LanguagesBinding
    var adapter: LanguageAdapter? = null
    private val languageItems = arrayListOf<LanguageItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_languages, null, false)
        // id always holds the id most recently looked up, so when a check fails the exception at
        // the end names exactly the view that is missing.
        var id = ResourceIds.appbarLayoutLanguage
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appBarLayout != null) {
            id = ResourceIds.collapsingToolbarLayoutLanguage
            // Views checked here only for presence (collapsing toolbar, coordinator, title) are
            // not kept in the binding.
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id) != null) {
                id = ResourceIds.coordinatorLayoutLanguage
                if (ViewBindings.findChildViewById<CoordinatorLayout>(view, id) != null) {
                    val root = view as ConstraintLayout
                    id = ResourceIds.recyclerViewLanguages
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        id = ResourceIds.textViewTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            id = ResourceIds.toolBarLanguage
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                            if (toolbar != null) {
                                mBinding = LanguagesBinding(root, appBarLayout, recyclerView, toolbar)
                                setContentView(root)
                                setSupportActionBar(mBinding.toolbar)



                                supportActionBar?.let {
                                    it.setTitle("")
                                    it.setDisplayHomeAsUpEnabled(true)
                                }


                                // Registering with this activity as owner ties the callback to its
                                // lifecycle; backPressedCallback is a property initialized at
                                // construction, so it already exists when onCreate runs.
                                onBackPressedDispatcher.addCallback(this, backPressedCallback)

                                mBinding.toolbar.setNavigationOnClickListener {
                                    backPressedCallback.handleOnBackPressed()
                                }


                                try {
                                    languageItems.clear()
                                    languageItems.addAll( LanguageItem().getLangauges(getActivity()))

                                    // Every item whose code equals the stored code is checked, so
                                    // duplicate codes all get checked and an unknown or missing
                                    // stored code leaves none checked.
                                    for (i in 0 until languageItems.size) {
                                        if(languageItems[i].languageCode ==   mStoreUserData.getString(Constants.KEY_LANGUAGE_CODE))
                                        {
                                            languageItems[i].isChecked = true
                                        }
                                    }
                                    adapter = LanguageAdapter(getActivity(), languageItems)
                                    // The anonymous LinearLayoutManager subclass exists only to
                                    // turn on predictive item animations, which let RecyclerView
                                    // animate items moving in and out of view on adapter changes.
                                    mBinding.recyclerView.setLayoutManager(object : LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false) {
                                        override fun supportsPredictiveItemAnimations(): Boolean {
                                            return true
                                        }
                                    })
                                    mBinding.recyclerView.setAdapter(adapter!!)
                                    adapter!!.onItemClickListener = LanguageClickListener(1,this)

                                    mBinding.recyclerView.addOnScrollListener( LanguagesScrollListener(this))
                                    // Starting at zero matches the list resting at its top, where
                                    // updateAppBarElevation would also give 0.
                                    ViewCompat.setElevation(mBinding.appBarLayout, 0f)


                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Returning here on success is what keeps execution away from the
                                // throw, which any failed nested check falls through to.
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    }






/**
 * Maps the list's vertical scroll offset to an app bar elevation: past 80 pixels it is capped at
 * 8, otherwise it is offset / 8 in integer division, e.g. offset 40 gives 5 and offset 7 gives 0.
 */
fun updateAppBarElevation()
{

    try {

        // The binding may not be set yet when this is called early
        if (::mBinding.isInitialized) {
            if (mBinding.recyclerView.computeVerticalScrollOffset() > 80) {
                ViewCompat.setElevation(mBinding.appBarLayout, 8f)

            }
            else {
                ViewCompat.setElevation(mBinding.appBarLayout, (mBinding.recyclerView.computeVerticalScrollOffset() / 8).toFloat())

            }
        }



    } catch (e: Exception) {
        // Errors are only logged, so a failure leaves the previous elevation in place.
        e.printStackTrace()

    }

    }







    /**
     * Enabled from construction, so the caller sees RESULT_CANCELED whenever the screen is left by
     * back or up navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true)  {
        override fun handleOnBackPressed() {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object






}
