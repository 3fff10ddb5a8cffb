/*
 * Imports a zip archive of XML records into the database in two passes over its entries. The first
 * pass hands each "reg_N.xml" entry to ProcesarXML with the metadata from the AccionImportar, and
 * records in posicionEnComprimidoToId which database id record number N received. The second pass
 * takes every other non-empty entry whose name matches an attachment pattern. It reads the entry
 * as a serialized byte array or as raw bytes, finds the entity for its N through that map and a
 * named query, and stores the value in the field the pattern selects. It then merges the entity in
 * its own transaction, so attachments depend on the first pass having run over the same archive.
 */
package cl.talvorix.custom.acciones;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.modelo.VersionException;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.util.UtilidadesArchivos;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import alsarex.xml_extract.ProcesarXML;

public class ImportadorSIT {

    /**
     * Supplies the code, sender, intake date, email and project that are passed with every record
     * import.
     */
    protected final AccionImportar accion;
    
    /**
     * Keyed by the number N taken from an entity entry name "reg_N.xml", valued by the id the XML
     * import returned; filled in the first pass and read by getEntidad in the second.
     */
    public HashMap<Integer, Integer> posicionEnComprimidoToId;
    
    /**
     * In every attachment pattern, group 1 captures the record number N that links the entry to
     * its entity, and the trailing digit picks the numbered slot, so "reg_7_observacionesFC_1.xml"
     * fills the second observations slot of record 7.
     */
    public static String patronAdjuntoObservacionesFC1 = "^reg_(\\d+)_observacionesFC_0\\.xml$";
    
    public static String patronAdjuntoObservacionesFC2 = "^reg_(\\d+)_observacionesFC_1\\.xml$";
    
    public static String patronAdjuntoObservacionesFC3 = "^reg_(\\d+)_observacionesFC_2\\.xml$";
    
    public static String patronAdjuntoInmuebles = "^reg_(\\d+)_adjuntoInmuebles_0\\.xml$";
    
    public static String patronAdjuntoInmuebles2 = "^reg_(\\d+)_adjuntoInmuebles_1\\.xml$";
    
    public static String patronAdjuntoInmuebles3 = "^reg_(\\d+)_adjuntoInmuebles_2\\.xml$";
    

    public static String patronAdjuntoMuebles = "^reg_(\\d+)_adjuntoMuebles_0\\.xml$";
    
    public static String patronAdjuntoMuebles2 = "^reg_(\\d+)_adjuntoMuebles_1\\.xml$";
    
    public static String patronAdjuntoMuebles3 = "^reg_(\\d+)_adjuntoMuebles_2\\.xml$";
    
    /**
     * The trailing digit is used as a list index: "reg_3_imagen_2.xml" sets the third Imagen in
     * the image collection of record 3.
     */
    public static String patronImagen0 = "^reg_(\\d+)_imagen_0.xml$";
    

    public static String patronImagen1 = "^reg_(\\d+)_imagen_1.xml$";
    
    public static String patronImagen2 = "^reg_(\\d+)_imagen_2.xml$";
    
    public static String patronImagen3 = "^reg_(\\d+)_imagen_3.xml$";
    
    public static String patronImagen4 = "^reg_(\\d+)_imagen_4.xml$";
    
    public static String patronImagen5 = "^reg_(\\d+)_imagen_5.xml$";
    

    /**
     * Esquicio files 0, 1 and 2 fill reference sketch fields 1, 2 and 3 of the location section.
     */
    public static String patronEsquicio1 = "^reg_(\\d+)_esquicio_0.xml$";
    
    public static String patronEsquicio2 = "^reg_(\\d+)_esquicio_1.xml$";

    public static String patronEsquicio3 = "^reg_(\\d+)_esquicio_2.xml$";


    /**
     * Every non-entity entry is tested against all of these; their literal words or digits differ,
     * so a name matches at most one.
     */
    public List<String> patrones;
    
