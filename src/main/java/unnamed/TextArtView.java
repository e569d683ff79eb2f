/*
 * Builds a text sticker that can be dragged, rotated, resized and removed inside a RelativeLayout.
 * The view inflates its own handle layout, centres itself on the parent through margins, and
 * applies text styling (case, gravity, spacing, font, colour, shadow, flips) to the contained
 * AutoResizeTextView. Position and size live only in the RelativeLayout.LayoutParams margins and
 * width/height. The drag, resize, nudge and step-scale paths all rewrite these and push them back
 * with setLayoutParams. The inner touch listeners share the outer fields touchCenterX/Y,
 * originX/Y, startWidth/Height and startMarginLeft/Top, and each gesture re-initialises the ones
 * it uses on its DOWN, so its MOVE handling assumes that DOWN came first. dispatchTouchEvent
 * decides which presses reach those listeners, and a tag and a ViewChangeListener must be set
 * before touches arrive because the handlers call getTag().toString() and the listener without
 * checks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.dravorio.maker.instagram.post.enums.TextCaseType;
import com.dravorio.maker.instagram.post.textart.AutoResizeTextView;
import com.dravorio.maker.instagram.post.views.HorizontalDashView;

import java.util.Locale;

/**
 * Extends RelativeLayout so the inflated textart layout becomes this view's children and the whole
 * sticker can be placed by margins inside a parent RelativeLayout.
 */
public final class TextArtView extends RelativeLayout {
    /**
     * Guide lines the drag listener shows while the view's centre is within 3 px of the parent's
     * centre; verticalDash marks horizontal centring and horizontalDash marks vertical centring.
     */
    public final View horizontalDash;
    public final View verticalDash;
    /**
     * Parent this view sits in; every listener reassigns it from getParent() before use, because a
     * view still inside its own constructor has not been added anywhere, so the constructor's read
     * of the parent cannot be relied on.
     */
    public RelativeLayout containerView;

    /**
     * Receives text events; in this class only onTextDoubleTapped is called, from the double-tap
     * gesture, and it is passed the view's tag.
     */
    public interface EditListener {
        void onTextChanged(String str);

        void onTextDoubleTapped(String str);
    }

    /**
     * Notified of handle actions without a null check: onViewRemoved from the close button,
     * onViewRotationStarted on a rotate press, and onViewTapped with the tag on drag presses and
     * confirmed single taps; onViewReleased is not called in this class.
     */
    public interface ViewChangeListener {
        void onViewRemoved();

        void onViewRotationStarted();

        void onViewTapped(String str);

        void onViewReleased();
    }

    public final AutoResizeTextView textView;
    public final ImageButton closeButton;
    public final ImageButton rotateButton;
    public final ImageButton zoomButton;
    public final ImageView outRing;
    public final RelativeLayout layout_clip;
    public final FrameLayout frame_baseline1;
    public final ImageButton iv_art_edit;
    public final ImageButton iv_move_near;
    /**
     * Rotation captured on a rotate press; each rotate move sets the rotation to this value plus
     * the angle swept since that press.
     */
    public float startRotation;
    public final Activity activity;
    public EditListener editListener;
    public ViewChangeListener viewChangeListener;
    public final RelativeLayout parentLayout;
    /**
     * Shared anchor with a different meaning per gesture: the rotate handler stores the press
     * vector from the view centre, the resize handler the raw press point, and the drag handler
     * the finger's offset from the view's margins.
     */
    public int touchCenterX;
    public int touchCenterY;
    /**
     * View centre in container coordinates, set on a rotate press as half the width plus the left
     * (or top) margin.
     */
    public int originX;
    public int originY;
    /**
     * Size and margins at the start of a resize or two-finger press; resize moves compute the new
     * frame from these rather than from the current frame, so each change is measured from the
     * press.
     */
    public int startWidth;
    public int startHeight;
    public float startMarginLeft;
    public float startMarginTop;
    public final TextArtView selfView;
    /**
     * 1 while the text is mirrored on that axis and 0 otherwise; the flip methods toggle between
     * the two.
     */
    public int flipHorizontalState = 0;
    public int flipVerticalState = 0;

    /**
     * Last case applied by setTextCase; DEFAULT leaves the characters as they are.
     */
    public TextCaseType textCase = TextCaseType.DEFAULT;

    /**
     * Kept alongside the TextView so getTextColor returns the colour last passed to applyTextColor
     * or set in the constructor.
     */
    public int textColor = 0;

    /**
     * 0 start, 1 centre, 2 end, matching setTextGravityIndex; scaleFrame also reads it to decide
     * which edge stays fixed when the frame steps.
     */
    public int gravityIndex = 1;
    /**
     * Raw slider values: letter spacing is divided by 20 to get ems, and line spacing maps -20..20
     * onto a line-height multiplier.
     */
    public int latterSpacing = 0;
    public int lineSpacing = 0;
    public String fontName = "";
    public String textShaderName = "";

    public Typeface typeFace = null;

    /**
     * Pinch factor that ScaleListener keeps between 0.1 and 100.
     */
    public float scaleFactor = 0.1f;

    public boolean hasShader = false;
    public String tag = "";
    /**
     * Stored by setColorForSticker and returned by getThumbX.
     */
    public float thumbX = 30f;

    /**
     * Shadow state mirrored from the TextView's shadow layer; shadowColorHexWithOpacity holds the
     * parsed colour, and on each apply its alpha is replaced by shadowOpacity (0-255).
     */
    public boolean isShadowVisible = false;
    public float shadowRadius = 10f;
    public float shadowDx = 2f;
    public float shadowDy = 2f;
    public String shadowColorHex = "#000000";
    public int shadowColorHexWithOpacity = -16777216;
    public int shadowOpacity = 255;

