/*
 * Reads a gradient as a flat list of numbers into a CurveLookupTable of stop positions and ARGB
 * colours. The first colorPoints × 4 numbers are position, red, green and blue for each stop, with
 * 0..1 scaled to 0..255; any numbers after them are position and opacity pairs. When opacity pairs
 * are present, both sets of positions are merged, and each merged stop gets a colour interpolated
 * from the colour stops and an alpha interpolated from the opacity stops. colorPoints is written
 * back during parsing, so its value carries over to later calls on the same instance.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.Arrays;

public final class GradientColorParser implements Composition {
   /**
    * Number of colour stops; -1 means "take it from the list length", and parse overwrites it.
    */
   public int colorPoints;

   public GradientColorParser(int colorPoints) {
      this.colorPoints = colorPoints;
   }

   @Override
   public final Object parse(JsonReader reader, float scale) {
      ArrayList<Float> values = new ArrayList<>();
      boolean isArray;
      // The numbers may come wrapped in an array or bare; when the next token is BEGIN_ARRAY, the
      // extra calls before and after the read loop handle the array.
      if (reader.v() == JsonReader.Token.BEGIN_ARRAY) {
         isArray = true;
      } else {
         isArray = false;
      }

      if (isArray) {
         reader.a();
      }

      while (reader.h()) {
         values.add((float) reader.q());
      }

      // A single stop at position 1 becomes two stops of the same colour at 0 and 1
      if (values.size() == 4 && values.get(0) == 1.0F) {
         values.set(0, 0.0F);
         values.add(1.0F);
         values.add(values.get(1));
         values.add(values.get(2));
         values.add(values.get(3));
         // colorPoints is forced to 2 whatever the constructor set, because the list now holds two
         // full stops.
         this.colorPoints = 2;
      }

      if (isArray) {
         reader.c();
      }

      if (this.colorPoints == -1) {
         // Integer division: 12 values give 3 stops, and 14 values also give 3, leaving 2 values
         // as one opacity pair.
         this.colorPoints = values.size() / 4;
      }

      int count = this.colorPoints;
      float[] positions = new float[count];
      int[] colors = new int[count];
      int index = 0;
      int red = 0;
      int green = 0;
      int colorDataSize;
      while (true) {
         colorDataSize = this.colorPoints * 4;
         if (index >= colorDataSize) {
            break;
         }
         // index / 4 is the stop and index % 4 the component: 0 is the position, 1 red, 2 green, 3
         // blue. Red and green are held until blue arrives and the colour is built, e.g. 0.5
         // becomes (int) 127.5 = 127.
         int stop = index / 4;
         double value = values.get(index);
         int component = index % 4;
         if (component != 0) {
            if (component != 1) {
               if (component != 2) {
                  if (component == 3) {
                     colors[stop] = Color.argb(255, red, green, (int) (value * 255.0D));
                  }
               } else {
                  green = (int) (value * 255.0D);
               }
            } else {
               red = (int) (value * 255.0D);
            }
         } else if (stop > 0) {
            float previous = positions[stop - 1];
            float position = (float) value;
            // A position not above the one before it becomes this position + 0.01; for example,
            // stops at 0.3 and 0.3 become 0.3 and 0.31.
            if (previous >= position) {
               positions[stop] = position + 0.01F;
            } else {
               positions[stop] = (float) value;
            }
         } else {
            positions[stop] = (float) value;
         }
         index++;
      }

      CurveLookupTable table = new CurveLookupTable(positions, colors);
      // Whatever follows the colour data is read as position and opacity pairs; for example, 4
      // extra values give 2 opacity stops.
      if (values.size() > colorDataSize) {
         int opacityCount = (values.size() - colorDataSize) / 2;
         float[] opacityPositions = new float[opacityCount];
         float[] opacities = new float[opacityCount];
         int opacityIndex = 0;

         for (int valueIndex = colorDataSize; valueIndex < values.size(); valueIndex++) {
            // colorDataSize is a multiple of 4, so even indexes in the list are positions and odd
            // indexes are opacities.
            if (valueIndex % 2 == 0) {
               opacityPositions[opacityIndex] = values.get(valueIndex);
            } else {
               opacities[opacityIndex] = values.get(valueIndex);
               opacityIndex++;
            }
         }

         // Merge colour and opacity stop positions in order, dropping duplicates
         float[] mergedPositions = table.xValues;
         if (mergedPositions.length == 0) {
            mergedPositions = opacityPositions;
         } else if (opacityCount != 0) {
            int mergedSize = mergedPositions.length + opacityCount;
            float[] merged = new float[mergedSize];
            int duplicates = 0;
            int colorIndex = 0;
            int opacityStop = 0;

            // A merge of the two sorted position arrays: the smaller position is taken, equal
            // positions are written once and counted in duplicates, and NaN marks a side that has
            // run out. For example, colour [0, 1] and opacity [0, 0.5, 1] fill [0, 0.5, 1] plus
            // two spare slots, and duplicates is 2.
            for (int i = 0; i < mergedSize; i++) {
               float opacityPosition = Float.NaN;
               float colorPosition;
               if (colorIndex < mergedPositions.length) {
                  colorPosition = mergedPositions[colorIndex];
               } else {
                  colorPosition = Float.NaN;
               }

               if (opacityStop < opacityCount) {
                  opacityPosition = opacityPositions[opacityStop];
               }

               if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                  if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                     merged[i] = colorPosition;
                     colorIndex++;
                     opacityStop++;
                     duplicates++;
                  } else {
                     merged[i] = opacityPosition;
                     opacityStop++;
                  }
               } else {
                  merged[i] = colorPosition;
                  colorIndex++;
               }
            }

            if (duplicates == 0) {
               mergedPositions = merged;
            } else {
               // The spare slots left by duplicates are at the end, so copyOf drops them; in the
               // example above, 5 slots shrink to 3.
               mergedPositions = Arrays.copyOf(merged, mergedSize - duplicates);
            }
         }

         int[] mergedColors = new int[mergedPositions.length];

         for (int i = 0; i < mergedPositions.length; i++) {
            float position = mergedPositions[i];
            // A result of 0 or more is an exact match; a negative result r means a miss, with
            // insertion point -(r + 1).
            int colorStop = Arrays.binarySearch(positions, position);
            int opacityStop = Arrays.binarySearch(opacityPositions, position);
            int[] stopColors = table.yValues;
            // The position is a colour stop and either not an opacity stop or only the first one,
            // so the stop's own colour is used and its alpha comes from the opacity curve.
            if (colorStop >= 0 && opacityStop <= 0) {
               int color = stopColors[colorStop];
               int argb;
               alphaBlock: {
                  // With fewer than 2 opacity stops, or at or before the first one, opacities[0]
                  // is used. Otherwise the scan finds the first opacity stop at or past the
                  // position, or the last stop, and interpolates linearly. For example, opacity
                  // 1.0 at 0 and 0.0 at 1 gives alpha (int)(0.75 × 255) = 191 at position 0.25.
                  if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                     int j = 1;
                     while (j < opacityCount) {
                        float stopPosition = opacityPositions[j];
                        if (stopPosition < position && j != opacityCount - 1) {
                           j++;
                           continue;
                        }
                        int alpha;
                        if (stopPosition <= position) {
                           alpha = (int) (opacities[j] * 255.0F);
                        } else {
                           int previous = j - 1;
                           float previousPosition = opacityPositions[previous];
                           float previousOpacity = opacities[previous];
                           float nextOpacity = opacities[j];
                           PointF point = PointUtils.POINT;
                           alpha = (int) (((nextOpacity - previousOpacity) * ((position - previousPosition) / (stopPosition - previousPosition)) + previousOpacity) * 255.0F);
                        }
                        argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                        break alphaBlock;
                     }
                     throw new IllegalArgumentException("Unreachable code.");
                  }
                  argb = Color.argb((int) (opacities[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
               }
               mergedColors[i] = argb;
            } else {
               // A negative search result is turned into its insertion point; for example, -3
               // becomes index 2.
               if (opacityStop < 0) {
                  opacityStop = -(opacityStop + 1);
               }

               float opacity = opacities[opacityStop];
               int argb;
               colorBlock: {
                  // The colour is interpolated between the colour stops on either side, with
                  // fraction = (position − previous) / (next − previous). For example, red at 0
                  // and blue at 1 give an even mix at 0.5, with alpha taken from this opacity
                  // stop.
                  if (stopColors.length >= 2 && position != positions[0]) {
                     int j = 1;
                     while (j < count) {
                        float stopPosition = positions[j];
                        if (stopPosition < position && j != count - 1) {
                           j++;
                           continue;
                        }
                        int previous = j - 1;
                        float previousPosition = positions[previous];
                        float fraction = (position - previousPosition) / (stopPosition - previousPosition);
                        int nextColor = stopColors[j];
                        int previousColor = stopColors[previous];
                        argb = Color.argb((int) (opacity * 255.0F), Interpolation.lerp(fraction, Color.red(previousColor), Color.red(nextColor)),
                                Interpolation.lerp(fraction, Color.green(previousColor), Color.green(nextColor)),
                                Interpolation.lerp(fraction, Color.blue(previousColor), Color.blue(nextColor)));
                        break colorBlock;
                     }
                     throw new IllegalArgumentException("Unreachable code.");
                  }
                  // With fewer than 2 colour stops, or at the first colour position, stopColors[0]
                  // is used unchanged, so its alpha stays 255 and the opacity is not applied.
                  argb = stopColors[0];
               }
               mergedColors[i] = argb;
            }
         }

         table = new CurveLookupTable(mergedPositions, mergedColors);
      }

      return table;
   }
}
