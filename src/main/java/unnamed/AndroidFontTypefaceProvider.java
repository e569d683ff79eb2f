/*
 * Builds Android Typefaces with the platform Font, FontFamily and Typeface builders, from three
 * kinds of input: a single font resource, a family of resource entries, or font files opened
 * through a ContentResolver. A prepare() call runs before each builder is created. Every creation
 * path returns null instead of throwing when nothing loads or when an exception escapes. For
 * multi-font families, findBestFont picks the member closest to the requested Typeface style bits
 * by computeStyleDistance, and that member's style becomes the typeface's style. findBestInfo is
 * unsupported and always throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class AndroidFontTypefaceProvider extends TypefaceProviderBase {

    /**
     * Builds a one-font family from the resource and gives the typeface that font's own style. The
     * context, path and style arguments are not consulted.
     */
    @Override
    public final Typeface createFromResourceFile(Context context, Resources res, int resId, String path, int style) {
        try {
            FontBuilderSetup.prepare();
            Font font   = FontBuilders.fromResource(res, resId).build();
            FamilyBuilderSetup.prepare();
            FontFamily family = FamilyBuilders.create(font).build();
            TypefaceBuilderSetup.prepare();
            Typeface build = TypefaceBuilders.create(family).setStyle(font.getStyle()).build();
            return build;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads each FileEntry into one family with its weight, slant, TTC index and variation
     * settings. The first font that loads creates the builder, and each later font is added to it.
     */
    @Override
    public final Typeface createFromFamilyEntry(Context context, FontResourceEntries.FamilyEntry request, Resources resources, int style) {
        try {
            FontFamily.Builder builder = null;
            FontResourceEntries.FileEntry[] families = request.entries;
            int size = (int) families.length;

            for (int idx = 0; idx < size; idx++) {
                FontResourceEntries.FileEntry font = families[idx];
                try {
                    FontBuilderSetup.prepare();
                    Font font1 = FontBuilders.fromResource(resources, font.resourceId)
                            .setWeight(font.weight)
                            .setSlant((font.italic) ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT) // Convert boolean to int
                            .setTtcIndex(font.ttcIndex)
                            .setFontVariationSettings(font.variationSettings)
                            .build();
                    if (builder == null) {
                        FamilyBuilderSetup.prepare();
                        builder = FamilyBuilders.create(font1);
                    } else {
                        FamilyBuilderOps.addFont(builder, font1);
                    }
                } catch (IOException ignored) {
                }
            }

            // No entry loaded, so there is no family to build.
            if (builder == null) {
                return null;
            }

            FontFamily family = builder.build();
            TypefaceBuilderSetup.prepare();
            // The typeface takes the style of the family member closest to the requested style.
            // For example, style BOLD picks a weight-700 font over a weight-400 one.
            Typeface build = TypefaceBuilders.create(family).setStyle(findBestFont(family, style).getStyle()).build();
            return build;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same assembly as createFromFamilyEntry, but each font is read from a descriptor opened
     * read-only on the variant's URI. The try-with-resources closes each descriptor once its font
     * is built.
     */
    @Override
    public final Typeface createFromFontInfo(Context context, TrackGroup[] variants, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            int size = (int) variants.length;

            for (int idx = 0; idx < size; idx++) {
                TrackGroup variant = variants[idx];
                try (ParcelFileDescriptor fd = resolver.openFileDescriptor(variant.uri, "r", null)) {
                    // openFileDescriptor may return null, and such a variant is skipped.
                    if (fd == null) {
                        continue;
                    }
                    FontBuilderSetup.prepare();
                    // The literal 1 and 0 equal the platform's FONT_SLANT_ITALIC and
                    // FONT_SLANT_UPRIGHT, so slant is set the same way as in the resource path.
                    Font font = DescriptorFontBuilders.fromDescriptor(fd)
                            .setWeight(variant.weight)
                            .setSlant((variant.italic) ? 1 : 0)  // Convert boolean to int
                            .setTtcIndex(variant.ttcIndex)
                            .build();
                    if (builder == null) {
                        FamilyBuilderSetup.prepare();
                        builder = FamilyBuilders.create(font);
                    } else {
                        FamilyBuilderOps.addFont(builder, font);
                    }
                } catch (IOException ignored) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            TypefaceBuilderSetup.prepare();
            Typeface build = TypefaceBuilders.create(family).setStyle(findBestFont(family, style).getStyle()).build();
            return build;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unsupported on this provider: any call throws a RuntimeException.
     */
    @Override
    public final TrackGroup findBestInfo(int style, TrackGroup[] variants) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Maps the Typeface style bits to a target weight (700 when bold, else 400) and a slant, then
     * scans the family for the lowest computeStyleDistance. Ties keep the earlier font, because
     * only a strictly smaller score replaces the current best.
     */
    public static Font findBestFont(FontFamily family, int style) {

            NoOpHelper.noOp();
            int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
            int slant = (style & Typeface.ITALIC) != 0
                    ? FontStyle.FONT_SLANT_ITALIC
                    : FontStyle.FONT_SLANT_UPRIGHT;

            FontStyle targetStyle = FontStyles.create(weight, slant);

            Font bestFont = FontUtils.getFirstFont(family);
            // Seeds the search with the first font, which is why the loop starts at index 1.
            int bestScore = computeStyleDistance(targetStyle, bestFont.getStyle());
            // Example: target BOLD_ITALIC (700, italic) against fonts 400 italic (score 3) and 700
            // upright (0 + 2 = 2) picks the 700 upright font.
            for (int idx = 1; idx < family.getSize(); ++idx) {
                Font candidate = family.getFont(idx);
                int score = computeStyleDistance(targetStyle, candidate.getStyle());
                if (score < bestScore) {
                    bestFont = candidate;
                    bestScore = score;
                }
            }
            return bestFont;

    }

    // weight difference in steps of 100, plus 2 when the slant differs
    public static int computeStyleDistance(android.graphics.fonts.FontStyle from, android.graphics.fonts.FontStyle to) {
        // Integer division truncates, so weights 400 and 450 score 0 while 400 and 550 score 1.
        return Math.abs(from.getWeight() - to.getWeight()) / 100
                + ((from.getSlant() == to.getSlant()) ? 0 : 2);
    }

}
