package cl.talvorix.custom.acciones;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Escribe los bytes de una imagen a un archivo: abrir, escribir y cerrar. Un error de escritura se
 * informa en la consola y no se propaga.
 */
public class ExportadorImagenes {

    private OutputStream salida;

    public ExportadorImagenes() {
    }

    /**
     * Crea (o reemplaza) el archivo nombre dentro de directorio.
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
