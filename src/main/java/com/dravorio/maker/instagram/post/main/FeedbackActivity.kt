/*
 * Collects a feedback or issue report made of a typed message and up to three gallery images, and
 * hands it to a mail app through a share chooser. A tap on an image card goes through
 * requestPickImage, which may ask for storage permission first. openGallery then starts a picker
 * with the card's request code, and onActivityResult stores the returned URI in the matching slot
 * and previews it with Glide. A tap on the send card reads the message and attaches every URI that
 * has been set. It adds device, purchase and user details and starts a chooser, and a second
 * chooser built from the installed send targets is the fallback. The view fields are filled in
 * onCreate and later dereferenced with !!, so every handler assumes onCreate has run.
 */
package com.dravorio.maker.instagram.post.main

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import unnamed.R
import com.dravorio.maker.instagram.post.base.MyApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BaseActivity
import unnamed.Constants
import androidx.core.content.ContextCompat
import unnamed.DialogDismissListener
import unnamed.FeedbackCheckedListener
import unnamed.FileUtils
import unnamed.IssueCheckedListener
import unnamed.PermissionRequestListener
import androidx.core.app.ActivityCompat
import unnamed.SnackbarStyle
import unnamed.ViewIds
import androidx.core.view.ViewCompat

/**
 * The activity is its own click listener for the send card and the three image cards. The three
 * URI slots keep their last pick for the life of the instance; a new pick for the same card
 * replaces the old one and nothing clears them.
 */
@Suppress("UNCHECKED_CAST")
class FeedbackActivity : BaseActivity(), View.OnClickListener {



    /**
     * Null until a pick for the first card succeeds; onClick attaches the non-null slots in the
     * order first, second, third.
     */
    var firstImageUri: Uri? = null
    var secondImageUri: Uri? = null
    var thirdImageUri: Uri? = null


