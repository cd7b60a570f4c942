import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step: the code names some resources by the numeric ids of the larger app (packages 0x7a
 * and 0x3f), while aapt always gives this package the id 0x7f. This appends two copies of the
 * resource table's package chunk, with the ids 0x7a and 0x3f, to resources.arsc in the given apk,
 * so that each literal id resolves to the entry that res/values/public.xml pins under 0x7f.
 * Run as: java tools/ArscPackageCopies.java target/bbs.ap_
 */
public class ArscPackageCopies {

    private static final int[] COPY_IDS = {0x7a, 0x3f};

    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]);
        Path out = Path.of(args[0] + ".tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(entry).readAllBytes();
                if (entry.getName().equals("resources.arsc")) {
                    data = withCopies(data);
                }
                // A fresh entry, because the old one's size and CRC would not match the patched
                // data.
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                // ZipOutputStream refuses a STORED entry unless its size, compressed size and CRC
                // are set first.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                zos.putNextEntry(copy);
                zos.write(data);
                zos.closeEntry();
            }
        }
        // The apk is replaced only after both streams close, so a failure leaves it untouched.
        Files.move(out, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static byte[] withCopies(byte[] table) {
        ByteBuffer in = ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN);
        // The table header holds its own header size at offset 2, its total size at 4 and its
        // package count at 8, all little-endian.
        int headerSize = in.getShort(2) & 0xffff;
        int packageCount = in.getInt(8);
        int pos = headerSize;
        int packageStart = -1;
        int packageSize = 0;
        // Top-level chunks follow the header back to back, each giving its size at offset 4;
        // 0x0200 marks a package chunk, whose id sits at offset 8.
        while (pos < table.length) {
            int type = in.getShort(pos) & 0xffff;
            int size = in.getInt(pos + 4);
            if (type == 0x0200 && in.getInt(pos + 8) == 0x7f) {
                packageStart = pos;
                packageSize = size;
            }
            pos += size;
        }
        if (packageStart < 0) {
            throw new IllegalStateException("no package 0x7f in resources.arsc");
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        result.write(table, 0, table.length);
        for (int id : COPY_IDS) {
            byte[] chunk = java.util.Arrays.copyOfRange(table, packageStart, packageStart + packageSize);
            // Only the id changes; offsets inside a package chunk are relative to its start, so
            // the byte copy stays valid.
            ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN).putInt(8, id);
            result.write(chunk, 0, chunk.length);
        }
        byte[] patched = result.toByteArray();
        ByteBuffer header = ByteBuffer.wrap(patched).order(ByteOrder.LITTLE_ENDIAN);
        // The total size and package count must cover both appended chunks.
        header.putInt(4, patched.length);
        header.putInt(8, packageCount + COPY_IDS.length);
        return patched;
    }
}
