package cl.talvorix.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File reading, copying and zip helpers.
 */
public class UtilidadesArchivos {

    private static final int TAMANO_BUFFER = 8192;

    /**
     * Reads a whole file.
     */
    public static byte[] readBytesFromFile(File archivo) throws IOException {
        InputStream in = new FileInputStream(archivo);
        try {
            return readBytesFromInputStream(in, archivo.length());
        } finally {
            in.close();
        }
    }

    /**
     * Reads the stream to its end and closes it. largo is only a size hint (-1 when unknown, as for
     * a zip entry).
     */
    public static byte[] readBytesFromInputStream(InputStream in, long largo) throws IOException {
        int tamanoInicial = largo > 0 && largo < Integer.MAX_VALUE ? (int) largo : TAMANO_BUFFER;
        ByteArrayOutputStream salida = new ByteArrayOutputStream(tamanoInicial);
        copyInputStream(in, salida);
        return salida.toByteArray();
    }

    /**
     * Copies all of in to out, then closes both.
     */
    public static void copyInputStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[TAMANO_BUFFER];
            int leidos;
            while ((leidos = in.read(buffer)) >= 0) {
                out.write(buffer, 0, leidos);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Whether the file is a valid zip: it opens and every entry can be read.
     */
    public static boolean testZip(File archivo) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(archivo);
            Enumeration<? extends ZipEntry> entradas = zip.entries();
            byte[] buffer = new byte[TAMANO_BUFFER];
            while (entradas.hasMoreElements()) {
                InputStream in = zip.getInputStream(entradas.nextElement());
                while (in.read(buffer) >= 0) {
                    // Read the whole entry to check its data.
                }
                in.close();
            }
            return true;
        } catch (IOException ex) {
            return false;
        } finally {
            cerrar(zip);
        }
    }

    /**
     * Extracts the zip into directorio (created if missing), adding each extracted file's size in
     * bytes to tamanos. Returns false if the zip could not be read or written in full.
     */
    public static boolean unzip(File archivo, Vector<Integer> tamanos, String directorio) {
        File destino = new File(directorio);
        ZipFile zip = null;
        try {
            zip = new ZipFile(archivo);
            Enumeration<? extends ZipEntry> entradas = zip.entries();
            while (entradas.hasMoreElements()) {
                ZipEntry entrada = entradas.nextElement();
                File salida = new File(destino, entrada.getName());
                if (entrada.isDirectory()) {
                    salida.mkdirs();
                    continue;
                }
                salida.getParentFile().mkdirs();
                copyInputStream(zip.getInputStream(entrada),
                        new BufferedOutputStream(new FileOutputStream(salida)));
                tamanos.add((int) salida.length());
            }
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            cerrar(zip);
        }
    }

    /**
     * Copies a file. If destino is an existing directory the copy goes inside it under the same
     * name; otherwise destino is the file to write.
     */
    public static void copy(File origen, File destino) {
        File archivoDestino = destino.isDirectory() ? new File(destino, origen.getName()) : destino;
        try {
            InputStream in = new FileInputStream(origen);
            OutputStream out;
            try {
                out = new FileOutputStream(archivoDestino);
            } catch (IOException ex) {
                in.close();
                throw ex;
            }
            copyInputStream(in, out);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a temporary file with the given extension (no dot), deleted on exit.
     */
    public static File createTemporalFile(String extension) {
        try {
            File archivo = File.createTempFile("situs", "." + extension);
            archivo.deleteOnExit();
            return archivo;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The file's extension in lower case without the dot, or null if its name has none.
     */
    public static String getExtension(File archivo) {
        String nombre = archivo.getName();
        int punto = nombre.lastIndexOf('.');
        if (punto > 0 && punto < nombre.length() - 1) {
            return nombre.substring(punto + 1).toLowerCase();
        }
        return null;
    }

    /**
     * Closes recurso unless it is null; an IOException on closing is only printed.
     */
    public static void cerrar(Closeable recurso) {
        if (recurso != null) {
            try {
                recurso.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