    companion object {
        const val NO_REQUEST = 0
        /**
         * Builds a ColorStateList whose two entries hold the same parsed colour, so the button
         * tint is that colour whichever entry applies. Color.parseColor throws
         * IllegalArgumentException on a malformed string, and a null radio fails at the !! below.
         */
        @JvmStatic
        fun tintRadio(color:String,radio: RadioButton?) {
            val colorStateList = android.content.res.ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.textColorSecondary),
                    intArrayOf(android.R.attr.colorAccent)
                ),
                intArrayOf(
                    Color.parseColor(color),
                    Color.parseColor(color)
                )
            )
            radio!!.buttonTintList = colorStateList
        }
    }


    /**
     * Maps view ids to views for findCachedView; only lookups that found a view are stored, and
     * nothing removes entries.
     */
    var viewCache = LinkedHashMap<Int, View>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // handle result of pick image chooser
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            // A cancelled pick or a result without data leaves every slot as it was.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                val uri = intent.data
                if (uri != null) {
                    // If the path comes back null, the !! throws before the when, so the URI is
                    // not stored; the catch below swallows that exception.
                    val path = FileUtils.getPath(getActivity(), uri)!!
                    when (requestCode) {
                        firstPickRequest -> {
                            firstImageUri = uri

                            // The slot keeps the content URI for the email attachment, while the
                            // preview loads from the resolved file path.
                            Glide.with(MyApplication.instance.applicationContext)
                                .load(path)
                                .into(firstImageView!!)
                        }
                        secondPickRequest -> {
                            secondImageUri = uri
                            Glide.with(MyApplication.instance.applicationContext)
                                .load(path)
                                .into(secondImageView!!)
                        }
                        else -> {
                            // Any request code other than 101 and 102 lands here, so 103 and any
                            // other code all fill the third slot.
                            thirdImageUri = uri
                            Glide.with(MyApplication.instance.applicationContext)
                                .load(path)
                                .into(thirdImageView!!)
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Tries a pick on the external image collection first. If starting it throws, it retries with
     * a view intent on the internal collection, and if that also throws it shows a snackbar on the
     * send card. requestCode is passed through unchanged so onActivityResult can tell which slot
     * to fill.
     */
    fun openGallery(requestCode: Int) {
        try {
            val intent = Intent()
            intent.data = Uri.parse("content://media/external/images/media")
            intent.action = Intent.ACTION_PICK
            startActivityForResult(intent, requestCode)
        } catch (ex: Exception) {
            try {
                val imageIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"))
                startActivityForResult(imageIntent, requestCode)
            } catch (ex: Exception) {
                val card = sendCard!!
                val message = getString(R.string.no_gallery_app)
                try {
                    val apply =
                        Snackbar.make(
                            card,
                            message,
                            Snackbar.LENGTH_SHORT
                        )
                    // The snackbar's background shape, insets handling and text padding are set
                    // here.
                    val snackbarView = apply.view
                    snackbarView.setBackgroundResource(R.drawable.snackbar_shape)
                    ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
                    val textView =
                        snackbarView.findViewById<TextView>(R.id.snackbar_text)
                    // setPadding takes pixels, so this is 32 px left and right and 16 px top and
                    // bottom on any screen density.
                    textView.setPadding(32, 16, 32, 16)
                    apply.show()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    override fun onStateChanged(activate: Boolean) {
    }

    /**
     * Constants.lastClickTime is read through the type, not the instance, so the 600 ms window is
     * shared with anything else that updates it. The window is measured from the last accepted
     * click only: with an accepted click at 10,000 ms, a tap at 10,450 is dropped and one at
     * 10,600 goes through.
     */
    override fun onClick(v: View) {
        // ignore clicks that follow the previous one within 600 ms
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) {
            return
        }
        Constants.lastClickTime = SystemClock.elapsedRealtime()
        when (v.id) {
            R.id.sendCard -> {
                // A blank or whitespace-only message makes the send tap do nothing, with no
                // message to the user.
                if ((findCachedView(ViewIds.edtMessage) as AppCompatEditText).text.toString().trim().isNotEmpty()) {
                    val imagesFeedback = ArrayList<Uri>()
                    firstImageUri?.let { imagesFeedback.add(it) }
                    secondImageUri?.let { imagesFeedback.add(it) }
                    thirdImageUri?.let { imagesFeedback.add(it) }
                    val context = getActivity()
                    val manager = getUserPreferences()
                    // The recipient address comes from the user preferences, and the !! throws if
                    // that key holds no value.
                    val email = manager.getString(Constants.feedbackEmailKey)!!
                    val reportType = if (isFeedback) {
                        getString(R.string.str_feedback)
                    } else {
                        getString(R.string.str_issue)
                    }
                    val feedBackString =
                        (findCachedView(ViewIds.edtMessage) as AppCompatEditText).text.toString().trim()
                    // The multiple-send action is used even with no images; EXTRA_STREAM is added
                    // further down only when at least one slot is set.
                    val send = Intent(Intent.ACTION_SEND_MULTIPLE)
                    send.type = "text/plain"
                    // Pinning the intent to one package means resolveActivity returns null when
                    // that package can't handle it, and that sends control to the fallback below.
                    send.setPackage("com.google.android.gm")
                    send.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    send.putExtra(
                        Intent.EXTRA_SUBJECT,
                        MyApplication.instance.appContext!!.getString(R.string.you_know_the_feedback) + "($reportType)"
                    )
                    val date = Date()
                    val format =
                        SimpleDateFormat("HH:mm:ss a", Locale.getDefault())
                    val timeString = format.format(date)
                    val windowManager =
                        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = windowManager.defaultDisplay
                    val displayMetrics = DisplayMetrics()
                    display.getMetrics(displayMetrics)
                    // These pixel sizes become the "Screen Resolution" line as width*height, for
                    // example 1080*2220.
                    val screenWidth = displayMetrics.widthPixels
                    val screenHeight = displayMetrics.heightPixels
                    val memoryInfo = ActivityManager.MemoryInfo()
                    val activityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    activityManager.getMemoryInfo(memoryInfo)
                    val memAvailable: Long = memoryInfo.availMem / 1048576L
                    var feedbackBody = feedBackString + "\n\n"
                    feedbackBody += "======Do not delete this======\n"
                    feedbackBody += "App name: "
                    // 10.toChar() is the line feed character, so each of these fields ends its
                    // line just as "\n" does.
                    feedbackBody += MyApplication.instance.appContext!!.getString(R.string.app_name) + 10.toChar()
                    // The package name and version in the body are string literals, so they are
                    // not read from context.packageName or the package manager.
                    feedbackBody += "Package name: " + "com.dravorio.maker.for.instagram.post" + 10.toChar()
                    feedbackBody += "App Version: " + "4.16.3" + 10.toChar()
                    feedbackBody += "Brand: " + Build.BRAND + 10.toChar()
                    feedbackBody += "Manufacturer: " + Build.MANUFACTURER + 10.toChar()
                    feedbackBody += "Model: " + Build.MODEL + 10.toChar()
                    feedbackBody += "Android Version: " + Build.VERSION.RELEASE + 10.toChar()
                    feedbackBody += "SDK: " + Build.VERSION.SDK_INT + 10.toChar()
                    // availMem is in bytes, so 2 GiB free prints as 2147483648.
                    feedbackBody += "Free Memory: " + memoryInfo.availMem + 10.toChar()
                    feedbackBody += "Screen Resolution: " + screenWidth + "*" + screenHeight + 10.toChar()
                    // The preferences file name is the package name with dots turned into
                    // underscores and then lowercased, so "a.B.c" becomes "a_b_c". Mode 0 is
                    // MODE_PRIVATE.
                    val purchasePrefsName = context.packageName.replace("\\.".toRegex(), "_")
                        .lowercase(Locale.getDefault())
                    val purchase = context.getSharedPreferences(purchasePrefsName, 0)!!.getString(
                        Constants.purchaseKey,
                        ""
                    )
                    // The stored purchase id is matched against each sku constant in turn and the
                    // first equal one wins. A missing value arrives as the "" default and, like
                    // any unknown id, prints as "None".
                    feedbackBody += "Purchase: " + when (purchase) {
                        Constants.skuMonth -> {
                            "Month"
                        }
                        Constants.skuYear -> {
                            "Year"
                        }
                        Constants.skuLifetime -> {
                            "Lifetime"
                        }
                        Constants.skuSaleMonth -> {
                            "Sale Month"
                        }
                        Constants.skuSaleYear -> {
                            "Sale Year"
                        }
                        Constants.skuAllSaleMonth -> {
                            "All Sale Month"
                        }
                        Constants.skuAllSaleYear -> {
                            "All Sale Year"
                        }
                        Constants.skuAllSaleLifetime -> {
                            "All Sale Lifetime"
                        }
                        Constants.skuSaleLifetime -> {
                            "Sale Lifetime"
                        }
                        else -> {
                            "None"
                        }
                    } + 10.toChar()
                    feedbackBody += "Time: $timeString" + "\n"
                    val appContext = MyApplication.instance.appContext!!
                    // This is the same name derivation as for the purchase file, here through the
                    // application context, so both values come from one file whenever the two
                    // package names match.
                    val userPrefsName = appContext.packageName.replace("\\.".toRegex(), "_")
                        .lowercase(Locale.getDefault())
                    feedbackBody += "User ID: " + appContext.getSharedPreferences(userPrefsName, 0)!!.getString(
                        Constants.userIdKey,
                        ""
                    )!! + 10.toChar()
                    send.putExtra(Intent.EXTRA_TEXT, feedbackBody)
                    // With no picked images the mail carries only the text.
                    if (imagesFeedback.size > 0) {
                        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imagesFeedback)
                    }
                    // This flag lets the receiving app read the picked content URIs that were
                    // attached.
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The fallback below runs when no app handles the send intent or startActivity
                    // throws ActivityNotFoundException. Other exceptions propagate.
                    try {
                        // A null resolve is turned into ActivityNotFoundException by hand, so an
                        // unavailable target and a failed start both reach the same fallback.
                        if (send.resolveActivity(context.packageManager) == null) throw ActivityNotFoundException()
                        context.startActivity(
                            Intent.createChooser(
                                send,
                                MyApplication.instance.appContext!!.getString(R.string.send_feedback_via)
                            )
                        )
                    } catch (ex2: ActivityNotFoundException) {
                        val packageManager = context.packageManager
                        val checkIntent = Intent(Intent.ACTION_SEND)
                        checkIntent.type = "text/plain"
                        // Lists every activity that accepts a plain-text single send; the loop
                        // below keeps only some of them as extra chooser entries.
                        val lri = packageManager.queryIntentActivities(checkIntent, 0)
                        val allIntents = java.util.ArrayList<Intent>()
                        val chooserIntent =
                            Intent.createChooser(
                                send,
                                MyApplication.instance.appContext!!.getString(R.string.send_feedback_via)
                            )
                        for (n in lri) {
                            val packageName = n.activityInfo.packageName
                            // For a package whose name contains "android.email", the original send
                            // intent is pointed at that package and no extra entry is added.
                            if (packageName.contains("android.email")) {
                                send.setPackage(packageName)
                            } else {
                                // For a package whose name contains "android.gm", an explicit copy
                                // of the mail is built for that activity. Its subject uses
                                // app_name rather than the you_know_the_feedback string from the
                                // main path.
                                if (packageName.contains("android.gm")) {
                                    val intent = Intent()
                                    intent.component = ComponentName(packageName, n.activityInfo.name)
                                    intent.action = Intent.ACTION_SEND_MULTIPLE
                                    intent.type = "text/plain"
                                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                                    intent.putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        MyApplication.instance.appContext!!.getString(R.string.app_name) + "($reportType)"
                                    )
                                    intent.putExtra(Intent.EXTRA_TEXT, feedbackBody)
                                    if (imagesFeedback.size > 0) {
                                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imagesFeedback)
                                    }
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.component = ComponentName(packageName, n.activityInfo.name)
                                    // The label and icon come from the resolved activity, so the
                                    // chooser shows that app's own name and icon.
                                    allIntents.add(LabeledIntent(intent, packageName, n.loadLabel(packageManager), n.icon))
                                }
                            }
                        }
                        // convert intent to array
                        chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable?>())
                        // If no activity matched, the chooser carries only the send intent and no
                        // initial intents.
                        context.startActivity(chooserIntent)
                    }
                }
            }
            // Each card passes its own request code, and that code travels through the permission
            // request and the gallery start back to onActivityResult.
            R.id.firstImageCard -> requestPickImage(firstPickRequest)
            R.id.secondImageCard -> requestPickImage(secondPickRequest)
            R.id.thirdImageCard -> requestPickImage(thirdPickRequest)
        }
    }

    /**
     * Starts true. onClick only reads it to choose between the feedback and issue labels in the
     * subject.
     */
    var isFeedback = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // The toolbar becomes the action bar, and its title and subtitle are blanked so only the
        // up arrow shows.
        setSupportActionBar(findCachedView(ViewIds.toolbar_feedback) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findCachedView(ViewIds.toolbar_feedback) as Toolbar).title = ""
        (findCachedView(ViewIds.toolbar_feedback) as Toolbar).subtitle = ""
        supportActionBar!!.setTitle("")
        supportActionBar!!.show()

        // These assignments must come after setContentView. onClick, onActivityResult and
        // openGallery dereference the fields with !!, so they need them set first.
        firstRadioButton = findViewById(R.id.radioFeedback)
        secondRadioButton = findViewById(R.id.radioIssue)
        sendCard = findViewById(R.id.sendCard)
        firstImageCard = findViewById(R.id.firstImageCard)
        secondImageCard = findViewById(R.id.secondImageCard)
        thirdImageCard = findViewById(R.id.thirdImageCard)
        firstImageView = findViewById(R.id.firstImageView)
        secondImageView = findViewById(R.id.secondImageView)
        thirdImageView = findViewById(R.id.thirdImageView)


        // The two radio buttons start with different tints, one for each choice.
        FeedbackActivity.tintRadio("#353535", firstRadioButton)
        FeedbackActivity.tintRadio("#979797", secondRadioButton)
        // Each checked-change listener is given this activity.
        firstRadioButton!!.setOnCheckedChangeListener(FeedbackCheckedListener(this))
        secondRadioButton!!.setOnCheckedChangeListener(IssueCheckedListener(this))

        sendCard!!.setOnClickListener(this)
        firstImageCard!!.setOnClickListener(this)
        secondImageCard!!.setOnClickListener(this)
        thirdImageCard!!.setOnClickListener(this)
    }

    /**
     * Both storage permissions are checked again instead of reading grantResults. requestCode is
     * the pick code that was passed to requestPermissions, so the gallery result fills the right
     * slot. If either permission is missing, nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery(requestCode)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, but the superclass result is still returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    var firstImageView: ImageView? = null
    var secondImageView: ImageView? = null
    var thirdImageView: ImageView? = null

    var firstRadioButton: RadioButton? = null
    var secondRadioButton: RadioButton? = null
    var sendCard: CardView? = null
    var firstImageCard: CardView? = null
    var secondImageCard: CardView? = null
    var thirdImageCard: CardView? = null

    /**
     * These three codes tie each card to its slot. onActivityResult matches the first two by value
     * and sends every other code to the third slot.
     */
    val firstPickRequest: Int = 101
    val secondPickRequest: Int = 102
    val thirdPickRequest: Int = 103

    /**
     * From API 33 the gallery opens at once: picking needs no permission there, and storage
     * permissions are no longer granted. Below that, only WRITE_EXTERNAL_STORAGE decides the inner
     * branch. When WRITE is granted but READ is not, the final else opens the gallery without
     * asking for READ.
     */
    fun requestPickImage(requestCode: Int) {
        // && binds tighter than ||, so this reads as API 33 or newer, or both WRITE and READ
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery(requestCode)
        } else {
            // Only WRITE_EXTERNAL_STORAGE being missing leads to a rationale or a request; the
            // final else covers the case where WRITE is granted.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //request allow access for read gallery.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    // The dialog strings come from the application context, and the button labels
                    // are uppercased with the default locale.
                    val title = MyApplication.instance.appContext!!.getString(R.string.need_permission)
                    val message = MyApplication.instance.appContext!!.getString(R.string.require_permission)
                    val cancel = MyApplication.instance.appContext!!.getString(R.string.label_cancel)
                        .uppercase(Locale.getDefault())
                    val grant = MyApplication.instance.appContext!!.getString(R.string.label_grant)
                        .uppercase(Locale.getDefault())
                    // explain why the permission is needed before asking again
                    showAlertDialog(
                        title, message, grant, cancel,
                        DialogDismissListener(), PermissionRequestListener(this, requestCode), null
                    )
                } else {
                    //request storage permissions
                    ActivityCompat.requestPermissions(getActivity(),
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE" ,
                            "android.permission.READ_EXTERNAL_STORAGE"),
                        requestCode
                    )
                }
            } else {
                openGallery(requestCode)
            }
        }
    }

    /**
     * Returns the cached view for id, or looks it up and caches it. When the id is absent it
     * returns null and caches nothing, so later calls look again. Callers cast with as, which
     * throws on that null.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view

    }

}
