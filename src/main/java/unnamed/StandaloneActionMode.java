/*
 * Action mode shown in an ActionBarContextView: title, subtitle and custom view are written to and
 * read from that view, while menu and lifecycle events go to the callback. The constructor builds
 * the menu from the view's context. Item clicks reach onActionItemClicked, mode changes and
 * invalidate call onPrepareActionMode, and finish calls onDestroyActionMode.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionModeBase implements MenuBuilder.Callback {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionModeBase.Callback callback;
    /**
     * Set by the first finish call, so onDestroyActionMode runs at most once.
     */
    public boolean finished;
    public final MenuBuilder menu;
    /**
     * Weak, so this mode does not keep a custom view alive.
     */
    public WeakReference<View> customViewRef;

    public StandaloneActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeBase.Callback callback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        menuBuilder.l = 1;
        menu = menuBuilder;
        menuBuilder.e = this;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // Re-prepares the menu through the callback before updating the context view's presenter,
        // when one exists.
        invalidate();
        ActionMenuPresenter actionMenuPresenter = contextView.y;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.o();
        }
    }

    @Override
    public final void finish() {
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        // Null both when no custom view was set and when the referenced view has been collected.
        WeakReference<View> weakReference = customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater on every call, built from the context view's context rather than the
        // constructor's context.
        return new CompatMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        // Read from the context view, not from the titleOptionalHint field set below.
        return contextView.N;
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitleRes(int i) {
        setSubtitle(context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleRes(int i) {
        setTitle(context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // Stored in the inherited hint field and also forwarded to the context view, which is what
        // isTitleOptional reads.
        this.titleOptionalHint = z;
        contextView.setTitleOptional(z);
    }
}
