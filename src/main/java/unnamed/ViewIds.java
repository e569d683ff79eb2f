package unnamed;

/**
 * Android view ids in the form 0xPPTTEEEE with prefix 0x7f0a. Fields are static but not final, so
 * they are not compile-time constants and cannot serve as switch case labels.
 */
public final class ViewIds {

    public static int appbarLayout = 0x7f0a0076;
    public static int auto = 0x7f0a0089;
    public static int baseline = 0x7f0a0091;
    /**
     * Names sort by plain character order, so cardViewAttachments11 sits between
     * cardViewAttachments1 and cardViewAttachments2, each one entry index apart.
     */
    public static int cardViewAttachments1 = 0x7f0a00bb;
    public static int cardViewAttachments11 = 0x7f0a00bc;
    public static int cardViewAttachments2 = 0x7f0a00bd;
    public static int cardViewAttachments22 = 0x7f0a00be;
    public static int cardViewAttachments3 = 0x7f0a00bf;
    public static int cardViewAttachments33 = 0x7f0a00c0;
    public static int cardViewSubmit = 0x7f0a00d1;
    public static int center = 0x7f0a00d8;
    public static int collapsingToolbarLayout = 0x7f0a00ed;
    public static int column = 0x7f0a00fe;
    public static int column_reverse = 0x7f0a00ff;
    public static int flexRadioButtons = 0x7f0a017c;
    public static int flex_end = 0x7f0a017d;
    public static int flex_start = 0x7f0a017e;
    public static int imageViewAttachment1 = 0x7f0a01e2;
    public static int imageViewAttachment2 = 0x7f0a01e3;
    public static int imageViewAttachment3 = 0x7f0a01e4;
    public static int imageViewDelete1 = 0x7f0a01fd;
    public static int imageViewDelete2 = 0x7f0a01fe;
    public static int imageViewDelete3 = 0x7f0a01ff;
    public static int imageViewThumb1 = 0x7f0a0273;
    public static int imageViewThumb2 = 0x7f0a0274;
    public static int imageViewThumb3 = 0x7f0a0275;
    public static int layoutAttachmentTitle = 0x7f0a02a9;
    public static int layoutAttachments = 0x7f0a02aa;
    public static int layoutContactUsParent = 0x7f0a02c6;
    public static int layoutCoordinator = 0x7f0a02ce;
    /**
     * Lowercase and camelCase names share one ordering: nowrap follows layoutCoordinator and the
     * indexes keep rising.
     */
    public static int nowrap = 0x7f0a03d6;
    public static int radioButton = 0x7f0a0415;
    public static int row = 0x7f0a0443;
    public static int row_reverse = 0x7f0a0445;
    public static int space_around = 0x7f0a048f;
    public static int space_between = 0x7f0a0490;
    public static int space_evenly = 0x7f0a0491;
    public static int stretch = 0x7f0a04ac;
    public static int textViewAttachmentSize = 0x7f0a04d7;
    public static int textViewAttachmentTitle = 0x7f0a04d8;
    public static int textViewFeedbackMessage = 0x7f0a04f3;
    public static int textViewMessage = 0x7f0a050b;
    public static int textViewNeutral = 0x7f0a050e;
    public static int textViewNo = 0x7f0a050f;
    public static int textViewSubmit = 0x7f0a0561;
    public static int textViewTitle = 0x7f0a0564;
    public static int textViewToolBarTitle = 0x7f0a0569;
    public static int textViewYes = 0x7f0a0573;
    public static int toolBar = 0x7f0a058f;
    public static int tvRetry = 0x7f0a05b1;
    public static int tvTitle = 0x7f0a05b2;
    public static int view2 = 0x7f0a05c1;
    public static int view3 = 0x7f0a05c2;
    public static int view4 = 0x7f0a05c3;
    public static int wrap = 0x7f0a05f2;
    public static int wrap_reverse = 0x7f0a05f5;
}
