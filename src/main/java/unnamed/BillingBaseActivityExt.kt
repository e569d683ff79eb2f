package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen's activity (BillingBaseActivity.getActivity()) read as a property, as the Kotlin
 * listeners and tasks of the screens do.
 */
val BillingBaseActivity.activity: AppCompatActivity
    get() = getActivity()

/**
 * The screen's store of user preferences (BillingBaseActivity.mStoreUserData), as the Kotlin
 * billing listeners and tasks read it.
 */
val BillingBaseActivity.userStore: PreferencesStore
    get() = mStoreUserData
