package org.prinerex.truetype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UnitsPerEmFixerTest {
    static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File copy(String name) throws IOException {
        File file = tmp.newFile(name);
        Files.copy(Paths.get(DEJAVU), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    static int unitsPerEm(File file) throws IOException {
        return new UnitsPerEmFixer() {{ addTable("head"); }}.parseFile(file).get(0).getHeadTable().getFieldValue();
    }

    @Test
    public void scaleDoesNotCompoundAndFixRestores() throws IOException {
        File font = copy("DejaVuSans.ttf");
        int original = unitsPerEm(font);
        List<File> files = Collections.singletonList(font);
        assertEquals(1f, UnitsPerEmFixer.computeScale(files), 0f);

        UnitsPerEmFixer.scaleFontFile(font.getPath(), 1.15f);
        assertEquals((int) (original / 1.15f), unitsPerEm(font));
        assertEquals(1.15f, UnitsPerEmFixer.computeScale(files), 0.001f);

        UnitsPerEmFixer.scaleFontFile(font.getPath(), 1.3f);
        assertEquals(1.3f, UnitsPerEmFixer.computeScale(files), 0.001f);

        UnitsPerEmFixer.fixFile(font.getPath());
        assertEquals(original, unitsPerEm(font));
        assertEquals(original, new UnitsPerEmFixer() {{ addTable("head"); }}.parseFile(font).get(0)
                .getHheaTable().getFieldValue());
    }

    /** Two copies of the font in one collection, each with its own tables. */
    @Test
    public void collectionScalesEachFont() throws IOException {
        byte[] font = Files.readAllBytes(Paths.get(DEJAVU));
        ByteBuffer ttc = ByteBuffer.allocate(20 + 2 * font.length);
        ttc.putInt(0x74746366).putInt(0x00010000).putInt(2).putInt(20).putInt(20 + font.length);
        for (int k = 0; k < 2; k++) {
            ByteBuffer copy = ByteBuffer.wrap(font.clone());
            int numTables = copy.getShort(4);
            for (int i = 0; i < numTables; i++) {
                int at = 12 + 16 * i + 8;
                copy.putInt(at, copy.getInt(at) + 20 + k * font.length);
            }
            ttc.put(copy.array());
        }
        File file = tmp.newFile("fonts.ttc");
        Files.write(file.toPath(), ttc.array());

        UnitsPerEmFixer.scaleFontFile(file.getPath(), 1.15f);
        List<TableRecord> records = new UnitsPerEmFixer().parseFile(file);
        assertEquals(2, records.size());
        for (TableRecord record : records) {
            assertEquals(2048, record.getHheaTable().getFieldValue());
            assertEquals((int) (2048 / 1.15f), record.getHeadTable().getFieldValue());
        }
    }

    @Test
    public void badFilesFailWithIOException() throws IOException {
        File font = copy("NoCmap.ttf");
        byte[] bytes = Files.readAllBytes(font.toPath());
        String text = new String(bytes, "ISO-8859-1");
        int cmap = text.indexOf("cmap");
        bytes[cmap + 3] = 'q';
        Files.write(font.toPath(), bytes);
        IOException noCmap = assertThrows(IOException.class,
                () -> UnitsPerEmFixer.computeScale(Collections.singletonList(font)));
        assertEquals("cmap is mandatory", noCmap.getMessage());

        File text2 = tmp.newFile("notes.ttf");
        Files.write(text2.toPath(), "not a font at all".getBytes());
        assertThrows(IOException.class, () -> UnitsPerEmFixer.scaleFontFile(text2.getPath(), 1.15f));

        File cut = tmp.newFile("cut.ttf");
        Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(Paths.get(DEJAVU)), 300));
        assertThrows(IOException.class, () -> UnitsPerEmFixer.computeScale(Collections.singletonList(cut)));
        assertTrue(Files.readAllBytes(cut.toPath()).length == 300);
    }
}
