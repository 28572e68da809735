package B0;

import android.content.Context;
import android.content.Intent;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the sharetarget library's XML form of stored shortcuts (one target element each). */
public final class d_2 {
  /** Writes one target: id, label, icon name or file, intents as URIs, and categories. */
  public static void h(XmlSerializer out, j_2 target) throws IOException {
    // Only the id, label, icons, intents and categories are written, unlike the library's
    // serializer, which also stores fields such as the long label and component; every other field
    // of c_2 comes back unset from c.
    J.c_2 shortcut = target.a;
    out.startTag(null, "target");
    out.attribute(null, "id", shortcut.b);
    out.attribute(null, "label", shortcut.e.toString());
    if (target.b != null) out.attribute(null, "icon_resource_name", target.b);
    if (target.c != null) out.attribute(null, "icon_bitmap_path", target.c);
    for (Intent intent : shortcut.c) {
      out.startTag(null, "intent");
      out.attribute(null, "uri", intent.toUri(0));
      out.endTag(null, "intent");
    }
    for (Object category : shortcut.k) {
      out.startTag(null, "categories");
      out.attribute(null, "name", (String) category);
      out.endTag(null, "categories");
    }
    out.endTag(null, "target");
  }

  /** Reads the targets written by h, by id; an empty map when the file does not exist. */
  public static Map c(Context context, File file) throws Exception {
    Map<String, j_2> targets = new LinkedHashMap<>();
    if (!file.exists()) return targets;
    try (FileInputStream in = new FileInputStream(file)) {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(in, "UTF-8");
      J.c_2 shortcut = null;
      ArrayList<Intent> intents = new ArrayList<>();
      String resourceName = null;
      String bitmapPath = null;
      for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        String name = parser.getName();
        if (event == XmlPullParser.START_TAG && "target".equals(name)) {
          shortcut = new J.c_2();
          shortcut.a = context;
          shortcut.b = parser.getAttributeValue(null, "id");
          shortcut.e = parser.getAttributeValue(null, "label");
          shortcut.k = new HashSet();
          resourceName = parser.getAttributeValue(null, "icon_resource_name");
          bitmapPath = parser.getAttributeValue(null, "icon_bitmap_path");
          intents.clear();
        } else if (event == XmlPullParser.START_TAG && "intent".equals(name)) {
          intents.add(Intent.parseUri(parser.getAttributeValue(null, "uri"), 0));
        } else if (event == XmlPullParser.START_TAG && "categories".equals(name)) {
          shortcut.k.add(parser.getAttributeValue(null, "name"));
        } else if (event == XmlPullParser.END_TAG && "target".equals(name)) {
          shortcut.c = intents.toArray(new Intent[0]);
          targets.put(shortcut.b, new j_2(shortcut, resourceName, bitmapPath));
        }
      }
    }
    return targets;
  }
}
