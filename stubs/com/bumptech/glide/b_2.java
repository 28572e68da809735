package com.bumptech.glide;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for library statics; h parses SVG path data (M L H V C S Q Z, absolute and relative). */
public final class b_2 {
  private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

  /** Rounds half away from zero. */
  public static int H(float value) {
    return (int) (value + (value < 0f ? -0.5f : 0.5f));
  }

  public static Path h(String pathData) {
    ArrayList<String> tokens = new ArrayList<>();
    Matcher m = TOKEN.matcher(pathData);
    while (m.find()) tokens.add(m.group());
    Path path = new Path();
    float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
    char cmd = 0;
    int i = 0;
    while (i < tokens.size()) {
      String t = tokens.get(i);
      if (Character.isLetter(t.charAt(0))) {
        cmd = t.charAt(0);
        i++;
        if (cmd == 'Z' || cmd == 'z') {
          path.close();
          x = startX;
          y = startY;
          continue;
        }
      } else if (cmd == 0 || cmd == 'Z' || cmd == 'z') {
        throw new RuntimeException("error in parsing \"" + pathData + "\"");
      }
      boolean rel = Character.isLowerCase(cmd);
      float ox = rel ? x : 0, oy = rel ? y : 0;
      int n = "MmLl".indexOf(cmd) >= 0 ? 2 : "HhVv".indexOf(cmd) >= 0 ? 1 : "SsQq".indexOf(cmd) >= 0 ? 4 : "Cc".indexOf(cmd) >= 0 ? 6 : -1;
      if (n < 0 || i + n > tokens.size()) throw new RuntimeException("error in parsing \"" + pathData + "\"");
      float[] v = new float[n];
      for (int k = 0; k < n; k++) v[k] = Float.parseFloat(tokens.get(i + k));
      i += n;
      switch (Character.toUpperCase(cmd)) {
        case 'M':
          x = startX = ox + v[0];
          y = startY = oy + v[1];
          path.moveTo(x, y);
          // Further pairs after a move are lines.
          cmd = rel ? 'l' : 'L';
          ctrlX = x;
          ctrlY = y;
          continue;
        case 'L':
          x = ox + v[0];
          y = oy + v[1];
          path.lineTo(x, y);
          break;
        case 'H':
          x = ox + v[0];
          path.lineTo(x, y);
          break;
        case 'V':
          y = oy + v[0];
          path.lineTo(x, y);
          break;
        case 'C':
          path.cubicTo(ox + v[0], oy + v[1], ox + v[2], oy + v[3], ox + v[4], oy + v[5]);
          ctrlX = ox + v[2];
          ctrlY = oy + v[3];
          x = ox + v[4];
          y = oy + v[5];
          continue;
        case 'S':
          // The first control point mirrors the previous one.
          path.cubicTo(2 * x - ctrlX, 2 * y - ctrlY, ox + v[0], oy + v[1], ox + v[2], oy + v[3]);
          ctrlX = ox + v[0];
          ctrlY = oy + v[1];
          x = ox + v[2];
          y = oy + v[3];
          continue;
        case 'Q':
          path.quadTo(ox + v[0], oy + v[1], ox + v[2], oy + v[3]);
          ctrlX = ox + v[0];
          ctrlY = oy + v[1];
          x = ox + v[2];
          y = oy + v[3];
          continue;
        default:
          // The androidx path parser also handles arcs (A) and smooth quadratics (T), which this
          // stub rejects. Here S also mirrors the last control point even after a line or a
          // quadratic, where SVG uses the current point.
          throw new RuntimeException("unsupported command " + cmd + " in \"" + pathData + "\"");
      }
      ctrlX = x;
      ctrlY = y;
    }
    return path;
  }
}