    /**
     * verticalDash and horizontalDash are the guide views toggled while dragging; width and height
     * set the initial frame size in pixels, and textSize goes to TextView.setTextSize, which reads
     * it as scaled pixels.
     */
    public TextArtView(
        final AppCompatActivity activity,
        final RelativeLayout layout,
        final HorizontalDashView verticalDash,
        final HorizontalDashView horizontalDash,
        final int width,
        final int height,
        final float textSize
    ) {
        super(activity);

        this.activity = activity;
        this.parentLayout = layout;
        this.verticalDash = verticalDash;
        this.horizontalDash = horizontalDash;

        this.getScreenSizeInPixels();
        selfView = this;
        // Until the first rotate or drag press these anchors point at the parent's centre.
        touchCenterX = layout.getWidth() / 2;
        touchCenterY = layout.getHeight() / 2;
        originX = layout.getWidth() / 2;
        originY = layout.getHeight() / 2;

        final LayoutInflater inflater = (LayoutInflater) activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with attachToRoot true makes the textart layout's views children of this view,
        // so the findViewById calls below search them.
        inflater.inflate(R.layout.textart, this, true);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            width,
            height
        );
        // Centres the frame in the parent: with a parent 1080 px wide and a width of 400,
        // leftMargin is 540 - 200 = 340. This needs the parent to be laid out already; at zero
        // parent size the margins come out as minus half the frame.
        params.leftMargin = layout.getWidth() / 2 - params.width / 2;
        params.topMargin = layout.getHeight() / 2 - params.height / 2;
        this.setLayoutParams(params);

        containerView = (RelativeLayout) this.getParent();

        textView = this.findViewById(ViewIds.textviewart);

        textView.setText(StringResources.app_header_name);

        textView.setGravity(Gravity.CENTER);

        gravityIndex = 1;

        textView.cacheEnabled = false;
        textView.sizeCache.clear();
        textView.getText().toString();
        textView.resizeText();
        textView.setCursorVisible(false);
        textView.setTextSize(textSize);
        // textColor receives the same value, so the getter agrees with what is drawn.
        textView.setTextColor(Color.parseColor("#000000"));
        textColor = Color.parseColor("#000000");
        textView.setMinTextSize(12f);
        closeButton = this.findViewById(ViewIds.close);
        rotateButton = this.findViewById(ViewIds.rotate);
        zoomButton = this.findViewById(ViewIds.zoom);
        outRing = this.findViewById(ViewIds.outring);
        View clipView = this.findViewById(ViewIds.layout_clip);
        layout_clip = this.findViewById(ViewIds.layout_clip1);
        frame_baseline1 = this.findViewById(ViewIds.frame_baseline);
        ImageView clipart = this.findViewById(ViewIds.clipart_overlay);
        clipart.setVisibility(View.VISIBLE);

        iv_art_edit = this.findViewById(ViewIds.image_edit);
        iv_move_near = this.findViewById(ViewIds.extraMoveView);

        // Each handle gets its own listener. The clipart and the move button get separate
        // DragTouchListener instances, so their snap flags and touch mode are independent, while
        // the anchors held in the outer fields are shared.
        zoomButton.setOnTouchListener(new ResizeTouchListener());
        rotateButton.setOnTouchListener(new RotateTouchListener());
        closeButton.setOnClickListener(new CloseClickListener());
        clipart.setOnTouchListener(new DragTouchListener());
        iv_move_near.setOnTouchListener(new DragTouchListener());
        new ScaleGestureDetector(
            this.getContext(),
            new ScaleListener()
        );

        iv_art_edit.setOnClickListener(new ImageEditClickListener(this));
        clipView.setOnTouchListener(new ClipTouchListener(this));

        layout_clip.setOnTouchListener(new ClipLayoutTouchListener(this));