    /**
     * Passed to each record import; reset to 1 at the start of each importarSit call.
     */
    public int correlativoImportacion = 1;
    
    
    /**
     * Fills patrones with all eighteen patterns; procesarObjetoGenerico compares against the same
     * static strings, so a pattern listed here without a branch there is read and merged but
     * stored nowhere.
     */
    public ImportadorSIT(AccionImportar accion){
        this.accion = accion;
    
        posicionEnComprimidoToId = new HashMap<Integer, Integer>();

        patrones  = new ArrayList<String>();
        patrones.add(patronAdjuntoObservacionesFC1);
        patrones.add(patronAdjuntoObservacionesFC2);
        patrones.add(patronAdjuntoObservacionesFC3);

        patrones.add(patronAdjuntoInmuebles);
        patrones.add(patronAdjuntoInmuebles2);
        patrones.add(patronAdjuntoInmuebles3);
        
        patrones.add(patronAdjuntoMuebles);
        patrones.add(patronAdjuntoMuebles2);
        patrones.add(patronAdjuntoMuebles3);

        patrones.add(patronImagen0);
        patrones.add(patronImagen1);
        patrones.add(patronImagen2);
        patrones.add(patronImagen3);
        patrones.add(patronImagen4);
        patrones.add(patronImagen5);
        
        
        patrones.add(patronEsquicio1);
        patrones.add(patronEsquicio2);
        patrones.add(patronEsquicio3);

        
    }

    
    /**
     * Errors opening or reading the archive are printed and swallowed, and the zip is closed in
     * every case; runtime exceptions from either pass still propagate.
     */
    public void importarSit(File archivoAImportar) {
            
        ZipFile zf = null;
        try {
            zf = new ZipFile(archivoAImportar);
            Enumeration entries = zf.entries();
            List<ZipEntry> entidadesProcesadas = new ArrayList<ZipEntry>();
            
            correlativoImportacion = 1;
            
            while(entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry)entries.nextElement();
                long size = ze.getSize();
                // Entries of size zero are skipped and do not advance the counter.
                if (size == 0) {
                    continue;
                }
                //procesarle entidad...
                entidadProcesada(zf, ze);
                
                // The counter advances for every non-empty entry, entity or not, so for entries
                // "reg_1.xml", "reg_1_imagen_0.xml", "reg_2.xml" in that order the two records are
                // imported with 1 and 3.
                correlativoImportacion ++;
            }

            //ahora procesarle... los adjuntos...
            entries = zf.entries();
            // Attachments are handled only after every entity id is known, because each one finds
            // its entity through posicionEnComprimidoToId.
            while(entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry)entries.nextElement();
                long size = ze.getSize();
                if (size == 0) {
                    continue;
                }
                System.out.println("entrada del zip a importar: " + ze.getName());
                Matcher mat = buscarPatronEntidad(ze.getName());
                if (mat.matches()) {
                    //esto es una entidad.. ya se proceso en el recorrido anterior..
                    continue;
                }
                
                // Each pattern is tried in turn; procesarObjetoGenerico returns false at once for
                // those that do not match.
                for (String s: patrones) {
                    procesarObjetoGenerico(s, zf, ze);
                }
            }

        } catch (ZipException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            UtilidadesArchivos.cerrar(zf);
        }
    }

    /**
     * Returns false and does nothing for names other than "reg_N.xml"; otherwise N, e.g. 12 for
     * "reg_12.xml", becomes the key under which the imported id is stored.
     */
    public boolean entidadProcesada(ZipFile zf, ZipEntry ze){
        Matcher mat = buscarPatronEntidad(ze.getName());
        if (!mat.matches()) {
            return false;
        }
        
        String numeroString = mat.group(1);
        Integer numero = Integer.parseInt(numeroString);
        procesarEntidad(zf, ze, numero);
        
        return true;
    }

    
    public boolean procesarObjetoGenerico(String patron, ZipFile zf, ZipEntry ze) {
        
        System.out.println("el patron: " + patron);
        System.out.println("el nombre: " + ze.getName());
        Matcher mat = buscarPatron(patron, ze.getName());
        if (!mat.matches()) {
            System.out.println("no calza");
            return false;
        }
        System.out.println("calza");
        // procesarAdjunto returns null on any failure, including a stream that is not Java
        // serialization or holds something other than a byte array; the raw entry bytes are then
        // used instead.
        Object o = procesarAdjunto(zf, ze);  //debe devolver un objeto serializable u nulo)...
        if (o == null) {
            o = procesarBytesAdjunto(zf, ze);
        }
        
        String numeroString = mat.group(1);
        System.out.println("el numero String " + numeroString);
        Integer numero = Integer.parseInt(numeroString);
        System.out.println("el numero es " + numero);
        // Throws when no entity was imported under N or the query does not return exactly one row;
        // importarSit catches only I/O errors, so this ends the whole import.
        EntidadArqueologica ea = this.getEntidad(numero);
        
        // If both reads failed, o is null and null is what gets stored in the selected field.
        Serializable s = (Serializable) o;
        
        if (patron.equals(patronAdjuntoObservacionesFC1)) {
            ea.getDescripcion().setAdjuntoObservacionesFc(s);
        }
        else if (patron.equals(patronAdjuntoObservacionesFC2)){
            ea.getDescripcion().setAdjuntoObservacionesFc2(s);
        }
        else if (patron.equals(patronAdjuntoObservacionesFC3)) {
            ea.getDescripcion().setAdjuntoObservacionesFc3(s);
        }
        else if (patron.equals(patronAdjuntoInmuebles)){
            ea.getEvidenciasCulturales().setAdjuntoInmuebles(s);
        }
        else if (patron.equals(patronAdjuntoInmuebles2)) {
            ea.getEvidenciasCulturales().setAdjuntoInmuebles2(s);
        }
        else if (patron.equals(patronAdjuntoInmuebles3)) {
            ea.getEvidenciasCulturales().setAdjuntoInmuebles3(s);
        }
        else if (patron.equals(patronAdjuntoMuebles)) {
            ea.getEvidenciasCulturales().setAdjuntoMuebles(s);
        }
        else if (patron.equals(patronAdjuntoMuebles2)) {
            ea.getEvidenciasCulturales().setAdjuntoMuebles2(s);
        }
        else if (patron.equals(patronAdjuntoMuebles3)) {
            ea.getEvidenciasCulturales().setAdjuntoMuebles3(s);
        }
        else if (patron.equals(patronImagen0)) {
            // The collection is cast to List and indexed directly, so the entity must already hold
            // at least index+1 images.
            List<Imagen> imagenes = (List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection();
            imagenes.get(0).setImagen(s);
        }
        else if (patron.equals(patronImagen1)) {
            List<Imagen> imagenes = (List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection();
            imagenes.get(1).setImagen(s);
        }
        else if (patron.equals(patronImagen2)) {
            List<Imagen> imagenes = (List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection();
            imagenes.get(2).setImagen(s);
        }
        else if (patron.equals(patronImagen3)) {
            List<Imagen> imagenes = (List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection();
            imagenes.get(3).setImagen(s);
        }
        else if (patron.equals(patronImagen4)) {
            List<Imagen> imagenes = (List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection();
            imagenes.get(4).setImagen(s);
        }
        else if (patron.equals(patronImagen5)) {
            List<Imagen> imagenes = (List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection();
            imagenes.get(5).setImagen(s);
        }
        else if (patron.equals(patronEsquicio1)) {
            ea.getLocalizacion().setAdjuntoEsquicioReferencia(s);
        }
        else if (patron.equals(patronEsquicio2)) {
            ea.getLocalizacion().setAdjuntoEsquicioReferencia2(s);
        }
        else if (patron.equals(patronEsquicio3)) {
            ea.getLocalizacion().setAdjuntoEsquicioReferencia3(s);
        }

        // Each attachment is merged and committed in its own transaction; the finally rolls back
        // only when commit was not reached or failed, leaving the transaction active.
        EntityManager entityManager = Arqueo.getInstancia().getEntityManager();
        entityManager.getTransaction().begin();
        try {
            entityManager.merge(ea);
            entityManager.getTransaction().commit();
        } finally {
            if (entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().rollback();
            }
        }
        
        
        return true;
    }
    
    /**
     * Requires that mat.matches() already returned true; group(1) throws IllegalStateException
     * otherwise.
     */
    public EntidadArqueologica obtenerEntidadPorNumero(Matcher mat) {
        String numeroString = mat.group(1);
        Integer numero = Integer.parseInt(numeroString);
        EntidadArqueologica ea = this.getEntidad(numero);
        return ea;
    }
    
    

    
    
    /**
     * Translates the number N from a file name into a database id through
     * posicionEnComprimidoToId, then loads that entity with a named query; getSingleResult throws
     * if no row or more than one matches.
     */
    public EntidadArqueologica getEntidad(int orden) {
        System.out.println("posicion " + orden);
        Integer idEntidad = posicionEnComprimidoToId.get(orden);
        System.out.println("el id de la entidad " + idEntidad);
        if (idEntidad == -1) {
            throw new RuntimeException("entidad con id desconocido...");
        }
        
        EntityManager entityManager = Arqueo.getInstancia().getEntityManager();
        Query query = entityManager.createNamedQuery("EntidadArqueologica.findByIdEntidadArqueologica");
        query.setParameter("idEntidadArqueologica", idEntidad);
        System.out.println("se busca una entidad con id..." + idEntidad);
        EntidadArqueologica ea = (EntidadArqueologica) query.getSingleResult();
        return ea;

    }
    
    
    /**
     * Entity entries are named exactly "reg_N.xml", with N one or more digits.
     */
    public Matcher buscarPatronEntidad(String dondeBusco){
        return buscarPatron("^reg_(\\d+)\\.xml$", dondeBusco);
    }
    
    /**
     * Compiles the pattern on every call and returns a Matcher that has not matched yet; callers
     * must call matches() before reading groups.
     */
    public Matcher buscarPatron(String patron, String dondeBusco){
        Pattern pat = Pattern.compile(patron);
        Matcher mat = pat.matcher(dondeBusco);
        
        return mat;
    }
    
    
    /**
     * The entry stream is closed even if the import throws. A -1 id aborts with a
     * RuntimeException, and a VersionException is rethrown wrapped. An IOException is only
     * printed, leaving no mapping for that position, so its attachments fail later in getEntidad.
     */
    public void procesarEntidad(ZipFile zf, ZipEntry ze, Integer posicionEnComprimido){
        try {
            System.out.println(">>>>el archivo que se va a procesar!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!1 " + ze.getName());
            InputStream is = zf.getInputStream(ze);
            ProcesarXML pxml = new ProcesarXML();
            System.out.println("el is " + is);
            Integer idEntidad;
            try {
                idEntidad = pxml.importar(is, accion.getCodigo(), accion.getRemitente(), accion.getFechaIngreso(), accion.getEmail(), accion.getProyecto(), correlativoImportacion);
            } finally {
                is.close();
            }
            
            System.out.println("el id de la entidad!!!! " + idEntidad);
            
            if (idEntidad == -1) {
                //la importacion fallo, no se le dio id...
                throw new RuntimeException("no se le dio id a la entidad....");
            }
            
            // If two entries carry the same N, the later import replaces the mapping, and
            // attachments go to that record.
            posicionEnComprimidoToId.put(posicionEnComprimido, idEntidad);
            
        } catch (VersionException ex) {
            ex.printStackTrace();
            throw new RuntimeException("version de la entidad no soportada....", ex);
        
        } catch (IOException ex){
            ex.printStackTrace();
        }

    }
    
    

    /**
     * Returns the deserialized object, or null on any exception, which signals the caller to fall
     * back to raw bytes.
     */
    public Object procesarAdjunto(ZipFile zf, ZipEntry ze)  {
        ObjectInputStream obj_in = null;
        InputStream is = null;
        try {
            is = zf.getInputStream(ze);
            System.out.println("procesando adjunto: " + ze.getName());
            obj_in = new ObjectInputStream(is);
            // Attachments are written as byte arrays; any other class in the stream is refused.
            obj_in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("[B;!*"));
            Object obj = obj_in.readObject();
            is.close();
            return obj;
        }
        catch (StreamCorruptedException ioe) {
            // Not a Java serialization stream, so the entry is treated as a plain attachment.
            System.out.println("el stream no corresponde..., debe ser un adjunto");
        }
        catch (ClassNotFoundException ex) {
            Logger.getLogger(ImportadorSIT.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            UtilidadesArchivos.cerrar(is);
        }
        
        return null;
    }
    
    /**
     * Lee el contenido crudo de la entrada del zip como arreglo de bytes.
     */
    public Serializable procesarBytesAdjunto(ZipFile zf, ZipEntry ze) {
        // Reads ze.getSize() bytes through the helper and returns null on any failure; the stream
        // is closed in the finally as well.
        InputStream is = null;
        try {
            is = null;
            is = zf.getInputStream(ze);
            byte[] bytes = UtilidadesArchivos.readBytesFromInputStream(is, ze.getSize());
            is.close();
            return bytes;
            
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex){
            System.out.println("!!!!!!!!!!!!! no se puede leer el stream...");
            ex.printStackTrace();
        } finally {
            UtilidadesArchivos.cerrar(is);
        } 
        return null;        
    }

    

    
    
}
