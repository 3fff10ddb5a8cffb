package cl.talvorix.custom.acciones;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an image's bytes to a file: open, write, close. Write errors are printed to the console,
 * not thrown.
 */
public class ExportadorImagenes {

    private OutputStream salida;

    public ExportadorImagenes() {
    }

    /**
     * Creates (or replaces) the file nombre inside directorio.
     */
    public void abrir(File directorio, String nombre) {
        try {
            directorio.mkdirs();
            salida = new BufferedOutputStream(new FileOutputStream(new File(directorio, nombre)));
        } catch (IOException ex) {
            ex.printStackTrace();
            salida = null;
        }
    }

    public void escribir(byte[] bytes) {
        if (salida == null) {
            return;
        }
        try {
            salida.write(bytes);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void cerrar() {
        if (salida == null) {
            return;
        }
        try {
            salida.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        salida = null;
    }
}
