/*
 * Runs one click handler for three different screens, chosen by actionType: 0 closes a Material
 * SearchView, 1 sends the ContactUsActivity feedback form as a mail intent, and any other value
 * opens an image picker from MediaActivity. The callback is cast to the type its branch expects,
 * so a callback paired with the wrong actionType throws ClassCastException on click. The feedback
 * path builds one ACTION_SEND_MULTIPLE intent holding the user's message plus a device report and
 * aimed at a fixed mail package. If starting its chooser throws ActivityNotFoundException, it
 * opens a second chooser seeded with labeled intents. The picker path is throttled by a shared 600
 * ms window and shows a Snackbar when the photos package is missing.
 */
package unnamed

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.search.SearchView
import com.google.android.material.snackbar.Snackbar
import com.hashone.commons.contactus.ContactUsActivity
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.Constants as Constants2
import unnamed.DrawableIds as Drawables
import unnamed.StringResources as AppStrings

/**
 * callback is typed as KeyEvent.Callback because View and Activity both implement that interface,
 * so a SearchView, ContactUsActivity or MediaActivity can each be passed here and cast back in
 * onClick.
 */
class ActionClickListener5(
    private val callback: KeyEvent.Callback,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val searchView = callback as SearchView
              // On HIDDEN or HIDING the method returns at once, so no AnimatorSet is built and
              // setModalForAccessibility is not called; repeated taps while hiding do nothing.
              if (searchView.T == SearchView.TransitionState.HIDDEN
                  || searchView.T == SearchView.TransitionState.HIDING
              ) {
                  return
              }
              val helper = searchView.J

              val viewAboveBar = helper.m
              val searchView2 = helper.a

              // Both branches make the same check-then-call on searchView2 first; they differ only
              // in which helper method builds the AnimatorSet and which listener class is attached
              // to it.
              if (viewAboveBar != null) {
                  // SearchBar case
                  if (searchView2.c()) {
                      searchView2.b()
                  }
                  val animatorSet = helper.c(false)
                  animatorSet.addListener(
                      com.google.android.material.search.b(
                          helper
                      )
                  )
                  animatorSet.start()
              } else {
                  // SearchView case
                  if (searchView2.c()) {
                      searchView2.b()
                  }
                  val animatorSet = helper.g(false)
                  animatorSet.addListener(com.google.android.material.search.d(helper))
                  animatorSet.start()
              }

              // This runs straight after start(), without waiting for the animation to finish.
              searchView.setModalForAccessibility(false)
            }
            1 -> {
                val activity = callback as ContactUsActivity

                // When the throttle check fails or the trimmed message is empty, for example three
                // spaces, nothing happens and no message is shown.
                if (DisplayUtilsKt.passesClickThrottle()) {
                    if (activity.binding.editMessage.text.toString().trim().isNotEmpty()) {
                        val videoPathsList: ArrayList<Uri> = ArrayList()
                        var categoryType: String = ""

                        // Attachments keep slot order and null slots are skipped, so if only slots
                        // 1 and 3 are filled the list holds two Uris in that order.
                        activity.attachmentUri1?.let { videoPathsList.add(it) }
                        activity.attachmentUri2?.let { videoPathsList.add(it) }
                        activity.attachmentUri3?.let { videoPathsList.add(it) }

                        val context: Context = activity.getActivityContext()
                        // -1 means no type was chosen and leaves categoryType empty; otherwise the
                        // label of the checked RadioButton, such as "Bug", becomes the category.
                        if (activity.selectedTypeId != -1) {
                            val selectedTypeView =
                                activity.binding.rootLayout.findViewById<RadioButton>(activity.selectedTypeId)
                            categoryType = selectedTypeView.text.toString()
                        }

                        val optional = activity.binding.editMessage.text.toString().trim()

                        val builder = activity.builder
                        val hmApplicationName = builder.appName
                        val dialogCountryCode = builder.countryCode
                        val d_id = builder.androidDeviceToken
                        val customerNumber: String = builder.customerNumber

                        // Screen size and available memory are read at the moment of sending and
                        // go into the report below.
                        val windowManager = context.getSystemService("window") as WindowManager
                        val displayMetrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val memoryInfo = ActivityManager.MemoryInfo()
                        (context.getSystemService("activity") as ActivityManager).getMemoryInfo(memoryInfo)

                        // SEND_MULTIPLE is the action that carries EXTRA_STREAM as a list, which
                        // matches putParcelableArrayListExtra further down.
                        val intent = Intent("android.intent.action.SEND_MULTIPLE")
                        intent.setType("text/plain")
                        // Setting a package limits the activities that can receive this intent to
                        // that single package.
                        intent.setPackage("com.google.android.gm")
                        intent.putExtra(
                            "android.intent.extra.EMAIL",
                            arrayOf<String?>(builder.feedbackEmail)
                        )
                        // Subject example: appName "Poster" with category "Bug" gives
                        // "Poster(Bug)"; with no category it is just "Poster".
                        intent.putExtra(
                            "android.intent.extra.SUBJECT",
                            if (categoryType.isNotEmpty())
                                "" + builder.appName + "(" + categoryType + ")"
                            else
                                builder.appName
                        )

                        val emailBody: String

                        val bodyBuilder = StringBuilder()
                        val dialogAckText = optional + "\n\n"
                        // The body starts with the user's message and a blank line, then a marker
                        // line that separates the text from the generated report after it.
                        bodyBuilder.append(
                            dialogAckText + "======Do not delete this======\n"
                        )
                        bodyBuilder.append(
                            "App name: " + hmApplicationName + "\n"
                                    + "App Version : " + builder.versionName + "\n"
                        )
                        bodyBuilder.append("Brand : " + Build.BRAND + "\n")
                        bodyBuilder.append("Manufacturer : " + Build.MANUFACTURER + "\n")
                        bodyBuilder.append("Model : " + Build.MODEL + "\n")

                        bodyBuilder.append(
                            "Android Version : " + Build.VERSION.RELEASE + "\n"
                        )

                        bodyBuilder.append(
                            "SDK : " + Build.VERSION.SDK_INT + "\n"
                        )

                        // availMem is a byte count.
                        bodyBuilder.append(
                            "Free Memory : " + memoryInfo.availMem + "\n"
                        )
                        // Printed as width*height of the default display in pixels, for example
                        // "1080*2340".
                        bodyBuilder.append(
                            "Screen Resolution : " + displayMetrics.widthPixels + "*" +
                                    displayMetrics.heightPixels + "\n"
                        )
                        // HH is the 24-hour field and a adds the AM/PM marker, so a moment in the
                        // afternoon prints as "14:05:09 PM"; the date itself is not included.
                        val dateFormat = SimpleDateFormat("HH:mm:ss a", Locale.getDefault())
                        val date = Date()
                        val strDate = dateFormat.format(date)
                        bodyBuilder.append("Time : $strDate\n")
                        bodyBuilder.append("Package Name: " + builder.packageName + "\n")

                        bodyBuilder.append("Country Code: $dialogCountryCode\n")

                        // Purchase lines appear only for premium users, and the order id line only
                        // when orderId is non-empty; the customer number below uses the same empty
                        // check.
                        if (builder.isPremium) {
                            bodyBuilder.append("Purchase : " + builder.purchasedTitle + "\n")
                            if (builder.orderId.isNotEmpty()) {
                                bodyBuilder.append("Order ID : " + builder.orderId + "\n")
                            }
                        }

                        bodyBuilder.append("User ID: $d_id\n")
                        if (customerNumber.isNotEmpty()) {
                            bodyBuilder.append("Customer No.: $customerNumber\n")
                        }

                        emailBody = bodyBuilder.toString()

                        intent.putExtra("android.intent.extra.TEXT", emailBody)

                        // EXTRA_STREAM is added only when at least one attachment exists.
                        if (videoPathsList.isNotEmpty()) {
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", videoPathsList)
                        }
                        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the attached content Uris.
                        intent.addFlags(1)
                        try {
                            // An empty emailTitle falls back to the CommonStrings.email_title
                            // resource for the chooser title; the fallback path below resolves the
                            // title the same way.
                            val mailtoUri = builder.emailTitle
                            var emailTitle = if (mailtoUri.isEmpty())
                                ""
                            else
                                mailtoUri

                            if (emailTitle.isEmpty()) emailTitle =
                                context.getString(CommonStrings.email_title)
                            context.startActivity(Intent.createChooser(intent, emailTitle))
                        } catch (e: ActivityNotFoundException) {
                            // No chooser target: offer the installed mail apps directly
                            val packageManager = context.packageManager
                            val build = Intent("android.intent.action.SEND")
                            build.setType("text/plain")

                            // Lists every activity that accepts a plain-text ACTION_SEND; the loop
                            // then sorts them by substrings of their package names.
                            val resolveInfoList = packageManager.queryIntentActivities(build, 0)
                            val intentList = ArrayList<LabeledIntent>()
                            for (i in resolveInfoList.indices) {
                                val resolveInfo: ResolveInfo = resolveInfoList[i]
                                val packageName: String = resolveInfo.activityInfo.packageName
                                // A package containing android.email becomes the main intent's
                                // package, so with several matches the last one wins; packages
                                // that match neither substring are skipped.
                                if (packageName.contains("android.email")) {
                                    intent.setPackage(packageName)
                                } else if (packageName.contains("android.gm")) {
                                    // For a package containing android.gm, an explicit component
                                    // intent is built with the same recipient, body, attachments
                                    // and read-Uri flag as the main intent.
                                    val subject = builder.appName
                                    val body: String = emailBody
                                    val recipient = builder.feedbackEmail

                                    val gmailIntent = Intent()
                                    gmailIntent.setComponent(
                                        ComponentName(packageName, resolveInfo.activityInfo.name)
                                    )
                                    gmailIntent.setAction("android.intent.action.SEND_MULTIPLE")
                                    gmailIntent.setType("text/plain")
                                    gmailIntent.putExtra("android.intent.extra.EMAIL", arrayOf(recipient))
                                    gmailIntent.putExtra(
                                        "android.intent.extra.SUBJECT",
                                        subject + "(" + categoryType + ")"
                                    )
                                    gmailIntent.putExtra("android.intent.extra.TEXT", body)
                                    if (videoPathsList.isNotEmpty()) {
                                        gmailIntent.putParcelableArrayListExtra(
                                            "android.intent.extra.STREAM",
                                            videoPathsList
                                        )
                                    }
                                    gmailIntent.addFlags(1)
                                    // A LabeledIntent carries the resolved app label and icon, so
                                    // the chooser can show this target as its own entry.
                                    intentList.add(
                                        LabeledIntent(
                                            gmailIntent,
                                            packageName,
                                            resolveInfo.loadLabel(packageManager),
                                            resolveInfo.icon
                                        )
                                    )
                                }
                            }
                            var emailTitle = builder.emailTitle
                            if (emailTitle.isEmpty()) emailTitle =
                                context.getString(CommonStrings.email_title)
                            val openInChooser: Intent =
                                Intent.createChooser(intent, emailTitle)
                            // EXTRA_INITIAL_INTENTS puts these labeled intents at the front of the
                            // chooser, ahead of the targets resolved for the main intent.
                            openInChooser.putExtra(
                                "android.intent.extra.INITIAL_INTENTS",
                                intentList.toTypedArray<Parcelable>()
                            )
                            context.startActivity(openInChooser)
                        }
                    }
                }
            }
            else -> {
                val activity = callback as MediaActivity
                val nowMillis = SystemClock.elapsedRealtime()
                // Throttle example: with the last click at 10,000 ms, a tap at 10,400 gives 400
                // and returns, while a tap at 10,700 goes on and is recorded.
                if (nowMillis - Constants2.lastClickTime < 600) {
                    return
                }
                // lastClickTime lives on Constants2 and not in this listener, so the 600 ms window
                // is shared by every instance of this listener.
                Constants2.lastClickTime = SystemClock.elapsedRealtime()
                val mContext: Context = activity.applicationContext
                var retVal: Boolean
                // getPackageInfo throws NameNotFoundException when the package is not installed;
                // that exception is the only thing that sets retVal to false.
                try {
                    mContext.packageManager.getPackageInfo(
                        "com.google.android.apps.photos",
                        0
                    )
                    retVal = true
                } catch (e: PackageManager.NameNotFoundException) {
                    retVal = false
                    e.printStackTrace()
                }
                if (retVal) {
                    // If the package is installed but disabled, the picker is skipped and
                    // ActionRunnable(8, activity) is posted onto layoutMediaParent instead.
                    if (activity.packageManager.getApplicationInfo("com.google.android.apps.photos", 0).enabled) {
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_PICK)
                        intent.setType("image/*")
                        intent.setPackage("com.google.android.apps.photos")
                        // The picked image comes back to MediaActivity's onActivityResult with
                        // request code 2020.
                        activity.startActivityForResult(intent, 2020)
                    } else {
                        try {
                            val layoutMediaParent =
                                activity.findCachedViewById(ViewIds.layoutMediaParent) as ConstraintLayout
                            layoutMediaParent.post(
                                ActionRunnable(
                                    8,
                                    activity
                                )
                            )
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                } else {
                    // When the package is missing, a short Snackbar is shown on layoutMediaParent.
                    // It gets the drawable background, SnackbarStyle(4) on its view, and text
                    // padding of 32 px horizontal and 16 px vertical. Any failure while building
                    // it is only logged.
                    val layoutMediaParent =
                        activity.findCachedViewById(ViewIds.layoutMediaParent) as ConstraintLayout
                    val googlePhotosNotInstalled = activity.getString(AppStrings.google_photos_not_installed)
                    try {
                        val mSnackBarMsn = Snackbar.make(
                            layoutMediaParent,
                            googlePhotosNotInstalled,
                            Snackbar.LENGTH_SHORT
                        )
                        mSnackBarMsn.view.setBackgroundResource(Drawables.drawable_snackbar)
                        ViewUtils3.impl.applyListener(mSnackBarMsn.view, SnackbarStyle(4))
                        (mSnackBarMsn.view.findViewById<View>(ViewIds.snackbar_text) as TextView).setPadding(
                            32,
                            16,
                            32,
                            16
                        )
                        mSnackBarMsn.show()
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                }
            }
        }
    }
}
