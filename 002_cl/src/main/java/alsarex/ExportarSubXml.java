/*
 * Exports archaeological entities, chosen by id, into one zip file. export loads the entities
 * through a named JPA query. For each one, in result order, guardarRegistroXML writes an XStream
 * XML record and escribirArchivos writes its non-null attachments as serialized files, all into a
 * fresh directory from createTempDirectory. comprimir then zips that directory into the
 * destination export stored in archivoDestinoComprimido, and the temporary files are removed.
 * zipDirectory is a separate static variant of the zipping step.
 */
package alsarex;

import cl.talvorix.arqueo.modelo.Version;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.util.UtilidadesArchivos;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class ExportarSubXml {

    public EntityManager entityManager;
    /**
     * Zip destination, set by export and read by comprimir, so it only holds a value once export
     * has started.
     */
    private File archivoDestinoComprimido;

    public ExportarSubXml(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * The file is the zip destination, and investigaciones must not be null. A failure is thrown
     * as a RuntimeException, so the caller can tell that the zip was not produced.
     */
    public void export(File file, List<Integer> investigaciones) {
        archivoDestinoComprimido = file;

        System.out.println("> numero de investigaciones a exportar: " + investigaciones.size());
        Version versionPreDefinida = new Version();
        List<Integer> lst = investigaciones;
        try {
            // The whole id list is bound to the lista parameter, and records below are numbered by
            // position in the result, not by entity id, so reg_0 is the first entity returned.
            Query q = entityManager.createNamedQuery("EntidadArqueologica.findEntidadesPorId");
            q.setParameter("lista", lst);

            System.out.println("> antes consultar anteidad por id");

            List<EntidadArqueologica> listaInvestigaciones = q.getResultList();

            System.out.println("> despues consultar anteidad por id");

            XStream xStream = new XStream(new DomDriver());
            CortadorReferenciasAlExportar.configurarXStream(xStream);

            try {
                File tmp = createTempDirectory();
                tmp.deleteOnExit();
                System.out.println(">> la ruta es " + tmp.getAbsolutePath());
                System.out.println("escribiendo!!! " + listaInvestigaciones.size() + " archivos!");
                // Both writes for one entity use the same index i, so all its files share the
                // reg_<i> prefix; for i = 2 that gives reg_2.xml, reg_2_imagen_0.xml and so on.
                for (int i = 0; i < listaInvestigaciones.size(); i++) {
                    System.out.println("escribiendo registro " + i);
                    guardarRegistroXML(tmp, i, listaInvestigaciones.get(i), xStream);
                    escribirArchivos(tmp, listaInvestigaciones.get(i), i);
                }

                // Zipping runs only after every record has been written; a failure in any record
                // throws before this point, so no zip is produced for a partial set.
                comprimir(tmp);

                // Files go first because File.delete only removes an empty directory; the
                // directory holds no subdirectories, so one flat pass is enough.
                for (File archivo : tmp.listFiles()) {
                    archivo.delete();
                }
                tmp.delete();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Escribe el registro de la entidad en un archivo xml.
     *
     *
     * @param fileroot
     * @param numeroRegistro el nombre del archivo depende directamente de este
     * numero de registro
     * @param localwork
     * @param xStream
     */
    public void guardarRegistroXML(File fileroot, int numeroRegistro, EntidadArqueologica localwork, XStream xStream) {
        // Kept outside the inner try so the finally block can still close it when any step fails.
        OutputStream fout = null;
        Version versionSitus = new Version();
        try {
            String nombreRaiz = "Situs";
            try {
                // The file name depends only on numeroRegistro, e.g. 3 gives reg_3.xml inside
                // fileroot; an existing file of that name is overwritten.
                fout = new FileOutputStream(fileroot.getAbsoluteFile() + "/reg_" + numeroRegistro + ".xml");

                String s = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>\n";
                // The XML declaration goes straight to fout and is flushed before the buffered
                // writer is layered on top, so it comes out ahead of everything XStream writes.
                fout.write(s.getBytes());
                fout.flush();

                OutputStream bStream = new BufferedOutputStream(fout);

                String encoding = "ISO-8859-1";
                OutputStreamWriter writter = new OutputStreamWriter(bStream, encoding);

                // XStream writes both objects inside one root element named Situs, with the new
                // Version first and the entity second.
                ObjectOutputStream as = xStream.createObjectOutputStream(writter, nombreRaiz);
                as.writeObject(versionSitus);
                as.writeObject(localwork);
                as.close();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(ExportarSubXml.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Zip the contents of the directory, and save it in the zipfile
     */
    public static void zipDirectory(String dir, String zipfile)
            throws IOException, IllegalArgumentException {
        // Check that the directory is a directory, and get its contents
        File d = new File(dir);
        // Only a directory is accepted; a plain file or missing path raises
        // IllegalArgumentException before the zip file is created.
        if (!d.isDirectory()) {
            throw new IllegalArgumentException("Not a directory:  " + dir);
        }
        String[] entries = d.list();
        byte[] buffer = new byte[4096]; // Create a buffer for copying
        int bytesRead;

        // Create a stream to compress data and write it to the zipfile
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipfile));
        try {
            // Loop through all entries in the directory
            for (int i = 0; i < entries.length; i++) {
                File f = new File(d, entries[i]);
                if (f.isDirectory()) {
                    continue;
                }

                FileInputStream in = new FileInputStream(f); // Stream to read file
                try {
                    // The entry name keeps the dir prefix as passed in: dir out with file a.txt
                    // becomes out/a.txt on a system using slash separators; subdirectories were
                    // skipped above.
                    ZipEntry entry = new ZipEntry(f.getPath()); // Make a ZipEntry
                    out.putNextEntry(entry); // Store entry

                    while ((bytesRead = in.read(buffer)) != -1) // Copy bytes
                    {
                        out.write(buffer, 0, bytesRead);
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            out.close(); // Close the ZIP file
        }
    }

    static public File createTempDirectory()
            throws IOException {
        final File temp;

        // createTempFile reserves a unique name in the system temp folder; the file is then
        // deleted and a directory made under that same name, leaving an empty directory.
        temp = File.createTempFile("temp", Long.toString(System.nanoTime()));

        if (!(temp.delete())) {
            throw new IOException("Could not delete temp file: " + temp.getAbsolutePath());
        }

        if (!(temp.mkdir())) {
            throw new IOException("Could not create temp directory: " + temp.getAbsolutePath());
        }

        return (temp);
    }

    /**
     * Writes each non-null attachment as its own file. The three variants of a field get fixed
     * suffixes _0, _1, _2, so a null second variant leaves a gap instead of shifting the third
     * down. getDescripcion, getEvidenciasCulturales and getLocalizacion must return non-null
     * objects, or this throws NullPointerException.
     */
    private void escribirArchivos(File dirTmp, EntidadArqueologica localworkToSave, int numeroReg) {
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_observacionesFC_0", localworkToSave.getDescripcion().getAdjuntoObservacionesFc());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_observacionesFC_1", localworkToSave.getDescripcion().getAdjuntoObservacionesFc2());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_observacionesFC_2", localworkToSave.getDescripcion().getAdjuntoObservacionesFc3());

        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_adjuntoInmuebles_0", localworkToSave.getEvidenciasCulturales().getAdjuntoInmuebles());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_adjuntoInmuebles_1", localworkToSave.getEvidenciasCulturales().getAdjuntoInmuebles2());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_adjuntoInmuebles_2", localworkToSave.getEvidenciasCulturales().getAdjuntoInmuebles3());

        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_adjuntoMuebles_0", localworkToSave.getEvidenciasCulturales().getAdjuntoMuebles());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_adjuntoMuebles_1", localworkToSave.getEvidenciasCulturales().getAdjuntoMuebles2());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_adjuntoMuebles_2", localworkToSave.getEvidenciasCulturales().getAdjuntoMuebles3());

        int cuenta = 0;
        // Images are numbered in iteration order, and cuenta advances even when an image's content
        // is null, so three images whose second is empty give only imagen_0 and imagen_2.
        for (Imagen image : localworkToSave.getEvidenciasCulturales().getImagenCollection()) {
            escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_imagen_" + cuenta, image.getImagen());
            cuenta++;
        }

        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_esquicio_0", localworkToSave.getLocalizacion().getAdjuntoEsquicioReferencia());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_esquicio_1", localworkToSave.getLocalizacion().getAdjuntoEsquicioReferencia2());
        escribirEnDirectorio(dirTmp, "reg_" + numeroReg + "_esquicio_2", localworkToSave.getLocalizacion().getAdjuntoEsquicioReferencia3());
    }

    public void escribirEnDirectorio(File fileroot, String nombreCampo, Serializable s) {
        if (s != null) {
            escribirArchivo(fileroot, nombreCampo, s);
        }
    }

    private void escribirArchivo(File fileroot, String nombreArchivo, Serializable objeto) {
        try {
            // The content is a standard Java serialization stream despite the .xml suffix; closing
            // output also closes the buffer and file beneath it.
            OutputStream file = new FileOutputStream(fileroot.getAbsoluteFile() + "/" + nombreArchivo + ".xml");
            OutputStream buffer = new BufferedOutputStream(file);
            ObjectOutput output = new ObjectOutputStream(buffer);
            try {
                output.writeObject(objeto);
            } finally {
                output.close();
            }
        } catch (FileNotFoundException ex) {
            throw new RuntimeException(ex);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    /**
     * Entries use the bare file name, giving a flat archive such as reg_0.xml and
     * reg_0_imagen_0.xml with no directory part.
     */
    private void comprimir(File raiz) {
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            int BUFFER = 2048;
            FileOutputStream dest = new
                    FileOutputStream(archivoDestinoComprimido);
            out = new ZipOutputStream(new 
                    BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];


            File f = raiz;
            String files[] = f.list();

            for (int i = 0; i < files.length; i++) {
                System.out.println("Adding: " + files[i]);
                FileInputStream fi = new
                        FileInputStream(raiz.getAbsolutePath() + "/" + files[i]);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(files[i]);
                out.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            // Closing the zip stream finishes the archive; the finally also passes both streams to
            // UtilidadesArchivos.cerrar on the failure path.
            out.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            UtilidadesArchivos.cerrar(origin);
            UtilidadesArchivos.cerrar(out);
        }

    }
}
