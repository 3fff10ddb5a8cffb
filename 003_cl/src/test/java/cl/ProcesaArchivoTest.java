/*
 * Checks that ProcesaArchivo.main, run against a three-line file, prints one call line per
 * distinct second field. The test puts its fixture at the fixed path the tool reads and captures
 * standard output. It then restores the earlier file, or deletes its own, and removes any folders
 * it created before checking the output.
 */
package cl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProcesaArchivoTest {

    /**
     * The tool reads this fixed path; the test writes it, puts back whatever was there and removes
     * the folders it made.
     */
    private static final Path ARCHIVO = Paths.get("/home/usuario/Desktop/sectores.csv");

    @Test
    void imprimeUnaLineaPorCadaSegundoCampoDistinto() throws Exception {
        // Null marks that no file existed, so cleanup deletes instead of rewriting.
        byte[] anterior = Files.exists(ARCHIVO) ? Files.readAllBytes(ARCHIVO) : null;
        Path creada = null;
        // Climbs from the parent while folders are missing; creada ends as the highest missing
        // one, or null when the parent already exists.
        for (Path p = ARCHIVO.getParent(); p != null && !Files.exists(p); p = p.getParent()) {
            creada = p;
        }
        Files.createDirectories(ARCHIVO.getParent());
        Files.write(ARCHIVO, "1#Santiago#x\n2#Maipú#y\n3#Santiago#z\n".getBytes(StandardCharsets.UTF_8));
        PrintStream salidaOriginal = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(salida, true, "UTF-8"));
            ProcesaArchivo.main(new String[0]);
        } finally {
            System.setOut(salidaOriginal);
            if (anterior != null) {
                Files.write(ARCHIVO, anterior);
            } else {
                Files.delete(ARCHIVO);
            }
            // Deletes deepest first, so each folder is empty when removed, and stops above creada.
            for (Path p = ARCHIVO.getParent(); creada != null && p.startsWith(creada); p = p.getParent()) {
                Files.delete(p);
            }
        }
        // trim drops the final newline, so no empty element follows the split.
        List<String> lineas = Arrays.asList(salida.toString("UTF-8").trim().split("\\R"));
        assertEquals(2, lineas.size());
        // Compared as sets because the test does not fix which name comes first; index 3 is the
        // text between the third and fourth quote.
        assertEquals(new HashSet<>(Arrays.asList("Santiago", "Maipú")), new HashSet<>(Arrays.asList(
                lineas.get(0).split("\"")[3], lineas.get(1).split("\"")[3])));
        for (int i = 0; i < lineas.size(); i++) {
            // The number printed after the region follows output order: 0, then 1.
            assertTrue(lineas.get(i).startsWith("procesar(1, \"Región Metropolitana\", " + i + " , \""), lineas.get(i));
            assertTrue(lineas.get(i).endsWith("\" , region2comuna);"), lineas.get(i));
        }
    }
}
