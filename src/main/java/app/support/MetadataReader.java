package app.support;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/** Finds the emoji metadata in a font file: the data of the 'Emji' entry of its OpenType 'meta' table, or the whole file when there is none. */
public final class MetadataReader {
    public static ByteBuffer read(MappedByteBuffer font) {
        ByteBuffer b = font.duplicate();
        int tables = b.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int entry = 12 + 16 * i;
            if (b.getInt(entry) == 0x6d657461) { // 'meta'
                int meta = b.getInt(entry + 8);
                int maps = b.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (b.getInt(map) == 0x456d6a69) { // 'Emji'
                        b.position(meta + b.getInt(map + 4));
                        b.limit(b.position() + b.getInt(map + 8));
                        return b.slice();
                    }
                }
            }
        }
        return b;
    }
}
