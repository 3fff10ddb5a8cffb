package cl.talvorix.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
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
 * Utilidades de lectura, copia y compresión de archivos.
 */
public class UtilidadesArchivos {

    private static final int TAMANO_BUFFER = 8192;

    /**
     * Lee todo el contenido de un archivo.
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
     * Lee un stream hasta su fin. El largo es sólo una sugerencia del tamaño esperado
     * (puede ser -1 cuando no se conoce, como en una entrada de zip).
     */
    public static byte[] readBytesFromInputStream(InputStream in, long largo) throws IOException {
        int tamanoInicial = largo > 0 && largo < Integer.MAX_VALUE ? (int) largo : TAMANO_BUFFER;
        ByteArrayOutputStream salida = new ByteArrayOutputStream(tamanoInicial);
        copyInputStream(in, salida);
        return salida.toByteArray();
    }

    /**
     * Copia todo el stream de entrada en el de salida y cierra ambos.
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
     * Indica si el archivo es un zip válido: se puede abrir y leer cada una de sus entradas.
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
                    // Se lee la entrada completa para verificar sus datos.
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
     * Descomprime el zip en el directorio indicado (que se crea si no existe).
     * En el vector se agrega el tamaño en bytes de cada archivo extraído.
     * Retorna false si el zip no se pudo leer o escribir completo.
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
     * Copia un archivo. Si el destino es un directorio existente, la copia queda dentro de él
     * con el mismo nombre; si no, el destino es el archivo a escribir.
     */
    public static void copy(File origen, File destino) {
        File archivoDestino = destino.isDirectory() ? new File(destino, origen.getName()) : destino;
        try {
            copyInputStream(new FileInputStream(origen), new FileOutputStream(archivoDestino));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Crea un archivo temporal con la extensión indicada (sin punto), que se borra al salir.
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
     * Extensión del archivo en minúsculas y sin el punto, o null si su nombre no tiene.
     */
    public static String getExtension(File archivo) {
        String nombre = archivo.getName();
        int punto = nombre.lastIndexOf('.');
        if (punto > 0 && punto < nombre.length() - 1) {
            return nombre.substring(punto + 1).toLowerCase();
        }
        return null;
    }

    private static void cerrar(ZipFile zip) {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
