/*
 * Copies the input jar entry by entry under the same names, passing only `.class` entries through
 * relocate and writing all other bytes unchanged. relocate walks the class-file constant pool and
 * sends each Utf8 entry through replace. The rest of the class is copied verbatim. replace scans
 * every offset with matches and swaps each FROM for TO.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Copies a jar, moving org/jetbrains/kotlin/com/intellij/ to com/intellij/ in every class's constant pool, so a
 * compiler plugin built for the embeddable Kotlin compiler loads in the plain one.
 */
public class Relocate {
    static final byte[] FROM = "org/jetbrains/kotlin/com/intellij/".getBytes(StandardCharsets.US_ASCII);
    static final byte[] TO = "com/intellij/".getBytes(StandardCharsets.US_ASCII);

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // A fresh entry carries only the name, so the input entry's other header fields
                // are not copied.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? relocate(data) : data);
            }
        }
    }

    static byte[] relocate(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // These two reads copy the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of slots, because slot 0 is unused, which is why
        // the loop starts at 1. The count and every index stay the same, so the code after the
        // pool can be copied verbatim.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    // Each match shrinks the string by 21 bytes, from 34 to 13. For example,
                    // `Lorg/jetbrains/kotlin/com/intellij/psi/PsiElement;` becomes
                    // `Lcom/intellij/psi/PsiElement;`, so the new length still fits the two-byte
                    // field.
                    s = replace(s);
                    out.writeShort(s.length);
                    out.write(s);
                }
                // Long and double entries take two pool slots, so the index skips one.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // Each remaining tag carries a single two-byte index.
                default -> out.writeShort(in.readUnsignedShort());
            }
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static byte[] replace(byte[] s) {
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        for (int i = 0; i < s.length; ) {
            // Matches never overlap, because after a hit the scan resumes just past it.
            if (matches(s, i)) { r.writeBytes(TO); i += FROM.length; } else r.write(s[i++]);
        }
        return r.toByteArray();
    }

    static boolean matches(byte[] s, int at) {
        if (at + FROM.length > s.length) return false;
        for (int j = 0; j < FROM.length; j++) if (s[at + j] != FROM[j]) return false;
        return true;
    }
}