        this.setOnTouchListener(new RootTouchListener(this));

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
    }

    /**
     * Turns the shadow on with radius 10, offset 2,2 and fully opaque black, and stores each
     * value, so later single-property setters start from these. The colour passed to
     * setShadowLayer is the parsed hex colour with its alpha replaced by shadowOpacity.
     */
    public final void applyDefaultShadow() {
        try {
            isShadowVisible = true;
            shadowRadius = 10f;
            shadowDx = 2f;
            shadowDy = 2f;
            shadowColorHex = "#000000";
            shadowColorHexWithOpacity = Color.parseColor(shadowColorHex);
            shadowOpacity = 255;
            textView.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, shadowOpacity)
            );
            textView.requestResize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies every shadow property at once, but only while isShadowVisible is true; otherwise the
     * arguments are ignored and the layer is cleared with zero radius and offsets and a fully
     * transparent colour. For example, "#FF0000" with opacity 128 gives a red shadow at half
     * alpha. If Color.parseColor rejects the string, radius, offsets and hex are already stored,
     * the exception is caught and printed, and the drawn layer is left unchanged.
     */
    public final void setShadow(
        final float radius,
        final float dx,
        final float dy,
        final String color,
        final int opacity
    ) {
        try {
            if (isShadowVisible) {
                shadowRadius = radius;
                shadowDx = dx;
                shadowDy = dy;
                shadowColorHex = color;
                shadowColorHexWithOpacity = Color.parseColor(shadowColorHex);
                shadowOpacity = opacity;
                textView.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, shadowOpacity)
                );
                textView.requestResize();
            } else {
                textView.setShadowLayer(
                    0.0f,
                    0.0f,
                    0.0f,
                    ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, 0)
                );
                textView.requestResize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets an absolute rotation, not an increment, pivoting on the centre of layout_clip measured
     * from this view's top-left. The rotate handle uses the same pivot, so programmatic and
     * dragged rotations turn about the same point.
     */
    public final void rotateView(float angle) {
        try {
            selfView.setPivotX(this.layout_clip.getWidth() / 2f);
            selfView.setPivotY(this.layout_clip.getHeight() / 2f);
            selfView.setRotation(angle);
            selfView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFreeze(boolean set) {}

    public void setColorForSticker(final Float x) {
        thumbX = x;
        invalidate();
    }

    /**
     * Rewrites the characters themselves rather than applying a display transform, so an earlier
     * case cannot be recovered: DEFAULT only records the choice. UPPER_CASE and LOWER_CASE use the
     * no-argument String conversions, which follow the default locale.
     */
    public final void setTextCase(TextCaseType textCaseType) {
        textCase = textCaseType;
        switch (textCaseType) {
            case UPPER_CASE: {
                String text = this.getText();
                try {
                    this.setText(text.toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Lowercases everything, then uppercases the first character, so "hELLO wORLD" becomes
            // "Hello world". On empty text substring(0, 1) throws; the exception is caught and the
            // text stays empty.
            case NONE: {
                String text = this.getText();
                try {
                    String l = text.toLowerCase(Locale.getDefault());
                    this.setText(
                        l.substring(0, 1).toUpperCase(Locale.getDefault()) +
                            l.substring(1)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case LOWER_CASE: {
                String text = this.getText();
                try {
                    this.setText(text.toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case TITLE_CASE: {
                String content = this.getText();
                String titled;
                if (content == null) {
                    titled = null;
                } else {
                    // Capitalizes the first letter after whitespace or sentence punctuation, lowercases the rest
                    StringBuilder builder = new StringBuilder(content);
                    int length = builder.length();
                    boolean capitalizeNext = true;
                    // Tracing "hello WORLD. bye": h becomes H and ello stays lowercase; the space
                    // sets capitalizeNext; W is kept and ORLD lowered; the full stop sets the
                    // flag; the following space is passed over while waiting; b becomes B. The
                    // result is "Hello World. Bye". Punctuation and whitespace themselves are
                    // never changed.
                    for (int index = 0; index < length; index++) {
                        char ch = builder.charAt(index);
                        if (capitalizeNext) {
                            if (!Character.isWhitespace(ch)) {
                                builder.setCharAt(index, Character.toTitleCase(ch));
                                capitalizeNext = false;
                            }
                        } else if (Character.isWhitespace(ch) || ch == '.' || ch == '!' || ch == '?') {
                            capitalizeNext = true;
                        } else {
                            builder.setCharAt(index, Character.toLowerCase(ch));
                        }
                    }
                    titled = builder.toString();
                }
                this.setText(titled);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rotates the view by the angle the finger sweeps around the view's centre, measured in the
     * container's coordinate space.
     */
    public final class RotateTouchListener implements OnTouchListener {

        public int touchDx = 0;
        public int touchDy = 0;
        /**
         * Reused buffer for the container's screen position; subtracting it from raw coordinates
         * puts the finger in the same space as the layout margins.
         */
        public final int[] screenLocation = new int[2];

        @Override
        @SuppressLint("NewApi")
        public final boolean onTouch(final View view, final MotionEvent event) {
            final RelativeLayout.LayoutParams layoutParams = (
                RelativeLayout.LayoutParams
            ) selfView.getLayoutParams();
            containerView = (RelativeLayout) getParent();

            containerView.getLocationOnScreen(this.screenLocation);
            touchDx = (int) event.getRawX() - screenLocation[0];
            touchDy = (int) event.getRawY() - screenLocation[1];
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    selfView.setPivotX(layout_clip.getWidth() / 2f);
                    selfView.setPivotY(layout_clip.getHeight() / 2f);
                    // getTag() must return a non-null tag here, or this line throws before the
                    // listener is notified.
                    getTag().toString();
                    viewChangeListener.onViewRotationStarted();
                    startRotation = selfView.getRotation();
                    // The origin is the view centre. The press vector is stored with y flipped
                    // (origin minus touch), so that up is positive for atan2.
                    originX = getWidth() / 2 + layoutParams.leftMargin;
                    originY = getHeight() / 2 + layoutParams.topMargin;
                    touchCenterX = touchDx - originX;
                    touchCenterY = originY - touchDy;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int rotateY = originY - touchDy;
                    int rotateX = touchDx - originX;
                    // Example: pressing 100 px right of the centre gives a start angle of 0
                    // degrees. Moving to 100 px below it gives rotateY -100, rotateX 0 and a
                    // current angle of -90, so degreeChanged is 90 and the view turns 90 degrees
                    // clockwise from startRotation. A negative difference has 360 added before the
                    // modulo.
                    double startAngle = Math.atan2(touchCenterY, touchCenterX);
                    double currentAngle = Math.atan2(rotateY, rotateX);
                    startAngle = Math.toDegrees(startAngle);
                    currentAngle = Math.toDegrees(currentAngle);
                    // The int cast drops the fraction, so rotation moves in whole degrees; with a
                    // whole startRotation, the exact right-angle checks below can match.
                    int degreeChanged = (int) (startAngle - currentAngle);
                    if (degreeChanged < 0) {
                        degreeChanged += 360;
                    }
                    selfView.setRotation((startRotation + degreeChanged) % 360);
                    // The baseline frame is visible only when the rotation lands exactly on a
                    // right angle, and it is hidden again on release.
                    if (
                        selfView.getRotation() == 0f ||
                            selfView.getRotation() == 90f ||
                            selfView.getRotation() == 180f ||
                            selfView.getRotation() == 270f ||
                            selfView.getRotation() == 360f
                    ) {
                        frame_baseline1.setVisibility(View.VISIBLE);
                    } else {
                        frame_baseline1.setVisibility(View.GONE);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    frame_baseline1.setVisibility(View.GONE);
                    break;
                }
            }
            // Always returns true, so the handle keeps receiving the MOVE and UP events of its
            // gesture.
            selfView.invalidate();
            selfView.setEnabled(true);
            return true;
        }
    }

    /**
     * Resizes about the view's centre. The frame grows by twice the finger's displacement along
     * the view's own rotated axes, and the left and top margins move back by one displacement, so
     * the centre stays fixed.
     */
    public final class ResizeTouchListener implements OnTouchListener {

        @Override
        @SuppressLint("NewApi")
        public final boolean onTouch(final View view, final MotionEvent motionEvent) {
            int touchXRaw = (int) motionEvent.getRawX();
            int touchYRaw = (int) motionEvent.getRawY();
            containerView = (RelativeLayout) getParent();

            RelativeLayout.LayoutParams layoutParams = (
                RelativeLayout.LayoutParams
            ) selfView.getLayoutParams();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Records the raw screen press point and the starting frame; there is no UP
                    // case, so these values stay until the next press on any handle overwrites
                    // them.
                    touchCenterX = touchXRaw;
                    touchCenterY = touchYRaw;
                    startWidth = selfView.getWidth();
                    startHeight = selfView.getHeight();
                    startMarginLeft = layoutParams.leftMargin;
                    startMarginTop = layoutParams.topMargin;

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    float dragAngle = (float) Math.toDegrees(Math.atan2(
                        (touchYRaw - touchCenterY),
                        (touchXRaw - touchCenterX)
                    ));
                    if (dragAngle < 0) {
                        dragAngle += 360;
                    }

                    int touchDx = touchXRaw - touchCenterX;
                    int touchDy = touchYRaw - touchCenterY;
                    // Subtracting the view's rotation from dragAngle turns the screen drag into
                    // the view's local axes. Example at rotation 0 with a drag of 40 px straight
                    // right: angle 0, length 40, addToDx 40, addToDy 0, so a 200 px width becomes
                    // 280 and leftMargin drops by 40, leaving the centre in place. At rotation 90,
                    // a 40 px drag straight down gives the same width change.
                    double dragLength = Math.sqrt(touchDx * touchDx + touchDy * touchDy);
                    int addToDx = (int) (
                        dragLength *
                            Math.cos(Math.toRadians(dragAngle - selfView.getRotation()))
                    );
                    // the vertical offset is projected from the full drag length
                    int addToDy = (int) (
                        dragLength *
                            Math.sin(Math.toRadians(dragAngle - selfView.getRotation()))
                    );

                    // Both values drop below the start size when the finger moves inward past the
                    // press point, and can fall to zero or below; the checks that follow reject
                    // such values.
                    int newWidth = addToDx * 2 + startWidth;
                    int newHeight = addToDy * 2 + startHeight;

                    // A width is accepted only if it is positive, at most one and a half times the
                    // container's width and larger than 60 dp, and the current text size is at
                    // least 10 px. A rejected width leaves the last accepted width and margin in
                    // place.
                    if (newWidth > 0) {
                        if (
                            newWidth <=
                                containerView.getWidth() +
                                    containerView.getWidth() / 2 &&
                                textView.getTextSize() >= 10 &&
                                newWidth > 60 * Resources.getSystem().getDisplayMetrics().density
                        ) {
                            layoutParams.width = newWidth;
                            layoutParams.leftMargin = (int) (startMarginLeft - addToDx);
                        }
                    }
                    // Height follows the same rules with a floor of 95 dp (35 + 60). The axes are
                    // checked separately, so one can change while the other is held.
                    if (newHeight > 0) {
                        if (
                            newHeight <=
                                containerView.getHeight() +
                                    containerView.getHeight() / 2 &&
                                textView.getTextSize() >= 10 &&
                                newHeight > 35 * Resources.getSystem().getDisplayMetrics().density +
                                    60 * Resources.getSystem().getDisplayMetrics().density
                        ) {
                            layoutParams.height = newHeight;
                            layoutParams.topMargin = (int) (startMarginTop - addToDy);
                        }
                    }
                    // Because && binds tighter than ||, close, rotate and edit are hidden when
                    // layout_clip has a positive size and a width under 70 dp, or whenever its
                    // height is under 70 dp. The zoom handle stays visible, so the frame can be
                    // enlarged again.
                    if (
                        layout_clip.getWidth() > 0 &&
                            layout_clip.getHeight() > 0 &&
                            layout_clip.getWidth() <
                                70 * Resources.getSystem().getDisplayMetrics().density ||
                            layout_clip.getHeight() <
                                70 *
                                    Resources.getSystem()
                                    .getDisplayMetrics().density
                    ) {
                        setControlsVisibility(View.GONE);
                    } else {
                        setControlsVisibility(View.VISIBLE);
                    }
                    selfView.setLayoutParams(layoutParams);
                    break;
                }
            }
            selfView.invalidate();
            // Returns false, so the button's own touch handling also sees every event.
            return false;
        }
    }

    /**
     * Notifies the listener before removing this view from its parent, so the listener is called
     * while the view is still attached; a tag must be set.
     */
    public final class CloseClickListener implements OnClickListener {

        @Override
        public final void onClick(final View view) {
            containerView = (RelativeLayout) getParent();
            containerView.performClick();
            getTag().toString();
            viewChangeListener.onViewRemoved();
            containerView.removeView(selfView);
        }
    }

    /**
     * Filters presses by where they land. A DOWN starts a gesture only inside the move button's
     * hit rect while that button is visible, or inside layout_clip's hit rect; any other DOWN
     * returns false, so this view does not take the gesture. The button test comes first, so a
     * press in its area while it is hidden is refused even if the clip covers that point. Events
     * after the DOWN are always passed on.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Rect clipRect = new Rect();
        layout_clip.getHitRect(clipRect);

        Rect btnRect = new Rect();
        iv_move_near.getHitRect(btnRect);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (btnRect.contains((int) event.getX(), (int) event.getY())) {
                if (iv_move_near.getVisibility() == View.VISIBLE) {
                    return super.dispatchTouchEvent(event);
                } else {
                    return false;
                }
            } else if (clipRect.contains((int) event.getX(), (int) event.getY())) {
                return super.dispatchTouchEvent(event);
            } else {
                return false;
            }
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Moves the view with one finger by rewriting its left and top margins while keeping it partly
     * inside the container. It snaps the view to the parent's centre lines and shows guide views
     * there, and it hands every event to a GestureDetector for tap and double-tap.
     */
    public final class DragTouchListener implements OnTouchListener {

        /**
         * 0 while dragging with one finger; 2 after a second finger lands more than 50 px from the
         * first. Moves are ignored in mode 2 until a finger lifts.
         */
        public int touchMode;
        /**
         * True while the view sits on a centre line; lastSnappedX/Y hold the finger position from
         * the last move that found the view centred, with 0 meaning no snap yet.
         */
        public boolean snappedHorizontally;
        public boolean snappedVertically;
        public int lastSnappedX;
        public int lastSnappedY;
        /**
         * Latest raw finger position, updated on each press and on each one-finger move.
         */
        public int firstX;
        public int firstY;
        public final GestureDetector gestureDetector;

        public DragTouchListener() {
            new Matrix();
            new Matrix();
            touchMode = 0;
            new PointF();
            new PointF();
            snappedHorizontally = false;
            snappedVertically = false;
            lastSnappedX = 0;
            lastSnappedY = 0;
            firstX = 0;
            firstY = 0;
            gestureDetector = new GestureDetector(activity, new GestureListener());
        }

        @Override
        public final boolean onTouch(final View view, final MotionEvent event) {
            containerView = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams layoutParams = (
                RelativeLayout.LayoutParams
            ) selfView.getLayoutParams();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled gesture only restores the handles; the snap flags are reset on
                    // the next press.
                    showControls();
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    firstX = (int) event.getRawX();
                    firstY = (int) event.getRawY();
                    snappedHorizontally = false;
                    snappedVertically = false;
                    lastSnappedX = 0;
                    lastSnappedY = 0;
                    containerView = (RelativeLayout) getParent();
                    selfView.performClick();
                    // Requires both a tag and a ViewChangeListener to be set before the first
                    // press.
                    viewChangeListener.onViewTapped(getTag().toString());
                    showControls();
                    // Anchors the drag as the finger's offset from the view's margins, so
                    // leftMargin = finger x - touchCenterX keeps the same spot of the view under
                    // the finger.
                    touchCenterX = firstX - layoutParams.leftMargin;
                    touchCenterY = firstY - layoutParams.topMargin;
                    break;
                }

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Sets up a two-finger gesture: the pointers' midpoint, in this handle's local
                    // coordinates, replaces the anchor, and the frame size and margins are
                    // recorded. Only a spread above 50 px switches to mode 2; pointers at (0,0)
                    // and (30,40) are exactly 50 apart, which is not enough.
                    PointF mid = new PointF(firstX, firstY);
                    float x = event.getX(0) + event.getX(1);
                    float y = event.getY(0) + event.getY(1);
                    mid.set(x / 2, y / 2);
                    touchCenterX = (int) mid.x;
                    touchCenterY = (int) mid.y;
                    startWidth = selfView.getWidth();
                    startHeight = selfView.getHeight();

                    int[] location = new int[2];
                    selfView.getLocationOnScreen(location);
                    startMarginLeft = layoutParams.leftMargin;
                    startMarginTop = layoutParams.topMargin;

                    float x1 = event.getX(0);
                    float y1 = event.getY(0);

                    float x2 = event.getX(1);
                    float y2 = event.getY(1);

                    float xd = x1 - x2;
                    float yd = y1 - y2;
                    float newDistance = (float) Math.sqrt(yd * yd + xd * xd);
                    if (newDistance > 50f) {
                        touchMode = 2;
                    }
                    break;
                }
                // Leaves two-finger mode and re-anchors against event.getRawX/Y, which refer to
                // the first pointer index.
                case MotionEvent.ACTION_POINTER_UP: {
                    touchMode = 0;
                    touchCenterX = (int) (event.getRawX() - layoutParams.leftMargin);
                    touchCenterY = (int) (event.getRawY() - layoutParams.topMargin);
                    break;
                }
                // Hides both guides and clears the snap state at the end of each drag.
                case MotionEvent.ACTION_UP: {
                    verticalDash.setVisibility(View.GONE);
                    horizontalDash.setVisibility(View.GONE);
                    snappedHorizontally = false;
                    snappedVertically = false;
                    lastSnappedY = 0;
                    lastSnappedX = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    if (touchMode != 2) {
                        firstX = (int) event.getRawX();
                        firstY = (int) event.getRawY();
                        // The horizontal move is applied only while the new left margin stays
                        // above minus a third of the view's width and below the container width
                        // minus a sixth of the view's width; inside that, it must also be below
                        // the parent width minus 150 px. For a 300 px view with container and
                        // parent both 1080 px wide, that allows margins from just above -100 to
                        // just under 930.
                        if (
                            (firstX - touchCenterX) >
                                -(selfView.getWidth() * 2 / 6) &&
                                (firstX - touchCenterX) <
                                    (containerView.getWidth() -
                                        selfView.getWidth() / 6)
                        ) {
                            // While snapped, a step of 3 px or less re-anchors touchCenterX to the
                            // current margin, so the view holds on the centre line while the
                            // finger drifts. A larger step releases the snap and applies the
                            // normal margin.
                            if (snappedHorizontally) {
                                if (Math.abs(lastSnappedX - firstX) > 3) {
                                    snappedHorizontally = false;
                                    lastSnappedX = 0;
                                    if (
                                        (firstX -
                                            touchCenterX) <
                                            parentLayout.getWidth() -
                                                150
                                    ) {
                                        layoutParams.leftMargin = firstX - touchCenterX;
                                    }
                                } else {
                                    touchCenterX = (int) (firstX - layoutParams.leftMargin);
                                }
                            } else {
                                if (
                                    (firstX -
                                        touchCenterX) <
                                        parentLayout.getWidth() -
                                            150
                                ) {
                                    layoutParams.leftMargin = firstX - touchCenterX;
                                }
                            }
                        }
                        // Same rule vertically: above minus a third of the height, below the
                        // container height minus a sixth of the height, and below the parent
                        // height minus 70 px.
                        if (
                            (firstY - touchCenterY) >
                                -(selfView.getHeight() * 2 / 6) &&
                                (firstY - touchCenterY) <
                                    (containerView.getHeight() -
                                        selfView.getHeight() / 6)
                        ) {
                            if (snappedVertically) {
                                if (Math.abs(lastSnappedY - firstY) > 3) {
                                    snappedVertically = false;
                                    lastSnappedY = 0;
                                    if (
                                        (firstY -
                                            touchCenterY) <
                                            parentLayout.getHeight() -
                                                70
                                    ) {
                                        layoutParams.topMargin = firstY - touchCenterY;
                                    }
                                } else {
                                    touchCenterY = (int) (firstY - layoutParams.topMargin);
                                }
                            } else {
                                if (
                                    (firstY -
                                        touchCenterY) <
                                        parentLayout.getHeight() -
                                            70
                                ) {
                                    layoutParams.topMargin = firstY - touchCenterY;
                                }
                            }
                        }
                        // Large negative right and bottom margins give RelativeLayout room to keep
                        // the set width and height when the view is pushed past the parent's right
                        // or bottom edge.
                        layoutParams.rightMargin = -1000;
                        layoutParams.bottomMargin = -1000;
                        // snap to the parent's horizontal center and show the vertical guide
                        int horizontalCenter = parentLayout.getWidth() / 2;
                        // The centre comes from getX(), which reflects the last layout pass, so
                        // this test sees the position from before this event's margins are
                        // applied. A match is within 3 px either side, with a 4 px offset added to
                        // the left edge.
                        float viewCenterX = selfView.getX() + 4 + (selfView.getWidth() / 2);
                        if (
                            (viewCenterX >= horizontalCenter - 3) &&
                                (viewCenterX <= horizontalCenter + 3)
                        ) {
                            verticalDash.setVisibility(View.VISIBLE);
                            snappedHorizontally = true;

                            // On the first centred move the anchor is re-based and the touch
                            // thread pauses 50 ms. lastSnappedX is then refreshed on every centred
                            // move, so the 3 px release test compares against the previous event
                            // rather than the first snap point.
                            if (lastSnappedX <= 0) {
                                touchCenterX = (int) (firstX - layoutParams.leftMargin);
                                try {
                                    Thread.sleep(50);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            lastSnappedX = firstX;
                        } else {
                            verticalDash.setVisibility(View.GONE);
                            snappedHorizontally = false;
                        }
                        // snap to the parent's vertical center and show the horizontal guide
                        int verticalCenter = parentLayout.getHeight() / 2;
                        // Vertical centring uses the same rule, with a further 32.5 dp subtracted
                        // from the view's centre.
                        float viewCenterY = selfView.getY() + 4 + (selfView.getHeight() / 2) -
                                32.5f *
                                Resources.getSystem()
                                .getDisplayMetrics().density;
                        if (
                            (viewCenterY >= verticalCenter - 3) &&
                                (viewCenterY <= verticalCenter + 3)
                        ) {
                            horizontalDash.setVisibility(View.VISIBLE);
                            snappedVertically = true;
                            if (lastSnappedY <= 0) {
                                touchCenterY = (int) (firstY - layoutParams.topMargin);
                                try {
                                    Thread.sleep(50);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            lastSnappedY = firstY;
                        } else {
                            horizontalDash.setVisibility(View.GONE);
                            snappedVertically = false;
                        }
                        selfView.setLayoutParams(layoutParams);
                    }

                    break;
            }
            selfView.invalidate();
            // The detector's result is what this listener returns for every event, including moves
            // already handled above.
            return gestureDetector.onTouchEvent(event);
        }

        public final class GestureListener
            extends GestureDetector.SimpleOnGestureListener {

            /**
             * Fires only after the detector has ruled out a double tap; it repeats the press
             * notification with the tag and shows the handles.
             */
            @Override
            public final boolean onSingleTapConfirmed(MotionEvent e) {
                String viewTag = getTag().toString();
                e.getRawX();
                e.getRawY();
                viewChangeListener.onViewTapped(viewTag);
                showControls();
                return true;
            }

            @Override
            public final boolean onDoubleTap(MotionEvent event) {
                textView.setSelected(true);
                textView.setClickable(true);
                editListener.onTextDoubleTapped(getTag().toString());
                return false;
            }
        }
    }

    /**
     * Changes only close, rotate and edit; the zoom handle, outer ring and move button keep their
     * state, so the frame can still be resized while these are hidden.
     */
    public final void setControlsVisibility(final int visibility) {
        try {
            closeButton.setVisibility(visibility);
            rotateButton.setVisibility(visibility);
            iv_art_edit.setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows all six handles. Then, only once layout_clip has a measured size, it hides close,
     * rotate and edit again if either side of the clip is under 70 dp.
     */
    public final void showControls() {
        closeButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        zoomButton.setVisibility(View.VISIBLE);
        iv_art_edit.setVisibility(View.VISIBLE);
        outRing.setVisibility(View.VISIBLE);
        iv_move_near.setVisibility(View.VISIBLE);
        if (layout_clip.getWidth() > 0 && layout_clip.getHeight() > 0) {
            if (
                layout_clip.getWidth() > 0 &&
                    layout_clip.getHeight() > 0 &&
                    layout_clip.getWidth() <
                        70 * Resources.getSystem().getDisplayMetrics().density ||
                    layout_clip.getHeight() <
                        70 *
                            Resources.getSystem()
                            .getDisplayMetrics().density
            ) {
                setControlsVisibility(View.GONE);
            } else {
                setControlsVisibility(View.VISIBLE);
            }
        }
    }

    // The names the workspace's result handler uses for the text view and the case.
    public final AutoResizeTextView getTextRenderer() {
        return textView;
    }

    public final TextCaseType getTextCaseIndex() {
        return textCase;
    }

    /**
     * Hides the same six handles that showControls shows, then redraws.
     */
    public final void hideControls() {
        closeButton.setVisibility(View.GONE);
        rotateButton.setVisibility(View.GONE);
        zoomButton.setVisibility(View.GONE);
        iv_art_edit.setVisibility(View.GONE);
        outRing.setVisibility(View.GONE);
        iv_move_near.setVisibility(View.GONE);
        invalidate();
    }

    /**
     * Multiplies the running factor by each pinch step and clamps the result to 0.1..100; for
     * example, 0.1 times 0.5 is 0.05, which is raised back to 0.1.
     */
    public final class ScaleListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
            scaleFactor *= scaleGestureDetector.getScaleFactor();
            scaleFactor = Math.max(
                0.1f,
                Math.min(scaleFactor, 100.0f)
            );
            textView.invalidate();
            return true;
        }
    }

    /**
     * Nudges the frame 6 px: 0 left, 1 up, 2 right, 3 down. The opposite margin moves the other
     * way, so the sum of the two margins on that axis stays the same; any other value reapplies
     * the params unchanged.
     */
    public final void moveByDirection(final int direction) {
        try {
            RelativeLayout.LayoutParams layoutParams = (
                RelativeLayout.LayoutParams
            ) selfView.getLayoutParams();
            if (direction == 0) {
                layoutParams.setMargins(
                    layoutParams.leftMargin - 6,
                    layoutParams.topMargin,
                    layoutParams.rightMargin + 6,
                    layoutParams.bottomMargin
                );
            } else if (direction == 1) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin - 6,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin + 6
                );
            } else if (direction == 2) {
                layoutParams.setMargins(
                    layoutParams.leftMargin + 6,
                    layoutParams.topMargin,
                    layoutParams.rightMargin - 6,
                    layoutParams.bottomMargin
                );
            } else if (direction == 3) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin + 6,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin - 6
                );
            }
            selfView.setLayoutParams(layoutParams);
            selfView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps the frame by 6 px per axis: true shrinks it and false grows it. Shrinking stops per
     * axis at 50 dp wide and 115 dp (50 + 65) tall, while growing has no upper limit. For
     * gravityIndex 1 each side moves by 3, so the centre stays (300 px at margin 100 becomes 294
     * at 103, centre 250 both times). For 2 the left margin takes all 6, so the right edge stays;
     * for 0 the margins are kept, so the left edge stays.
     */
    public final void scaleFrame(final boolean up) {
        try {
            RelativeLayout.LayoutParams layoutParams = (
                RelativeLayout.LayoutParams
            ) selfView.getLayoutParams();

            if (up) {
                if (
                    layoutParams.width >
                        50 * Resources.getSystem().getDisplayMetrics().density
                ) {
                    layoutParams.width = layoutParams.width - 6;
                    if (gravityIndex == 1) {
                        layoutParams.setMargins(
                            layoutParams.leftMargin + 3,
                            layoutParams.topMargin,
                            layoutParams.rightMargin + 3,
                            layoutParams.bottomMargin
                        );
                    } else if (gravityIndex == 2) {
                        layoutParams.setMargins(
                            layoutParams.leftMargin + 6,
                            layoutParams.topMargin,
                            layoutParams.rightMargin,
                            layoutParams.bottomMargin
                        );
                    }
                }
                if (
                    layoutParams.height >
                        50 * Resources.getSystem().getDisplayMetrics().density +
                            65 * Resources.getSystem().getDisplayMetrics().density
                ) {
                    layoutParams.height = layoutParams.height - 6;
                    if (gravityIndex == 1) {
                        layoutParams.setMargins(
                            layoutParams.leftMargin,
                            layoutParams.topMargin + 3,
                            layoutParams.rightMargin,
                            layoutParams.bottomMargin + 3
                        );
                    } else if (gravityIndex == 2) {
                        layoutParams.setMargins(
                            layoutParams.leftMargin,
                            layoutParams.topMargin,
                            layoutParams.rightMargin,
                            layoutParams.bottomMargin +
                                6
                        );
                    }
                }
            } else {
                layoutParams.width = layoutParams.width + 6;
                layoutParams.height = layoutParams.height + 6;
                if (gravityIndex == 1) {
                    layoutParams.setMargins(
                        layoutParams.leftMargin - 3,
                        layoutParams.topMargin - 3,
                        layoutParams.rightMargin - 3,
                        layoutParams.bottomMargin - 3
                    );
                } else if (gravityIndex == 2) {
                    layoutParams.setMargins(
                        layoutParams.leftMargin - 6,
                        layoutParams.topMargin,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin - 6
                    );
                }
            }
            selfView.setLayoutParams(layoutParams);
            // Re-checks the small-frame rule against layout_clip's size from the last layout,
            // since the new params have not been laid out yet.
            if (
                layout_clip.getWidth() > 0 &&
                    layout_clip.getHeight() > 0 &&
                    layout_clip.getWidth() <
                        70 * Resources.getSystem().getDisplayMetrics().density ||
                    layout_clip.getHeight() <
                        70 * Resources.getSystem().getDisplayMetrics().density
            ) {
                setControlsVisibility(View.GONE);
            } else {
                setControlsVisibility(View.VISIBLE);
            }
            selfView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShadowColor(int color) {}

    public void setStorkeColor(int color) {}

    /**
     * Mirrors only the inner TextView through scaleX, so the handles are not mirrored; each call
     * toggles between state 0 at scale 1 and state 1 at scale -1.
     */
    public final void flipHorizontal() {
        try {
            if (flipHorizontalState == 1) {
                flipHorizontalState = 0;
                textView.setScaleX(1);
            } else {
                flipHorizontalState = 1;
                textView.setScaleX(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same toggle as flipHorizontal, on the vertical axis through scaleY.
     */
    public final void flipVertical() {
        try {
            if (flipVerticalState == 1) {
                flipVerticalState = 0;
                textView.setScaleY(1);
            } else {
                flipVerticalState = 1;
                textView.setScaleY(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the drawn shadow first, using the current colour with alpha 0, then resets the stored
     * values to the defaults with isShadowVisible false. A later setShadowAlpha, setShadowDx or
     * similar call turns the shadow back on from these defaults.
     */
    public final void clearShadow() {
        try {
            textView.setShadowLayer(
                0.0f,
                0.0f,
                0.0f,
                ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, 0)
            );
            textView.requestResize();
            isShadowVisible = false;
            shadowRadius = 10f;
            shadowDx = 2f;
            shadowDy = 2f;
            shadowColorHex = "#000000";
            shadowColorHexWithOpacity = Color.parseColor(shadowColorHex);
            shadowOpacity = 255;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any paint shader before setting a flat colour, because a shader on the paint takes
     * precedence over the text colour when drawing; the shader name passed in is stored as is.
     */
    public final void applyTextColor(
        final int color,
        final String shaderName
    ) {
        textColor = color;
        hasShader = false;
        this.textShaderName = shaderName;
        textView.getPaint().setShader(null);
        textView.setTextColor(color);
        textView.requestResize();
    }

    /**
     * Sets gravity directly without updating gravityIndex, so getTextGravityIndex and scaleFrame
     * keep the previous index.
     */
    public void setTextGrevity(final int gravity) {
        textView.setGravity(gravity);
    }

    public void setTouchEnabled(final boolean enable) {}

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public int getTextGravityIndex() {
        return gravityIndex;
    }

    /**
     * Maps 0 to start with vertical centring, 1 to Gravity.CENTER (17), and 2 to end with vertical
     * centring; any other index is stored but leaves the gravity unchanged.
     */
    public void setTextGravityIndex(int index) {
        gravityIndex = index;
        switch (index) {
            case 0: {
                textView.setGravity(8388627);
                break;
            }
            case 1: {
                textView.setGravity(17);
                break;
            }
            case 2: {
                textView.setGravity(8388629);
                break;
            }
        }
    }

    public Float getThumbX() {
        return thumbX;
    }

    /**
     * Returns pixels, while setTextSize takes scaled pixels, so passing the getter's value back
     * changes the size unless that scale is 1; at a scale of 2, 40 px returned becomes 80 px.
     */
    public float getTextSize() {
        return textView.getTextSize();
    }

    public void setTextSize(final float size) {
        textView.setTextSize(size);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Returns the default display's size in pixels as {width, height}.
     */
    public int[] getScreenSizeInPixels() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new int[] {displayMetrics.widthPixels, displayMetrics.heightPixels };
    }

    public int getLatterSpacing() {
        return latterSpacing;
    }

    /**
     * Converts the slider value to ems: 10 gives 0.5 em and -4 gives -0.2 em.
     */
    public void setLatterSpacing(int spacing) {
        latterSpacing = spacing;
        textView.setLetterSpacing(spacing / 20f);
        textView.requestResize();
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Maps each whole value from -20 to 20 to a multiplier of 1 + value × 0.05 with no added
     * spacing, so 7 gives 1.35, -10 gives 0.5 and -20 gives 0. Values outside the range fall to a
     * multiplier of 1.0, while lineSpacing still stores them.
     */
    public void setLineSpacing(int spacing) {
        lineSpacing = spacing;
        switch (String.valueOf(spacing)) {
            case "-20": {
                textView.setLineSpacing(0.0f, 0.0f);
                break;
            }
            case "-19": {
                textView.setLineSpacing(0.0f, 0.05f);
                break;
            }
            case "-18": {
                textView.setLineSpacing(0.0f, 0.1f);
                break;
            }
            case "-17": {
                textView.setLineSpacing(0.0f, 0.15f);
                break;
            }
            case "-16": {
                textView.setLineSpacing(0.0f, 0.2f);
                break;
            }
            case "-15": {
                textView.setLineSpacing(0.0f, 0.25f);
                break;
            }
            case "-14": {
                textView.setLineSpacing(0.0f, 0.3f);
                break;
            }
            case "-13": {
                textView.setLineSpacing(0.0f, 0.35f);
                break;
            }
            case "-12": {
                textView.setLineSpacing(0.0f, 0.4f);
                break;
            }
            case "-11": {
                textView.setLineSpacing(0.0f, 0.45f);
                break;
            }
            case "-10": {
                textView.setLineSpacing(0.0f, 0.5f);
                break;
            }
            case "-9": {
                textView.setLineSpacing(0.0f, 0.55f);
                break;
            }
            case "-8": {
                textView.setLineSpacing(0.0f, 0.6f);
                break;
            }
            case "-7": {
                textView.setLineSpacing(0.0f, 0.65f);
                break;
            }
            case "-6": {
                textView.setLineSpacing(0.0f, 0.7f);
                break;
            }
            case "-5": {
                textView.setLineSpacing(0.0f, 0.75f);
                break;
            }
            case "-4": {
                textView.setLineSpacing(0.0f, 0.8f);
                break;
            }
            case "-3": {
                textView.setLineSpacing(0.0f, 0.85f);
                break;
            }
            case "-2": {
                textView.setLineSpacing(0.0f, 0.9f);
                break;
            }
            case "-1": {
                textView.setLineSpacing(0.0f, 0.95f);
                break;
            }
            case "0": {
                textView.setLineSpacing(0.0f, 1f);
                break;
            }
            case "20": {
                textView.setLineSpacing(0.0f, 2.0f);
                break;
            }
            case "19": {
                textView.setLineSpacing(0.0f, 1.95f);
                break;
            }
            case "18": {
                textView.setLineSpacing(0.0f, 1.9f);
                break;
            }
            case "17": {
                textView.setLineSpacing(0.0f, 1.85f);
                break;
            }
            case "16": {
                textView.setLineSpacing(0.0f, 1.8f);
                break;
            }
            case "15": {
                textView.setLineSpacing(0.0f, 1.75f);
                break;
            }
            case "14": {
                textView.setLineSpacing(0.0f, 1.7f);
                break;
            }
            case "13": {
                textView.setLineSpacing(0.0f, 1.65f);
                break;
            }
            case "12": {
                textView.setLineSpacing(0.0f, 1.6f);
                break;
            }
            case "11": {
                textView.setLineSpacing(0.0f, 1.55f);
                break;
            }
            case "10": {
                textView.setLineSpacing(0.0f, 1.5f);
                break;
            }
            case "9": {
                textView.setLineSpacing(0.0f, 1.45f);
                break;
            }
            case "8": {
                textView.setLineSpacing(0.0f, 1.4f);
                break;
            }
            case "7": {
                textView.setLineSpacing(0.0f, 1.35f);
                break;
            }
            case "6": {
                textView.setLineSpacing(0.0f, 1.3f);
                break;
            }
            case "5": {
                textView.setLineSpacing(0.0f, 1.25f);
                break;
            }
            case "4": {
                textView.setLineSpacing(0.0f, 1.2f);
                break;
            }
            case "3": {
                textView.setLineSpacing(0.0f, 1.15f);
                break;
            }
            case "2": {
                textView.setLineSpacing(0.0f, 1.1f);
                break;
            }
            case "1": {
                textView.setLineSpacing(0.0f, 1.05f);
                break;
            }
            default: {
                textView.setLineSpacing(0.0f, 1.0f);
                break;
            }
        }
    }

    /**
     * Only records the name; the typeface itself is applied by setFont.
     */
    public void setFontName(final String fontname) {
        fontName = fontname;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * Resets with a null typeface and style 0 first, which clears any synthetic bold or skew an
     * earlier styled call left on the paint, then applies tf.
     */
    public void setFont(final Typeface tf) {
        typeFace = tf;
        textView.setTypeface((Typeface) null, 0);
        textView.setTypeface(tf);
        textView.requestResize();
    }

    public Typeface getTypeFace() {
        return typeFace;
    }

    public TextPaint getPaint() {
        return textView.getPaint();
    }

    /**
     * Turns the shadow on and reapplies it with the stored radius, offsets and colour and the new
     * alpha (0-255). The setters below follow the same pattern for one property each.
     */
    public final void setShadowAlpha(final int alpha) {
        try {
            isShadowVisible = true;
            shadowOpacity = alpha;
            textView.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, shadowOpacity)
            );
            textView.requestResize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shadowColorHex is assigned before parsing, so a string Color.parseColor rejects leaves the
     * new text stored while the parsed colour and the drawn shadow keep their old values.
     */
    public final void setShadowColorHex(final String colorHex) {
        try {
            isShadowVisible = true;
            shadowColorHex = colorHex;
            shadowColorHexWithOpacity = Color.parseColor(shadowColorHex);
            if (isShadowVisible) {
                textView.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, shadowOpacity)
                );
                textView.requestResize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offsets outside -30..30 are ignored, but isShadowVisible is still set to true.
     */
    public final void setShadowDx(final float dx) {
        try {
            isShadowVisible = true;
            if (dx >= -30f && dx <= 30f) {
                shadowDx = dx;
                textView.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, shadowOpacity)
                );
                textView.requestResize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same range rule as setShadowDx, applied to the vertical offset.
     */
    public final void setShadowDy(float dy) {
        try {
            isShadowVisible = true;
            if (dy >= -30f && dy <= 30f) {
                shadowDy = dy;
                textView.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    ColorUtils.setAlphaComponent(shadowColorHexWithOpacity, shadowOpacity)
                );
                textView.requestResize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before a double tap on a drag handle, since the gesture listener calls the
     * listener without a check.
     */
    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Must be set before touches arrive, because the rotate, drag, tap and close handlers all call
     * the listener directly.
     */
    public void setViewChangeListener(ViewChangeListener listener) {
        viewChangeListener = listener;
    }
}
