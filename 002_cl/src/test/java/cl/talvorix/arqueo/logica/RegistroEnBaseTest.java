/*
 * Runs in two processes in one temporary folder. The first start creates the configuration and the
 * database. The second runs this class's main, which saves a new record with image and attachment
 * bytes, clears the persistence context and reads the record back. main reports three boolean
 * checks as "## key=value" lines, and the test searches the captured output for them.
 */
package cl.talvorix.arqueo.logica;

import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.custom.managers.GenericManager;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A new record with an image and an attachment is saved in the program's Derby database and read
 * back; the list of non-template records (a query with boolean literals) contains it.
 */
public class RegistroEnBaseTest {

    @TempDir
    Path carpeta;

    @Test
    void elRegistroGuardadoSeReleeConSusBytesYApareceEnLaListaDeNoPlantillas() throws Exception {
        // The first start creates config/config.cfg and situsDB; the second adds the record.
        InicioEnCarpeta.iniciar(carpeta);
        // Runs main below in a new process in the same folder, so it opens the database the first
        // start created.
        String texto = InicioEnCarpeta.ejecutar(carpeta, RegistroEnBaseTest.class);
        // The trailing newline makes the match cover the whole value, so a longer value that
        // starts with "true" does not pass.
        assertTrue(texto.contains("## imagen=true\n"), texto);
        assertTrue(texto.contains("## adjunto=true\n"), texto);
        assertTrue(texto.contains("## enLista=true\n"), texto);
    }

    public static void main(String[] args) throws Exception {
        // Eight fixed bytes for the first image. Below, 70,000 bytes for the attachment. Both must
        // come back byte for byte.
        byte[] bytesImagen = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        byte[] bytesAdjunto = new byte[70000];
        Arrays.fill(bytesAdjunto, (byte) 7);
        Arqueo arqueo = Arqueo.getInstancia();
        EntityManager em = arqueo.getEntityManager();
        // setMaxResults(1) keeps getSingleResult from failing when there are several categories.
        // It still throws if there is none.
        Categoria categoria = em.createQuery("select c from Categoria c", Categoria.class).setMaxResults(1).getSingleResult();
        // As PantallaTipoRegistro creates a record, then as saving the form does.
        EntidadArqueologica ea = new EntidadArqueologicaUtil().crearEntidadArquelogica(categoria);
        ea.setPlantilla(false);
        GenericManager<EntidadArqueologica> manager = new GenericManager<>();
        // Continues with the instance merge returns, so the later edits and the id read further
        // down come from it.
        ea = manager.merge(ea);
        ((List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection()).get(0).setImagen(bytesImagen);
        ea.getDescripcion().setAdjuntoObservacionesFc(bytesAdjunto);
        manager.merge(ea);
        Integer id = ea.getIdEntidadArqueologica();

        // Detaches every loaded instance, so find and the query below load from the database
        // instead of returning the objects just saved.
        em.clear();
        EntidadArqueologica leida = em.find(EntidadArqueologica.class, id);
        // Ordered by idImagen so that get(0) is the first image, the one given bytesImagen.
        List<Imagen> imagenes = em.createQuery("select i from Imagen i where i.evidenciasCulturalesId.idEvidenciasCulturales=:id order by i.idImagen")
                .setParameter("id", leida.getEvidenciasCulturales().getIdEvidenciasCulturales()).getResultList();
        InicioEnCarpeta.informar("imagen", Arrays.equals(bytesImagen, (byte[]) imagenes.get(0).getImagen()));
        InicioEnCarpeta.informar("adjunto", Arrays.equals(bytesAdjunto, (byte[]) leida.getDescripcion().getAdjuntoObservacionesFc()));
        InicioEnCarpeta.informar("enLista", EntidadArqueologicaUtil.getTodas().contains(leida));
        // Closes the database connection before System.exit ends the process.
        arqueo.cerrarDBConnection();
        System.exit(0);
    }
}
