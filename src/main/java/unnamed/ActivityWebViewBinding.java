/*
 * Wraps the inflated web page screen so callers reach its nine views through fields instead of
 * repeated lookups. inflate builds the view tree and hands it to bind. bind finds each child by id
 * through required and passes the results to the constructor in declaration order. A missing child
 * stops construction, so a binding that comes from either factory never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the web page screen layout activity_web_view.
 */
public final class ActivityWebViewBinding {
    /**
     * The layout's root, also returned by getRoot; every other field is a view found somewhere
     * under it.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayoutWebView;
    public final Toolbar toolBarWebView;
    public final AppCompatTextView textViewWebViewTitle;
    public final WebView webViewPrivacy;
    public final ProgressBar progressBar;
    public final LinearLayout layoutEmptyWebView;
    public final AppCompatTextView textViewContentWebView;
    public final AppCompatButton buttonRetryWebView;

    /**
     * Stores the views as given with no null checks. Only bind and inflate guarantee that every
     * field is non-null.
     */
    public ActivityWebViewBinding(ConstraintLayout rootView,
                                  AppBarLayout appBarLayoutWebView,
                                  Toolbar toolBarWebView,
                                  AppCompatTextView textViewWebViewTitle,
                                  WebView webViewPrivacy,
                                  ProgressBar progressBar,
                                  LinearLayout layoutEmptyWebView,
                                  AppCompatTextView textViewContentWebView,
                                  AppCompatButton buttonRetryWebView) {
        this.rootView = rootView;
        this.appBarLayoutWebView = appBarLayoutWebView;
        this.toolBarWebView = toolBarWebView;
        this.textViewWebViewTitle = textViewWebViewTitle;
        this.webViewPrivacy = webViewPrivacy;
        this.progressBar = progressBar;
        this.layoutEmptyWebView = layoutEmptyWebView;
        this.textViewContentWebView = textViewContentWebView;
        this.buttonRetryWebView = buttonRetryWebView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params take effect once the caller sets it as
     * the content view.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_web_view, null, false));
    }

    /**
     * Every looked-up id must exist or this throws, naming the first absent view.
     */
    public static ActivityWebViewBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
        // arguments are evaluated left to right, so the first missing id in this list is the one
        // the exception names.
        return new ActivityWebViewBinding((ConstraintLayout) rootView,
                required(rootView, ViewIds.appBarLayoutWebView),
                required(rootView, ViewIds.toolBarWebView),
                required(rootView, ViewIds.textView_webView_title),
                required(rootView, ViewIds.webViewPrivacy),
                required(rootView, ViewIds.progressBar),
                required(rootView, ViewIds.layout_empty_webView),
                required(rootView, ViewIds.textView_content_webView),
                required(rootView, ViewIds.button_retry_webView));
    }

    private static <T extends View> T required(View rootView, int viewId) {
        // findViewById searches the root and all its descendants. T is erased at runtime, so a
        // view of the wrong type fails with ClassCastException at the constructor call rather than
        // here.
        T view = rootView.findViewById(viewId);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so the message identifies
            // the view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return view;
    }
}
