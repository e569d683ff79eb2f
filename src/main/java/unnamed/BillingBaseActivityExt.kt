package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * A screen's activity (BillingBaseActivity.getActivity()) read as a property, as the Kotlin
 * listeners and tasks of the screens do.
 */
val BillingBaseActivity.activity: AppCompatActivity
    get() = getActivity()
