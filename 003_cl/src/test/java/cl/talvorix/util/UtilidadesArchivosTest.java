/*
 * Exercises UtilidadesArchivos on a temporary folder. It builds a one-entry zip and checks it with
 * testZip, then unzips it, rereads the bytes and recorded size, and copies the extracted file into
 * another folder. It also checks that a file with HTML content fails the zip test and that
 * getExtension lowercases the suffix without the dot, returning null when there is none.
 */
package cl.talvorix.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilidadesArchivosTest {

    /**
     * JUnit gives each test a fresh folder and removes it afterwards.
     */
    @TempDir
    File dir;

    /** The update (AccionActualizar) tests the zip, unzips it into a folder and copies the jars. */
    @Test
    void unZipValidoSeDescomprimeYSusArchivosSeCopian() throws Exception {
        File zip = new File(dir, "actualizacion.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("lib/uno.jar"));
            out.write("contenido".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        assertTrue(UtilidadesArchivos.testZip(zip));
        Vector<Integer> tamanos = new Vector<Integer>();
        // The entry keeps its lib/ folder under tmp, which the next line relies on.
        assertTrue(UtilidadesArchivos.unzip(zip, tamanos, new File(dir, "tmp").getPath()));
        File extraido = new File(dir, "tmp/lib/uno.jar");
        assertArrayEquals("contenido".getBytes(StandardCharsets.UTF_8), UtilidadesArchivos.readBytesFromFile(extraido));
        // "contenido" is nine bytes, the size recorded for the single entry.
        assertEquals(9, tamanos.get(0));

        File destino = new File(dir, "lib");
        destino.mkdir();
        // The copy keeps the source name inside the target folder.
        UtilidadesArchivos.copy(extraido, destino);
        assertTrue(new File(destino, "uno.jar").isFile());
    }

    @Test
    void unArchivoQueNoEsZipNoPasaLaPrueba() throws Exception {
        File falso = new File(dir, "falso.zip");
        Files.write(falso.toPath(), "<html>404</html>".getBytes(StandardCharsets.UTF_8));
        assertFalse(UtilidadesArchivos.testZip(falso));
    }

    @Test
    void laExtensionVaEnMinusculasYSinPunto() {
        // "plan.BNP" gives "bnp"; a name with no dot gives null.
        assertEquals("bnp", UtilidadesArchivos.getExtension(new File("plan.BNP")));
        assertNull(UtilidadesArchivos.getExtension(new File("sinExtension")));
    }
}
