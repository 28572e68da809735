package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for the androidx core font file mapper: maps a font file into memory, null when it can't be opened. */
public final class FontFileMapper {
  public static MappedByteBuffer mmap(Context context, Uri uri) {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      // androidx maps the opened file descriptor; this stub maps only file input streams.
      if (!(in instanceof FileInputStream)) return null;
      FileChannel channel = ((FileInputStream) in).getChannel();
      return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
    } catch (IOException e) {
      return null;
    }
  }
}
